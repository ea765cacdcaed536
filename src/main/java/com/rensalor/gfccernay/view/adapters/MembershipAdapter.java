package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rensalor.gfccernay.databinding.ListItemMembershipBinding;
import com.rensalor.gfccernay.viewmodel.items.MembershipItem;

import java.util.List;

/**
 * Lists the club's membership offers, one bound list_item_membership row per item.
 */
public class MembershipAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<MembershipItem> mItems;

    public MembershipAdapter(Context context, List<MembershipItem> items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public MembershipItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemMembershipBinding binding = convertView == null
                ? ListItemMembershipBinding.inflate(mInflater, parent, false)
                : DataBindingUtil.<ListItemMembershipBinding>getBinding(convertView);
        binding.setModel(getItem(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
