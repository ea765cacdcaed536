/*
 * Shows the notifications sent within the current club, both those sent to everyone and those
 * addressed to the current client, newest first. The constructor waits 600 ms on the main looper,
 * then starts a thread that builds an OR of two Parse queries and launches it in the background.
 * The callback turns each result into a row of alert text and formatted day, and attaches the
 * adapter through the list view's post. The progress flag starts true and is cleared on success,
 * on a query error and on a failure while building the query.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.rensalor.gfccernay.databinding.FragmentNotificationHistoryBinding;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.view.adapters.NotificationHistoryAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.items.NotificationHistoryItem;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NotificationHistoryViewModel extends ViewModelBase {

    private ListView mHistoryListView;
    public ObservableBoolean isProgressbarVisible = new ObservableBoolean(true);
    /**
     * Shows only the day and the month name in the default locale. The constructor sets it to GMT,
     * so a date stored as 23:30 UTC on the 3rd shows as 03 even on a device ahead of UTC.
     */
    private final SimpleDateFormat mTimeFormatter = new SimpleDateFormat("dd MMMM", Locale.getDefault());
    final Handler handlerLoading = new Handler(Looper.getMainLooper());

    private Thread mLoader;

    public NotificationHistoryViewModel(Context context, ViewDataBinding binding) {

        super(context, binding);
        final FragmentNotificationHistoryBinding fragBinding = (FragmentNotificationHistoryBinding) mBinding;

        mHistoryListView = fragBinding.notificationHistoryList;
        mHistoryListView.setEmptyView(fragBinding.notificationHistoryContainer.findViewById(android.R.id.empty));
        mTimeFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        isProgressbarVisible.set(true);

        // The query starts only after a 600 ms delay on the main thread, and is then handed to a
        // new thread.
        handlerLoading.postDelayed(new Runnable() {
            @Override
            public void run() {

                mLoader = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {

                            final ArrayList<NotificationHistoryItem> items = new ArrayList<>();

                            ParseQuery<ParseObject> queryNotificationsPublic = ParseQuery.getQuery("Notification");
                            ParseQuery<ParseObject> queryNotificationsPrivate = ParseQuery.getQuery("Notification");

                            queryNotificationsPublic.whereEqualTo("club", ParseUtility.getClub(mContext));
                            queryNotificationsPrivate.whereEqualTo("club", ParseUtility.getClub(mContext));

                            // Public notifications have no clients field at all, while private
                            // ones have one. whereContainsAll with a single id matches those whose
                            // clients array includes the current client's objectId.
                            queryNotificationsPublic.whereDoesNotExist("clients");
                            queryNotificationsPrivate.whereExists("clients");
                            queryNotificationsPrivate.whereContainsAll("clients", Arrays.asList(ParseUtility.getClient(mContext).getObjectId()));

                            List<ParseQuery<ParseObject>> queries = new ArrayList<>();
                            queries.add(queryNotificationsPublic);
                            queries.add(queryNotificationsPrivate);

                            // The OR joins the two sets, each already limited to the current club.
                            // The limit and order then apply to the joined result: at most 1000,
                            // newest date first.
                            ParseQuery<ParseObject> mainQuery = ParseQuery.or(queries);

                            mainQuery.setLimit(1000);
                            mainQuery.orderByDescending("date");

                            FindCallback<ParseObject> findCallback = new FindCallback<ParseObject>() {
                                @Override
                                public void done(List<ParseObject> fetchedNotifications, ParseException e) {

                                    Date date;
                                    NotificationHistoryItem newItem;

                                    // On any error the progress bar is hidden and the list shows
                                    // its empty view.
                                    if (e == null) {

                                        // fetchedNotifications is read only when e is null, and
                                        // the row index i follows the newest-first order.
                                        for (int i = 0; i < fetchedNotifications.size(); i++) {
                                            ParseObject aFetchedNotification = fetchedNotifications.get(i);

                                            // A notification without a date field gives null here,
                                            // which mTimeFormatter.format does not accept.
                                            date = aFetchedNotification.getDate("date");

                                            // The tap handler is empty, so tapping a row starts
                                            // nothing from this view model.
                                            newItem = new NotificationHistoryItem(i, aFetchedNotification.getString("alert"), mTimeFormatter.format(date), new NotificationHistoryItem.OnTapHandler() {
                                                @Override
                                                public void onClickAlert(View v, String link) {
                                                }
                                            });

                                            items.add(newItem);
                                        }

                                        // All rows are built before the post, and the adapter is
                                        // created inside it, so the list receives the complete set
                                        // in one step.
                                        mHistoryListView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mHistoryListView.setAdapter(new NotificationHistoryAdapter(mContext, items));
                                                isProgressbarVisible.set(false);
                                            }
                                        });
                                    } else {
                                        isProgressbarVisible.set(false);
                                    }
                                }
                            };

                            mainQuery.findInBackground(findCallback);

                        } catch (RuntimeException e) {
                            // Covers failures while building the query, such as a null client, so
                            // the progress indicator is not left showing.
                            e.printStackTrace();
                            isProgressbarVisible.set(false);
                        }
                    }
                });

                mLoader.start();
            }
        },600);
    }

    /**
     * pulls all the links that exist in the given item to a list via regex
     */
    private ArrayList pullLinks(String text) {
        ArrayList links = new ArrayList();

        String regex = "\\(?\\b(http://|www[.])[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text);

        while (m.find()) {

            String urlStr = m.group();

            // A link wrapped as (link) loses both parentheses. One with only the opening
            // parenthesis keeps it.
            if (urlStr.startsWith("(") && urlStr.endsWith(")")) {
                urlStr = urlStr.substring(1, urlStr.length() - 1);
            }

            links.add(urlStr);
        }

        return links;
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
