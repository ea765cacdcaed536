/*
 * Lists the courses the current client is booked in. A background query on Cours filters by the
 * club from ParseUtility and by a clients array that contains the client's object id. Results come
 * newest first, at most 1000. Each result becomes a pair of formatted date and course name, shown
 * through StringPairArrayAdapter. When nothing comes back, no adapter is set and the list's empty
 * view stays visible.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.widget.ListView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityBookingHistoryBinding;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.adapters.StringPairArrayAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.items.KeyValuePair;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

public class BookingHistoryViewModel extends ViewModelBase {

    public static final String TAG = "BookingHistoryViewModel";
    /**
     * Prints the day, month and two-digit year, then 24-hour time. The time zone is set to GMT in
     * the constructor, so times are shown in GMT.
     */
    private final SimpleDateFormat mTimeFormatter = new SimpleDateFormat("dd/MM/yy \u00e0 HH:mm");
    private ListView mBookingHistoryListView;

    public BookingHistoryViewModel(Context c, ViewDataBinding b) {
        super(c,b);

        mTimeFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));

        // Set the action bar
        ViewUtility.createActionBar(mContext, mContext.getString(R.string.booking_history_header), true);

        ActivityBookingHistoryBinding binding = (ActivityBookingHistoryBinding) mBinding;
        mBookingHistoryListView = binding.bookingHistoryList;
        // This view shows until an adapter holding results is set.
        mBookingHistoryListView.setEmptyView(binding.bookingHistoryContainer.findViewById(android.R.id.empty));
        getBookings();
    }

    private void getBookings() {
        ParseQuery<ParseObject> queryCourses = ParseQuery.getQuery("Cours");
        // selectKeys fetches only the filter fields and the date and name used for display.
        queryCourses.selectKeys(Arrays.asList(new String[]{"club", "clients", "date", "name"}))
                .whereEqualTo("club", ParseUtility.getClub(mContext))
                .whereExists("clients")
                .whereContainsAll("clients", Arrays.asList(ParseUtility.clientObjectId(mContext)))
                .orderByDescending("date").setLimit(1000)
                .findInBackground(new FindCallback<ParseObject>() {
                    public void done(List<ParseObject> bookings, ParseException e) {
                        // A failed query or an empty result leaves the list untouched, and the
                        // error is not reported.
                        if (bookings != null && bookings.size() > 0) {
                            KeyValuePair[] keyValuePairs = new KeyValuePair[bookings.size()];
                            for (int j=0; j<bookings.size(); j++) {
                                ParseObject course = bookings.get(j);
                                keyValuePairs[j] = new KeyValuePair();
                                keyValuePairs[j].Key.set(mTimeFormatter.format(course.getDate("date")));
                                keyValuePairs[j].Value.set(course.getString("name"));
                            }

                            // Update the adapter
                            mBookingHistoryListView.setAdapter(new StringPairArrayAdapter(mContext,
                                    R.layout.list_item_string_pair, keyValuePairs));
                        }
                    }
                });
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void dispose() {

    }
}
