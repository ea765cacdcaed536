/*
 * Lists gift headers and gifts in the order they are added. addCategory marks the next index as a
 * header before appending, addItem only appends, and both refresh the list. The marked positions
 * decide the layout in getView, the view type, and whether a row is clickable, so only gift rows
 * respond to taps.
 */
package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rensalor.gfccernay.databinding.ListItemPresentsDescHeaderBinding;
import com.rensalor.gfccernay.databinding.ListItemPresentsItemBinding;
import com.rensalor.gfccernay.viewmodel.items.TitleItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gifts grouped by value: a header row per value, then a row per gift.
 */
public class PresentsAdapter extends BaseAdapter {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_CATEGORY = 1;

    private final LayoutInflater mInflater;
    private final List<TitleItem> mItems = new ArrayList<>();
    /**
     * Indexes of the header rows. They stay correct only because mItems grows at the end and
     * nothing is removed; with headers added first and fourth, the set holds 0 and 3.
     */
    private final Set<Integer> mCategories = new HashSet<>();

    public PresentsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void addCategory(TitleItem item) {
        // The size before the append becomes the new header's index; swapping these two lines
        // would mark the row after it instead.
        mCategories.add(mItems.size());
        addItem(item);
    }

    public void addItem(TitleItem item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public TitleItem getItem(int position) {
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
            // With two view types declared, ListView recycles a row only into a slot of the same
            // type, so the stored binding fits this position.
            binding = DataBindingUtil.getBinding(convertView);
        } else if (getItemViewType(position) == TYPE_CATEGORY) {
            binding = ListItemPresentsDescHeaderBinding.inflate(mInflater, parent, false);
        } else {
            binding = ListItemPresentsItemBinding.inflate(mInflater, parent, false);
        }
        // 1 is the model variable of both row layouts
        binding.setVariable(1, getItem(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
