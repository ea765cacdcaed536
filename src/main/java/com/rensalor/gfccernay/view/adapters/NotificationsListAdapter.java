/*
 * Adapts a caller-owned list of NotificationItem to a ListView: getView reuses a recycled row's
 * binding or inflates a new one, sets the item as its model and binds at once.
 */
package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rensalor.gfccernay.databinding.ListItemNotificationBinding;
import com.rensalor.gfccernay.viewmodel.items.NotificationItem;

import java.util.List;

/**
 * Lists the club's channels, one bound list_item_notification row (name and switch) per item.
 */
public class NotificationsListAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<NotificationItem> mItems;

    public NotificationsListAdapter(Context context, List<NotificationItem> items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public NotificationItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the caller's list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows were inflated by this adapter, so DataBindingUtil returns their
        // ListItemNotificationBinding.
        ListItemNotificationBinding binding = convertView == null
                ? ListItemNotificationBinding.inflate(mInflater, parent, false)
                : DataBindingUtil.<ListItemNotificationBinding>getBinding(convertView);
        binding.setModel(getItem(position));
        // Applies the new model now, so a reused row does not briefly show the previous item's
        // name or switch.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
