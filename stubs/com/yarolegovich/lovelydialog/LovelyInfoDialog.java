// Stand-in for LovelyInfoDialog: an AlertDialog whose title bar
// takes the top colours and the icon. Colours are given as colour resources, as the app passes them.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

public class LovelyInfoDialog {
    private final Context mContext;
    private final AlertDialog.Builder mBuilder;
    private final TextView mTitle;
    private int mConfirmColorRes;

    public LovelyInfoDialog(Context context) {
        mContext = context;
        mBuilder = new AlertDialog.Builder(context).setPositiveButton(android.R.string.ok, null);
        mTitle = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mTitle.setPadding(padding, padding, padding, padding);
        mTitle.setCompoundDrawablePadding(padding);
        mBuilder.setCustomTitle(mTitle);
    }

    public LovelyInfoDialog setTopColorRes(int colorRes) {
        mTitle.setBackgroundColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    public LovelyInfoDialog setTopTitleColor(int colorRes) {
        mTitle.setTextColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    public LovelyInfoDialog setConfirmButtonColor(int colorRes) {
        mConfirmColorRes = colorRes;
        return this;
    }

    public LovelyInfoDialog setIcon(int iconRes) {
        mTitle.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        return this;
    }

    public LovelyInfoDialog setTitle(int titleRes) {
        return setTitle(mContext.getString(titleRes));
    }

    public LovelyInfoDialog setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public LovelyInfoDialog setMessage(int messageRes) {
        mBuilder.setMessage(messageRes);
        return this;
    }

    public LovelyInfoDialog setMessage(String message) {
        mBuilder.setMessage(message);
        return this;
    }

    /**
     * Unlike the library's show, which returns a plain Dialog, this returns the AlertDialog; the
     * confirm colour waits until here because AlertDialog makes its buttons only when shown.
     */
    public AlertDialog show() {
        AlertDialog dialog = mBuilder.show();
        if (mConfirmColorRes != 0)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, mConfirmColorRes));
        return dialog;
    }
}
