package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rensalor.gfccernay.databinding.ListItemNotificationHistoryBinding;
import com.rensalor.gfccernay.viewmodel.items.NotificationHistoryItem;

import java.util.List;

/**
 * Lists received notifications, one bound list_item_notification_history row per item.
 */
public class NotificationHistoryAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<NotificationHistoryItem> mItems;

    public NotificationHistoryAdapter(Context context, List<NotificationHistoryItem> items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public NotificationHistoryItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemNotificationHistoryBinding binding = convertView == null
                ? ListItemNotificationHistoryBinding.inflate(mInflater, parent, false)
                : DataBindingUtil.<ListItemNotificationHistoryBinding>getBinding(convertView);
        binding.setModel(getItem(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
