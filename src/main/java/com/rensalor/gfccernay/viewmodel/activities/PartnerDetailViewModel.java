/*
 * Backs a partner detail screen. The constructor takes a map of partner fields, exposes the offer
 * text for binding and asks the map fragment to load, with the activity as the map callback. The
 * click handlers then open the dialer, a maps search for the address, or a browser for the
 * Facebook page or the website, each acting only when its value is present. Phone, Facebook and
 * website clicks show an unavailable toast when the value is missing, while the route click does
 * nothing in that case.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.utils.CommunicationUtility;
import com.rensalor.gfccernay.view.activity.PartnerDetailActivity;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.google.android.gms.maps.MapFragment;

import java.util.HashMap;

public class PartnerDetailViewModel extends ViewModelBase {

    /**
     * The dial intent is started for a result with REQUEST_PHONE.
     */
    public static final int REQUEST_FACEBOOK = 0;
    public static final int REQUEST_WEB = 1;
    public static final int REQUEST_PHONE = 2;
    private String partnerFacebook = null;
    private String partnerPhone = null;
    private String partnerAddress = null;
    private String partnerWebsite = null;
    private String partnerOffer = null;
    private MapFragment mMapFragment;
    public ObservableField<String> offerContent = new ObservableField<>();

    public PartnerDetailViewModel(final Context context, final ViewDataBinding binding, final HashMap partnerDico) {
        super(context, binding);

        // Each value is cast to String, so a non-string entry throws ClassCastException, while a
        // missing key gives null.
        partnerFacebook = (String) partnerDico.get("facebook");
        partnerPhone = (String) partnerDico.get("phone");
        partnerAddress = (String) partnerDico.get("address");
        partnerWebsite = (String) partnerDico.get("website");
        partnerOffer = (String) partnerDico.get("offer");
        // A missing offer makes replace throw. A stored backslash followed by n is replaced by a
        // real newline.
        partnerOffer = partnerOffer.replace("\\n", "\n");
        offerContent.set(partnerOffer);
        final PartnerDetailActivity activity = (PartnerDetailActivity) mContext;
        initMapFragment(activity);
    }


    @Override
    public void onReceiveResults(final int requestCode, final int resultCode, final Intent data) {

    }

    @Override
    public void dispose() {

    }

    public void PhoneClick(final View view) {
        if (partnerPhone != null && !partnerPhone.isEmpty()) {
            try {
                // A missing dialer raises ActivityNotFoundException, which is logged and otherwise
                // ignored.
                Intent callIntent = CommunicationUtility.OpenPhoneIntent(mContext, partnerPhone);
                final PartnerDetailActivity activity = (PartnerDetailActivity) mContext;
                activity.startActivityForResult(callIntent, REQUEST_PHONE);
            }
            catch (ActivityNotFoundException activityException) {
                activityException.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, R.string.partners_unavailable,
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void RouteClick(final View view) {
        if ( partnerAddress != null && !partnerAddress.isEmpty()) {
            try {
                // geo:0,0 with a q parameter asks the maps app to search for the address.
                // Uri.encode turns spaces into %20, so "Place A" becomes Place%20A.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(partnerAddress));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // The intent is tied to the Google Maps package, and resolveActivity returns null
                // when no activity there can handle it, so the click then does nothing.
                mapIntent.setPackage("com.google.android.apps.maps");

                if (mapIntent.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(mapIntent);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void FacebookClick(final View view) {
        if (partnerFacebook != null && !partnerFacebook.isEmpty()) {
            // An invalid URL is silently ignored, and only a missing value shows the unavailable
            // toast.
            // The prefix is added before the check and stored back into the field, so an
            // address without a scheme opens, and later clicks reuse the completed URL.
            if(!partnerFacebook.contains("http://") && !partnerFacebook.contains("https://")) {
                partnerFacebook = "http://" + partnerFacebook;
            }
            if (URLUtil.isValidUrl(partnerFacebook)) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(partnerFacebook));
                mContext.startActivity(browserIntent);
            }
        }
        else {
            Toast.makeText(mContext, R.string.partners_unavailable,
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void WebsiteClick(final View view) {
        if( partnerWebsite != null && !partnerWebsite.isEmpty()) {
            // The prefix is added before the check and stored back into the field, so an
            // address without a scheme opens, and later clicks reuse the completed URL.
            if(!partnerWebsite.contains("http://") && !partnerWebsite.contains("https://")) {
                partnerWebsite = "http://" + partnerWebsite;
            }
            if (URLUtil.isValidUrl(partnerWebsite)) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(partnerWebsite));
                mContext.startActivity(browserIntent);
            }
        } else {
            Toast.makeText(mContext, R.string.partners_unavailable,
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void initMapFragment(final PartnerDetailActivity activity) {
        // The platform fragment manager is used, not the support one, so a MapFragment must
        // already be registered under R.id.mapFragment. getMapAsync takes the activity as its
        // OnMapReadyCallback.
        mMapFragment = (MapFragment) activity.getFragmentManager()
                .findFragmentById(R.id.mapFragment);
        mMapFragment.getMapAsync(activity);
    }

}
