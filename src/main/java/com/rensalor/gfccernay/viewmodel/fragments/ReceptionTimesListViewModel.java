/*
 * Shows the reception times of the client's club as rows that pair a weekday name with a time
 * string. All the work happens in the constructor, which sets the action bar, fills the list from
 * the club's "receptionTimes" JSON array and closes its progress dialog before returning, so the
 * lifecycle methods have nothing to do.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.widget.ListView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentReceptionTimesListBinding;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.adapters.StringPairArrayAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.items.KeyValuePair;
import com.parse.ParseObject;

import org.json.JSONArray;
import org.json.JSONException;

public class ReceptionTimesListViewModel extends ViewModelBase {

    public ObservableBoolean isProgressbarVisible = new ObservableBoolean(true);
    private ListView mReceptionTimesListView;
    /**
     * Read once in the constructor; when it is null the list gets no adapter and shows its empty
     * view.
     */
    ParseObject Club;

    public ReceptionTimesListViewModel(Context context, ViewDataBinding binding, String hasTemplate) {
        super(context, binding);

        FragmentReceptionTimesListBinding receptionBinding = (FragmentReceptionTimesListBinding) mBinding;
        mReceptionTimesListView = receptionBinding.receptionTimesList;
        mReceptionTimesListView.setEmptyView(receptionBinding.receptionTimesListContainer.findViewById(android.R.id.empty));

        // Day names by position: entry i of receptionTimes is labelled days[i], so the club's
        // array must not be longer than this one.
        final String[] days = mContext.getResources().getStringArray(R.array.date_week);

        // Starts with an empty title, which is replaced by the club name only when a club is
        // found.
        ViewUtility.createActionBar(mContext, "", true);

        // Shown and dismissed within this constructor, on the same thread as the list setup.
        final ProgressDialog progressDialog = new ProgressDialog(mContext, R.style.StyledDialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(mContext.getString(R.string.download_personalisation));
        progressDialog.show();

        Club = ParseUtility.getClub(mContext);

        if (Club != null) {
            ViewUtility.setTitleActionBar(mContext, Club.getString("name"));

            // A club without a "receptionTimes" array gets no rows, so the list shows its empty view.
            final JSONArray time = Club.getJSONArray("receptionTimes") != null ? Club.getJSONArray("receptionTimes") : new JSONArray();
            final KeyValuePair[] keyValuePairs = new KeyValuePair[time.length()];
            for (int i = 0; i < time.length(); i++) {
                keyValuePairs[i] = new KeyValuePair();

                keyValuePairs[i].Key.set(days[i]);

                // An entry that getString cannot read is printed and leaves that row's Value
                // unset, while its day label is kept.
                try {
                    keyValuePairs[i].Value.set(time.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            mReceptionTimesListView.setAdapter(new StringPairArrayAdapter(mContext, R.layout.list_item_string_pair, keyValuePairs));
        }

        progressDialog.dismiss();
    }

    /**
     * No refresh on resume: the list keeps what the constructor loaded.
     */
    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * Nothing to release, because the constructor has already dismissed the progress dialog.
     */
    @Override
    public void dispose() {

    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }
}
