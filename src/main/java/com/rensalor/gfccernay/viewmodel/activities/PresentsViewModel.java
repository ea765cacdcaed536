/*
 * Builds the gifts screen, which lists the club's Gift records in Parse grouped by value, and lets
 * the user share an invite. The constructor attaches a PresentsAdapter, starts the header lookup,
 * and queries gifts ordered by value. When the device is offline, the query reads from the local
 * pin "PartnersGroup" instead of the server. After an online load, those results replace the
 * pinned copy. setListHeader loads the Club object matching the app's package name into the static
 * _club and sets the header text from it. OnClickInvite reads _club to build the share text, opens
 * a share chooser, and increments the client's shareCount.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityPresentsBinding;
import com.rensalor.gfccernay.utils.InternetUtility;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.adapters.PresentsAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.items.TitleItem;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import java.util.Arrays;
import java.util.List;

public class PresentsViewModel extends ViewModelBase
{
    public final static String TAG = "PresentsViewModel";
    public final static int REQUEST_SHARE = 253;
    public final static int RESULT_PICK_CONTACT = 254;

    /**
     * Static, so it is shared by every instance. It keeps the club from an earlier lookup until a
     * later lookup finds a club to replace it.
     */
    private static ParseObject _club = null;
    /**
     * Static text, rebuilt on each invite tap before it is sent.
     */
    private static String smsBody = "";

    public ObservableBoolean isProgressbarVisible = new ObservableBoolean(true);
    final PresentsAdapter adapter;
    /**
     * Also read by the unpin and pin callbacks, which run after the list is built.
     */
    List<ParseObject> mListPresents;

    public PresentsViewModel(Context context, ViewDataBinding binding) {
        super(context, binding);

        final ActivityPresentsBinding presentsBinding = (ActivityPresentsBinding) this.mBinding;

        ViewUtility.createActionBar(this.mContext, this.mContext.getString(R.string.presents_header), true);

        presentsBinding.presentsList.setEmptyView(presentsBinding.presentsListContainer.findViewById(android.R.id.empty));

        // Show the progress bar while the list loads
        isProgressbarVisible.set(true);

        adapter = new PresentsAdapter(this.mContext);
        presentsBinding.presentsList.setAdapter(adapter);

        // The header query runs in parallel with the gift query; neither waits for the other.
        setListHeader(presentsBinding);

        ParseQuery<ParseObject> query = ParseQuery.getQuery("Gift");

        // Checked once here; the callback captures this value to decide whether to re-pin the
        // results.
        boolean isInternet = InternetUtility.isConnectedFast(mContext);
        if (!isInternet)
            query.fromPin("PartnersGroup");

        query.whereEqualTo("club", ParseUtility.getClub(this.mContext));
        // Ascending value keeps equal values adjacent. Values 1, 1, 3 give one header for value 1
        // with two rows under it, then one header for value 3.
        query.orderByAscending("value")
                .setLimit(1000)
                .findInBackground(new FindCallback<ParseObject>() {
                    @Override
                    public void done(List<ParseObject> list, ParseException e) {
                        if (e == null) {
                            mListPresents = list;

                            String lastCateg = "";
                            for (int i = 0; i < mListPresents.size(); i++) {
                                ParseObject item = mListPresents.get(i);

                                // Value 3 gives "3 " followed by the presents_plural string. Value
                                // 1 uses presents_header, and so does any value of 0 or less,
                                // since only values above 1 take the plural.
                                String groupHeader = item.getInt("value") + " ";
                                if (item.getInt("value") > 1)
                                    groupHeader += mContext.getString(R.string.presents_plural);
                                else
                                    groupHeader += mContext.getString(R.string.presents_header);

                                // Headers are compared as whole strings, so only a change of value
                                // starts a new group.
                                if (!lastCateg.equals(groupHeader)) {
                                    lastCateg = groupHeader;
                                    adapter.addCategory(new TitleItem(lastCateg));
                                }

                                // The name goes to the row as read from Parse, null included.
                                String name = item.getString("name");
                                adapter.addItem(new TitleItem(name));
                            }

                            // Online results replace the pinned copy, so the next offline visit
                            // shows the last fetched list. The pin runs once the unpin is done.
                            if (isInternet) {
                                ParseObject.unpinAllInBackground("PartnersGroup", mListPresents, new DeleteCallback() {
                                    @Override
                                    public void done(ParseException e) {
                                        ParseObject.pinAllInBackground("PartnersGroup", mListPresents);
                                    }
                                });
                            }
                        }

                        isProgressbarVisible.set(false);
                    }
                });

    }

    private void setListHeader(final ActivityPresentsBinding binding) {
        String packageName = mContext.getPackageName();
        // Finds the club whose androidPackageName equals this app's package name.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Club");
        query.whereEqualTo("androidPackageName", packageName);
        // The header's key and the ones that OnClickInvite reads from the same object.
        query.selectKeys(Arrays.asList("referralHeader", "sponsorInviteMessage", "name", "playStoreURL", "appStoreURL"));

        query.getFirstInBackground(new GetCallback<ParseObject>() {
            public void done(ParseObject club, ParseException e) {
                // This resource string is the header when no club is found or the club has no
                // referralHeader.
                String header = mContext.getResources().getString(R.string.presents_subtitle);

                // club is null when the lookup fails or nothing matches; _club then keeps whatever
                // it held before.
                if (club != null) {
                    _club = club;

                    if (club.getString("referralHeader") != null) {
                        header = club.getString("referralHeader");
                    }
                }
                binding.presentsListHeader.setText(header);
            }
        });
    }

    /**
     * Reads _club, which setListHeader sets; before that, or with no club, there is nothing to
     * share.
     */
    public void OnClickInvite(View view) {
        if (_club == null)
            return;
        // The default text is the club name, a fixed invitation sentence, and the two store URLs,
        // joined with the platform line separator.
        smsBody = _club.getString("name") + System.getProperty("line.separator") + "t'offre un pass découverte pour essayer toutes ses activités gratuitement. Télécharge son application pour obtenir ton pass et accompagne-moi !" + System.getProperty("line.separator") +
                System.getProperty("line.separator") + "Android: " + System.getProperty("line.separator") + _club.getString("playStoreURL") +
                System.getProperty("line.separator") + System.getProperty("line.separator") + "iPhone: " + System.getProperty("line.separator") + _club.getString("appStoreURL");

        // A non-empty sponsorInviteMessage replaces the whole default text rather than being
        // appended to it.
        if (_club.getString("sponsorInviteMessage") != null && _club.getString("sponsorInviteMessage").length() > 0) {
            smsBody = _club.getString("sponsorInviteMessage");
        }

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, smsBody);
        //if you dont put this you will get no activity found exception
        try {
            // resolveActivity returns null when no installed app accepts a text/plain send. In
            // that case nothing is shown and no share is counted.
            if (sendIntent.resolveActivity(mContext.getPackageManager()) != null) {
                mContext.startActivity(Intent.createChooser(sendIntent, "Share"));

                // The share is counted once the chooser opens, whether or not the user goes on to
                // pick an app.
                ParseQuery<ParseObject> queryClient = ParseQuery.getQuery("Client");
                queryClient.getInBackground(ParseUtility.clientObjectId(mContext), new GetCallback<ParseObject>() {
                    @Override
                    public void done(ParseObject client, ParseException e) {
                        if (client == null)
                            return;
                        // A missing shareCount counts as 0. A stored 4 is read, raised to 5, and
                        // saved back.
                        int nbShare = client.getNumber("shareCount") != null ? client.getNumber("shareCount").intValue() : 0;
                        nbShare++;
                        client.put("shareCount", nbShare);
                        // The save result is ignored; a failed save leaves the stored count
                        // unchanged.
                        client.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException e) {

                            }
                        });
                    }
                });

            }
        } catch (ActivityNotFoundException e) {
            //alert message that no app found which can perform this task
            e.printStackTrace();
        }
    }

    @Override
    public void dispose() {

    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }
}
