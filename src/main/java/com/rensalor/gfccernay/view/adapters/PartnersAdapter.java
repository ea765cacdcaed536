/*
 * Builds a sectioned partner list by appending only. addCategory records the current size as a
 * header position and then appends, while addItem just appends; each append refreshes the list.
 * getItemViewType, isEnabled and getView all read that position set, so header rows get the header
 * layout and cannot be tapped.
 */
package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rensalor.gfccernay.databinding.ListItemPartnersDescHeaderBinding;
import com.rensalor.gfccernay.databinding.ListItemPartnersItemBinding;
import com.rensalor.gfccernay.viewmodel.items.PartnersItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Partners grouped by category: a header row per category, then a tappable row per partner.
 */
public class PartnersAdapter extends BaseAdapter {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_CATEGORY = 1;

    private final LayoutInflater mInflater;
    private final List<PartnersItem> mItems = new ArrayList<>();
    /**
     * Positions of the header rows. These stay valid only because items are appended and never
     * inserted or removed. Example: addCategory(A), addItem(B), addItem(C), addCategory(D) stores
     * 0 and 3.
     */
    private final Set<Integer> mCategories = new HashSet<>();

    public PartnersAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void addCategory(PartnersItem item) {
        // The size has to be read before the append, since that size is the index the header
        // receives.
        mCategories.add(mItems.size());
        addItem(item);
    }

    public void addItem(PartnersItem item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public PartnersItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mCategories.contains(position) ? TYPE_CATEGORY : TYPE_ITEM;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding;
        if (convertView != null) {
            // ListView only recycles a row into a slot of the same view type, so the stored
            // binding already matches the header or item layout.
            binding = DataBindingUtil.getBinding(convertView);
        } else if (getItemViewType(position) == TYPE_CATEGORY) {
            binding = ListItemPartnersDescHeaderBinding.inflate(mInflater, parent, false);
        } else {
            binding = ListItemPartnersItemBinding.inflate(mInflater, parent, false);
        }
        // 1 is the model variable of both row layouts
        binding.setVariable(1, getItem(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
