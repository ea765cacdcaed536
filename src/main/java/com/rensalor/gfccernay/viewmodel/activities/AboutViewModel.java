/*
 * Drives the about screen: the constructor sets the action bar title and loads the club into a
 * static field. Each click handler animates the tapped view, builds an intent from club data, and
 * starts it through the hosting activity, so the context must be an AboutActivity.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.utils.CommunicationUtility;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.activity.AboutActivity;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.parse.ParseObject;

public class AboutViewModel extends ViewModelBase {

    /**
     * Request codes for startActivityForResult; both email handlers share REQUEST_EMAIL, and
     * onReceiveResults ignores them.
     */
    public static final int REQUEST_EMAIL = 0;
    public static final int REQUEST_TERMS = 1;

    /**
     * Static, so it is shared by every instance and replaced by each new constructor call; the
     * handlers read it unchecked.
     */
    public static ParseObject mClub;

    public AboutViewModel(Context context, ViewDataBinding binding) {
        super(context, binding);

        // create header for this view
        ViewUtility.createActionBar(mContext, mContext.getString(R.string.about_header),true);
        mClub = ParseUtility.getClub(context);
    }

    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }

    public void submitUpdate(View v){
        Intent i;
        v.startAnimation(mAlpha);

        String email = "support@sportsapp.example";
        String appName = mClub.getString("name");
        // Subject is the localized prefix, one space, then the club name; prefix "Update" and name
        // "GFC" give "Update GFC".
        String emailTitle = mContext.getString(R.string.about_email_update_title).concat(" ").concat(appName);
        String emailDesc = "";

        i = CommunicationUtility.OpenEmailIntent(mContext, email, emailTitle, emailDesc);
        ((AboutActivity)mContext).startActivityForResult(i, REQUEST_EMAIL);
    }

    public void submitBug(View v){
        Intent i;
        v.startAnimation(mAlpha);

        String email = "support@sportsapp.example";
        String appName = mClub.getString("name");
        String emailTitle = mContext.getString(R.string.about_email_bug_title).concat(" ").concat(appName);
        String emailDesc = "";

        i = CommunicationUtility.OpenEmailIntent(mContext, email, emailTitle, emailDesc);
        ((AboutActivity)mContext).startActivityForResult(i, REQUEST_EMAIL);
    }

    public void showTerms(View v){
        v.startAnimation(mAlpha);
        String url = mClub.getString("privacyPolicyURL");
        // A missing or empty policy URL leaves the tap with only its animation.
        if(url != null && !url.isEmpty()) {
            try {
                Intent i;
                i = CommunicationUtility.OpenWebIntent(mContext, url);
                ((AboutActivity)mContext).startActivityForResult(i, REQUEST_TERMS);
            }catch (Exception ex){
                ex.printStackTrace();
            }

        }
    }

    public void dispose(){

    }

}
