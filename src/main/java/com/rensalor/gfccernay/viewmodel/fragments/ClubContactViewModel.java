/*
 * Builds the club contact screen. The constructor reads the club record from ParseUtility. For
 * each contact field that is present (phone, email, website, address, Instagram, Twitter,
 * Snapchat), it adds a row with an icon, a fixed French label, the theme color and a click
 * command. An ImageAndTitleListAdapter renders these rows in the bound ListView. Clicking a row
 * builds a dialer, mail, browser or maps intent and starts it from mContext. The casts mean
 * mContext must be an AppCompatActivity. All setup runs inside the constructor, between showing
 * and dismissing a progress dialog.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentClubContactBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.utils.CommunicationUtility;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.adapters.ImageAndTitleListAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.items.ImageAndTitleItem;
import com.parse.ParseObject;

public class ClubContactViewModel extends ViewModelBase {

    /**
     * Starts as true, and nothing in this class changes it.
     */
    public ObservableBoolean isProgressbarVisible = new ObservableBoolean(true);
    /**
     * Backing list for the adapter. Rows appear in the order they are added below: phone, email,
     * website, address, Instagram, Twitter, Snapchat.
     */
    private ObservableArrayList<ImageAndTitleItem> Items = new ObservableArrayList<>();
    private ListView mListView;
    /**
     * Theme color string read once from ParseUtility and handed to every row, so all rows share
     * one color.
     */
    private String mThemeColor;
    /**
     * Request codes passed to startActivityForResult, so results come back to the activity tagged
     * by contact kind. The website, Instagram and Twitter rows all share REQUEST_WEB.
     */
    public static final int REQUEST_WEB = 1;
    public static final int REQUEST_PHONE = 2;
    public static final int REQUEST_EMAIL = 3;
    /**
     * Club record kept as a field so the email command can read the club name when it is clicked,
     * not only at build time.
     */
    ParseObject Club;

    public ClubContactViewModel(Context context, ViewDataBinding binding) {
        super(context, binding);

        // mBinding is set by the base constructor, so this cast only works when the screen was
        // inflated from the club contact layout.
        FragmentClubContactBinding clubContactBinding = (FragmentClubContactBinding) mBinding;
        mListView = clubContactBinding.clubInfoContactList;

        // The empty view is looked up inside the list's container. The ListView then shows it
        // whenever it has no rows, for instance when the club has none of the contact fields.
        View empty = clubContactBinding.openingTimesListContainer.findViewById(android.R.id.empty);
        mListView.setEmptyView(empty);

        // create action bar
        ViewUtility.createActionBar(mContext, "", true);

        // get club from local data store
        final ParseObject club = ParseUtility.getClub(mContext);
        // Read before any row is built, because every row below takes mThemeColor.
        mThemeColor = ParseUtility.getThemeColor(mContext);

        // show download wait dialog
        final ProgressDialog progressDialog = new ProgressDialog(mContext, R.style.StyledDialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(mContext.getString(R.string.download_wait));
        // The dialog is shown and dismissed on the same thread within this constructor, so it only
        // spans the synchronous work in between.
        progressDialog.show();

        // load club
        Club = ParseUtility.getClub(mContext);
        // When no club is stored, no rows and no adapter are set, and the method goes straight to
        // dismissing the dialog.
        if (Club != null) {

            // set contact name
            ViewUtility.setTitleActionBar(mContext, Club.getString("name"));

            // ! IMPORTANT ! assigning clubs column data to visuals
            final String phone = club.getString("phone");
            // A row is added only when the field is non-null. Each optional field below follows
            // the same rule, so a missing column simply drops its row.
            if (phone != null) {
                Items.add(new ImageAndTitleItem("Nous appeler", ContextCompat.getDrawable(mContext, R.drawable.ic_phone_material), new Command() {
                    @Override
                    public void Invoke(View v, Object... param) {

                        // mAlpha comes from ViewModelBase and gives the tapped row a click
                        // animation before the intent is launched.
                        v.startAnimation(mAlpha);

                        try {
                            Intent callIntent = CommunicationUtility.OpenPhoneIntent(mContext, phone);
                            ((AppCompatActivity) mContext).startActivityForResult(callIntent, REQUEST_PHONE);
                        } catch (ActivityNotFoundException activityException) {
                            // If no app can handle the phone intent, the exception is only
                            // printed, so the tap has no visible effect.
                            activityException.printStackTrace();
                        }

                    }
                }, mThemeColor));
            }

            final String email = club.getString("email");
            if (email != null) {
                Items.add(new ImageAndTitleItem("Nous écrire", ContextCompat.getDrawable(mContext, R.drawable.ic_message_material), new Command() {
                    @Override
                    public void Invoke(View v, Object... param) {

                        v.startAnimation(mAlpha);

                        // The subject is the email_title string, a space, then the club name. For
                        // a club named "GFC", the subject is "<email_title> GFC".
                        String appName = Club.getString("name");

                        String title = mContext.getString(R.string.email_title).concat(" ").concat(appName);
                        String description = mContext.getString(R.string.email_desc);

                        // Unlike the phone row, this launch has no catch, so a missing mail app is
                        // not handled here.
                        Intent i = CommunicationUtility.OpenEmailIntent(mContext, email, title, description);
                        ((AppCompatActivity) mContext).startActivityForResult(i, REQUEST_EMAIL);

                    }
                }, mThemeColor));
            }

            final String website = club.getString("website");
            if (website != null) {
                Items.add(new ImageAndTitleItem("Visiter notre site", ContextCompat.getDrawable(mContext, R.drawable.ic_chrome_material), new Command() {
                    @Override
                    public void Invoke(View v, Object... param) {

                        // A non-null but empty website still gets a row, but tapping it does
                        // nothing.
                        if (!website.isEmpty())
                        {
                            try {

                                Intent i = CommunicationUtility.OpenWebIntent(mContext, website);
                                ((AppCompatActivity) mContext).startActivityForResult(i, REQUEST_WEB);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, mThemeColor));
            }

            final String address = club.getString("address");
            if (address != null) {
                Items.add(new ImageAndTitleItem("Venir au club", ContextCompat.getDrawable(mContext, R.drawable.ic_route), new Command() {
                    @Override
                    public void Invoke(View v, Object... param) {

                        // An empty address keeps its row but does nothing on tap.
                        if (!address.isEmpty())
                        {
                            try {

                                AppCompatActivity act = (AppCompatActivity) mContext;
                                // Create a Uri from an intent string. Use the result to create an Intent.
                                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address));

                                // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                                // Make the Intent explicit by setting the Google Maps package
                                mapIntent.setPackage("com.google.android.apps.maps");

                                // Check if intent exists who can open intent
                                if (mapIntent.resolveActivity(mContext.getPackageManager()) != null) {
                                    // Started without a result code, unlike the other rows. If the
                                    // maps package is not installed, resolveActivity returns null
                                    // and nothing is launched.
                                    act.startActivity(mapIntent);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, mThemeColor));
            }


            final String instagram = club.getString("instagramPage");
            if (instagram != null) {
                Items.add(new ImageAndTitleItem("Instagram", ContextCompat.getDrawable(mContext, R.drawable.ic_instagram_material), new Command() {
                    @Override
                    public void Invoke(View v, Object... param) {

                        // An empty Instagram value keeps its row but does nothing on tap. The link
                        // opens through the same web intent as the website row.
                        if (!instagram.isEmpty())
                        {
                            try {

                                Intent i = CommunicationUtility.OpenWebIntent(mContext, instagram);
                                ((AppCompatActivity) mContext).startActivityForResult(i, REQUEST_WEB);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, mThemeColor));
            }

            final String twitter = club.getString("twitterPage");
            if (twitter != null) {
                Items.add(new ImageAndTitleItem("Twitter", ContextCompat.getDrawable(mContext, R.drawable.ic_twitter_material), new Command() {
                    @Override
                    public void Invoke(View v, Object... param) {

                        // An empty Twitter value keeps its row but does nothing on tap. The link
                        // opens through the same web intent as the website row.
                        if (!twitter.isEmpty())
                        {
                            try {

                                Intent i = CommunicationUtility.OpenWebIntent(mContext, twitter);
                                ((AppCompatActivity) mContext).startActivityForResult(i, REQUEST_WEB);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, mThemeColor));
            }

            final String snapchatUsername = club.getString("snapchatUsername");
            if (snapchatUsername != null) {
                // The username is shown as part of the row title itself.
                Items.add(new ImageAndTitleItem("Snapchat: " + snapchatUsername, ContextCompat.getDrawable(mContext, R.drawable.ic_snapchat_material), new Command() {
                    @Override
                    public void Invoke(View v, Object... param) {
                    }
                }, mThemeColor));
            }

            // set list
            ImageAndTitleListAdapter adapter = new ImageAndTitleListAdapter(mContext, Items);
            // The adapter is set only after every row is added, so the list is filled in one pass.
            mListView.setAdapter(adapter);

        }

        // remove progress dialog
        progressDialog.dismiss();

    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void dispose() {

    }

}
