/*
 * Loads the club's membership offers from the Parse backend and shows them in a list, with a
 * progress flag the layout can bind to. The constructor wires the empty view and starts a Loader
 * thread that builds and launches the query. The query callback turns each returned object into a
 * name and detail item, then hands the adapter to the UI thread through the list view's post.
 * dispose cancels the query if it has already been started.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import com.rensalor.gfccernay.databinding.FragmentMembershipBinding;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.adapters.MembershipAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.items.MembershipItem;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class MembershipViewModel extends ViewModelBase {

    public static String TAG = MembershipViewModel.class.getSimpleName();
    public static final int RESULT_OK = 0;

    /**
     * Items are only appended here; nothing in this class clears the list.
     */
    private ArrayList<MembershipItem> mMembershipItemArray = new ArrayList<MembershipItem>();

    private ListView mListView = null;
    private MembershipAdapter mAdapter;
    Loader mLoader;

    /**
     * Starts true so the progress indicator shows until the query callback sets it false, whether
     * the result has rows or is empty or missing.
     */
    public ObservableBoolean isProgressbarVisible = new ObservableBoolean(true);

    public MembershipViewModel(Context context, ViewDataBinding binding) {

        super(context, binding);
        final FragmentMembershipBinding fragBinding = (FragmentMembershipBinding) mBinding;

        mListView = fragBinding.membershipList;
        // The empty view shows while the list has no adapter or an adapter with no rows.
        mListView.setEmptyView(fragBinding.fullEmpty);

        ViewUtility.createActionBar(mContext,"",true);

        loadData();
    }

    private void loadData(){
        mLoader = new Loader();
        new Thread(mLoader).start();
    }

    private void refreshAllExistingItems(List<ParseObject> fetchedMemberships) {

        // Each row takes the name and detail fields. A missing field comes back null from
        // getString and is passed on as it is.
        int len = fetchedMemberships.size();
        String name;
        String details;

        for (int i = 0; i < len; i++) {
            ParseObject membership = fetchedMemberships.get(i);

            name = membership.getString("name");
            details = membership.getString("detail");

            MembershipItem newItem = new MembershipItem(name, details);

            mMembershipItemArray.add(newItem);
        }

        mAdapter = new MembershipAdapter(mContext, mMembershipItemArray);

        // Update the UI from the UI thread (or Handler)
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.setAdapter(mAdapter);
                // The flag is cleared only after the adapter is attached, in the same posted step,
                // so the indicator stays up until the rows are in place.
                isProgressbarVisible.set(false);
            }
        });
    }

    public void onResume() {

    }

    public void onPause() {

    }

    @Override
    public void dispose() {

        if(mLoader != null){
            mLoader.stop();
        }
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }


    private class Loader implements Runnable {

        private final Handler mLocalHandlerUi;
        private ParseQuery<ParseObject> mQueryMembership;

        public Loader(){
            mLocalHandlerUi = new Handler(Looper.getMainLooper());
        }

        public void stop(){
            // mQueryMembership is assigned only inside run: before that there is nothing to cancel.
            if (mQueryMembership != null)
                mQueryMembership.cancel();
        }

        @Override
        public synchronized void run() {

            try {

                mQueryMembership = ParseQuery.getQuery("Membership");
                // Fetches up to 1000 memberships, oldest first, and only those whose club field
                // equals the current club.
                mQueryMembership.setLimit(1000);
                mQueryMembership.orderByAscending("createdAt");
                mQueryMembership.whereEqualTo("club", ParseUtility.getClub(mContext));


                FindCallback<ParseObject> findCallback = new FindCallback<ParseObject>() {
                    @Override
                    public void done(List<ParseObject> fetchedMemberships, ParseException e) {

                        // A null or empty list, whether it comes from an error or from a club with
                        // no memberships, only hides the progress indicator and leaves the empty
                        // view showing.
                        if (fetchedMemberships != null && fetchedMemberships.size() > 0) {
                            refreshAllExistingItems(fetchedMemberships);

                        } else {
                            isProgressbarVisible.set(false);
                        }
                    }
                };

                // Returns at once and the Loader thread then ends; the results arrive later
                // through findCallback.
                mQueryMembership.findInBackground(findCallback);

            } catch (RuntimeException e) {
                // A failure while building or launching the query is only printed, and
                // isProgressbarVisible keeps its current value.
                e.printStackTrace();
            }
        }
    }
}
