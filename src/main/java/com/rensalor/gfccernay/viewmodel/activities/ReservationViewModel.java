/*
 * Shows a booking page in a WebView. The constructor sets the action bar and shows a loading
 * dialog. An empty link ends with the dialog hidden and a toast. Any other link configures the
 * WebView, installs a client that keeps link navigation inside it and toggles the dialog, and
 * loads the link. newInstance builds the intent that carries the link, and dispose dismisses the
 * dialog and destroys the WebView.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityReservationBinding;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.activity.ReservationActivity;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;

import dmax.dialog.SpotsDialog;

public class ReservationViewModel extends ViewModelBase {
    /**
     * Extra key under which newInstance stores the booking link.
     */
    public final static String EXTRA_BOOKING_LINK = "bookingLink";

    WebView mWebView;
    private AlertDialog mDialog;
    private String _bookingURL = "";

    public ReservationViewModel(Context context, ViewDataBinding binding, String bookingLink) {
        super(context, binding);

        final ActivityReservationBinding reservationBinding = (ActivityReservationBinding) this.mBinding;
        ViewUtility.createActionBar(mContext, mContext.getString(R.string.reservation_header), true);

        final AlertDialog dialog = new SpotsDialog(this.mContext, R.style.spots_dialog_custom_loading);
        // Kept so dispose can dismiss the same dialog the constructor showed.
        mDialog = dialog;
        dialog.show();

        mWebView = reservationBinding.reservationWebView;
        _bookingURL = bookingLink;

        // bookingLink must not be null, since isEmpty is called on it directly; an empty string
        // takes the toast branch.
        if (_bookingURL.isEmpty()) {
            // Hidden rather than dismissed, so dispose still has the dialog to dismiss later.
            dialog.hide();
            Toast.makeText(mContext, mContext.getString(R.string.reservation_impossible), Toast.LENGTH_LONG).show();
        } else {
            // JavaScript and DOM storage are turned on before any load, so the booking page runs
            // with both from the first request.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            mWebView.getSettings().setDomStorageEnabled(true);

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Shows the dialog again for each followed link, unless it is already showing.
                    if (!dialog.isShowing())
                        dialog.show();

                    view.loadUrl(url);

                    // Returning true after loading the URL here keeps every followed link inside
                    // this WebView instead of handing it to another app.
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Hides the dialog after each page finishes, including pages reached through
                    // links.
                    dialog.hide();
                }
            });

            mWebView.loadUrl(_bookingURL);

        }
    }

    public static Intent newInstance(Context context, String bookingLink) {
        Intent intent = new Intent(context, ReservationActivity.class);
        intent.putExtra(EXTRA_BOOKING_LINK, bookingLink);
        return intent;
    }

    @Override
    public void dispose() {
        // mDialog is always set in the constructor, so it is there to dismiss even when the link
        // was empty.
        mDialog.dismiss();
        if (mWebView != null)
            mWebView.destroy();
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }
}
