/*
 * Lists each push channel the club offers, with a switch that shows whether the current client
 * subscribes to it. The club's and the client's channel lists are read once, in the constructor.
 * Each item carries a Command that runs when its switch changes. The Command adds the channel to
 * or removes it from the client's list, subscribes or unsubscribes the device through ParsePush,
 * saves the client and pins it again under the ClientGroup label.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ListView;

import com.rensalor.gfccernay.databinding.FragmentNotificationChannelsBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.view.adapters.NotificationsListAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.items.NotificationItem;
import com.parse.ParseObject;
import com.parse.ParsePush;

import java.util.ArrayList;
import java.util.List;

public class NotificationChannelsViewModel extends ViewModelBase {

    /**
     * Channel names the club offers. A null value produces no items, so the list shows its empty
     * view.
     */
    private List<String> mChannelsList;
    /**
     * One list shared by every item's Command and written back to the client on each toggle.
     */
    private List<String> mChannelsClientList;
    private ParseObject mClub;
    private ParseObject mClient;
    public ObservableBoolean isProgressbarVisible = new ObservableBoolean(true);

    private ListView mChannelsListView;

    public NotificationChannelsViewModel(Context context, ViewDataBinding binding) {

        super(context, binding);
        final FragmentNotificationChannelsBinding fragBinding = (FragmentNotificationChannelsBinding) mBinding;

        mChannelsListView = fragBinding.notificationChannelsList;
        mChannelsListView.setEmptyView(fragBinding.notificationChannelsContainer.findViewById(android.R.id.empty));

        isProgressbarVisible.set(true);

        ArrayList<NotificationItem> items = new ArrayList<>();

        mClub = ParseUtility.getClub(mContext);
        mChannelsList = (List<String>) mClub.get("channels");

        mClient = ParseUtility.getClient(mContext);
        mChannelsClientList = (List<String>) mClient.get("channels");

        // Keep a mutable list so channels can be added later
        if(mChannelsClientList == null || mChannelsClientList.size() == 0){
            mChannelsClientList = new ArrayList<>();
        }

        if (mChannelsList != null) {

            for (int i = 0; i < mChannelsList.size(); i++) {

                // Matching uses equals on the channel name, so a name that differs only in case or
                // spacing counts as not subscribed.
                boolean isSubscribed = mChannelsClientList != null && mChannelsClientList.contains(mChannelsList.get(i));

                items.add(new NotificationItem(i, mChannelsList.get(i), isSubscribed,
                    new Command(){
                        @Override
                        public void Invoke(View v, Object... params) {

                            // Invoke expects the toggled NotificationItem as its first parameter.
                            NotificationItem notif = (NotificationItem)params[0];
                            // isChecked decides the direction: true adds the channel and
                            // subscribes, false removes it and unsubscribes.
                            boolean isSwitchOn = notif.isChecked.get();

                            if(isSwitchOn){
                                if(mChannelsClientList == null){
                                    mChannelsClientList = new ArrayList<>();
                                }
                                // add appends without checking for an existing entry, and remove
                                // below drops only the first match.
                                mChannelsClientList.add(notif.mainText.get());
                                ParsePush.subscribeInBackground(notif.mainText.get());
                            }
                            else{
                                if(mChannelsClientList != null) {
                                    mChannelsClientList.remove(notif.mainText.get());
                                }
                                ParsePush.unsubscribeInBackground(notif.mainText.get());
                            }
                            // The whole list replaces the client's channels field on every toggle.
                            // The client is then saved to the server, and its local ClientGroup
                            // copy is unpinned and pinned again.
                            mClient.put("channels", mChannelsClientList);
                            mClient.saveInBackground();
                            mClient.unpinInBackground("ClientGroup");
                            mClient.pinInBackground("ClientGroup");
                        }
                    }
                ));
            }
        }

        // Cleared right after the items are built, since everything here is read without waiting
        // on a query.
        isProgressbarVisible.set(false);
        NotificationsListAdapter adapter = new NotificationsListAdapter(mContext, items);
        fragBinding.notificationChannelsList.setAdapter(adapter);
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
