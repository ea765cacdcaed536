/*
 * Binds a caller-owned list of PersonInfoItem to ListView rows. A recycled row's binding is reused
 * and otherwise one is inflated; each row gets its item as the model and binds immediately.
 */
package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rensalor.gfccernay.databinding.ListItemPersonInfoBinding;
import com.rensalor.gfccernay.viewmodel.items.PersonInfoItem;

import java.util.List;

/**
 * Lists the person tab's tiles, one bound list_item_person_info row per item.
 */
public class PersonListAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<PersonInfoItem> mItems;

    public PersonListAdapter(Context context, List<PersonInfoItem> items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public PersonInfoItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ids are just positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows come from this adapter's own inflation, so their binding is a
        // ListItemPersonInfoBinding.
        ListItemPersonInfoBinding binding = convertView == null
                ? ListItemPersonInfoBinding.inflate(mInflater, parent, false)
                : DataBindingUtil.<ListItemPersonInfoBinding>getBinding(convertView);
        binding.setModel(getItem(position));
        // Flushes the model now, so a reused row shows the new item before it is returned.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
