/*
 * Shows one of the club's three weekly timetables (opening, reception or coach times) as day and
 * time rows, picked with a radio group. The constructor finds the club whose androidPackageName
 * equals this app's package and fetches only its name and the three timetable arrays. When the
 * club arrives, it is stored, its name becomes the action bar title and the timetable for the
 * checked button is shown. Later changes of button reload the list from the stored club; until the
 * query returns, nothing is shown.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentOpeningTimesListBinding;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.adapters.StringPairArrayAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.items.KeyValuePair;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

public class OpeningTimesListViewModel extends ViewModelBase {

    private String TAG = "OpeningTimesListViewModel";

    public ObservableBoolean isProgressbarVisible = new ObservableBoolean(true);

    /**
     * Null until the query callback runs, and still null if no club matched; getDataForKey does
     * nothing while it is null.
     */
    ParseObject Club;
    private ListView mOpeningTimesListView;
    private RadioGroup mRadioGroup;

    public OpeningTimesListViewModel(Context context, ViewDataBinding binding, final String key) {

        super(context, binding);

        final FragmentOpeningTimesListBinding fragBinding = (FragmentOpeningTimesListBinding) mBinding;

        mOpeningTimesListView = fragBinding.openingTimesList;
        mOpeningTimesListView.setEmptyView(fragBinding.openingTimesListContainer.findViewById(android.R.id.empty));

        mRadioGroup = fragBinding.radioGroup;
        // The button is checked before the listener is attached, so this first check loads
        // nothing; the query callback does the first load.
        mRadioGroup.check(R.id.radio_open_times);

        ViewUtility.createActionBar(mContext,"",true);

        final String packageName = mContext.getPackageName();

        ParseQuery<ParseObject> query = ParseQuery.getQuery("Club");
        query.whereEqualTo("androidPackageName", packageName);
        // Only these fields are fetched, so any other club field read from this object would be
        // missing.
        query.selectKeys(Arrays.asList("androidPackageName", "name", "openingTimes", "receptionTimes", "coachTimes"));
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            @Override
            public void done(ParseObject parseObject, ParseException e) {
                // A failed or empty query gives null here. That shows the connection error toast
                // and leaves the list on its empty view.
                Club = parseObject;

                if (Club != null) {
                    ViewUtility.setTitleActionBar(mContext, Club.getString("name"));

                    // The timetable of the button checked meanwhile, opening times by default.
                    int checkedId = mRadioGroup.getCheckedRadioButtonId();
                    getDataForKey(checkedId == R.id.radio_reception_times ? "receptionTimes"
                            : checkedId == R.id.radio_coach_times ? "coachTimes" : "openingTimes");
                } else {
                    Toast.makeText(mContext, R.string.connection_error_failed, Toast.LENGTH_LONG).show();
                }
            }
        });

        // Before the query has returned, a change of button only updates the checked state,
        // because getDataForKey returns without a change while Club is null.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                  @Override
                  public void onCheckedChanged(RadioGroup group, int checkedId) {
                      // checkedId is the RadioButton selected

                      if (checkedId == R.id.radio_open_times) {
                          getDataForKey("openingTimes");
                      }

                      if (checkedId == R.id.radio_reception_times) {
                          getDataForKey("receptionTimes");
                      }

                      if (checkedId == R.id.radio_coach_times) {
                          getDataForKey("coachTimes");
                      }
                  }
              });
    }

    private void getDataForKey(final String key){

        // Day names come from the resource array by index, with entry i labelling the i-th
        // timetable value. The array must hold at least as many entries as the timetable, and at
        // least seven for the blank week.
        String[] days = mContext.getResources().getStringArray(R.array.date_week);

        if(Club != null) {

            if(Club.getJSONArray(key) != null) {

                // For example, a three-entry array gives three rows labelled with the first three
                // day names, not a full week.
                if (Club.getJSONArray(key).length() > 0) {

                    JSONArray time = Club.getJSONArray(key);

                    KeyValuePair[] keyValuePairs = new KeyValuePair[time.length()];

                    for (int i = 0; i < time.length(); i++) {
                        keyValuePairs[i] = new KeyValuePair();
                        keyValuePairs[i].Key.set(days[i]);

                        try {
                            // If an entry can't be read as a string, the JSONException is printed
                            // and that row keeps whatever value a new KeyValuePair starts with.
                            keyValuePairs[i].Value.set(time.getString(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    mOpeningTimesListView.setAdapter(new StringPairArrayAdapter(mContext, R.layout.list_item_string_pair, keyValuePairs));
                }
                // An empty array gives a full week of day names with blank times.
                if (Club.getJSONArray(key).length() == 0) {
                    KeyValuePair[] keyValuePairs = new KeyValuePair[7];

                    for (int i = 0; i < 7; i++) {
                        keyValuePairs[i] = new KeyValuePair();
                        keyValuePairs[i].Key.set(days[i]);
                        keyValuePairs[i].Value.set("");
                    }
                    mOpeningTimesListView.setAdapter(new StringPairArrayAdapter(mContext, R.layout.list_item_string_pair, keyValuePairs));
                }
            }
            // A missing field also gives seven day names with blank times, the same as an empty
            // array.
            if(Club.getJSONArray(key) == null) {
                KeyValuePair[] keyValuePairs = new KeyValuePair[7];

                for (int i = 0; i < 7; i++) {
                    keyValuePairs[i] = new KeyValuePair();
                    keyValuePairs[i].Key.set(days[i]);
                    keyValuePairs[i].Value.set("");
                }
                mOpeningTimesListView.setAdapter(new StringPairArrayAdapter(mContext, R.layout.list_item_string_pair, keyValuePairs));
            }
        }
    }

    public void onResume() {

    }

    public void onPause() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }
}
