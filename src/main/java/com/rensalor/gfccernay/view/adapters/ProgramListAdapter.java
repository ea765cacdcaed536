/*
 * Shows a list of TitleDescriptionItem held by reference from the caller, one data-bound row per
 * item. removeAll empties that list and refreshes the view, and rows are reused through their
 * stored binding.
 */
package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rensalor.gfccernay.databinding.ListItemProgramsBinding;
import com.rensalor.gfccernay.viewmodel.items.TitleDescriptionItem;

import java.util.List;

/**
 * Lists programs, one bound list_item_programs row per item.
 */
public class ProgramListAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<TitleDescriptionItem> mItems;

    public ProgramListAdapter(Context context, List<TitleDescriptionItem> items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    // Clears the list shared with the view model.
    public void removeAll() {
        // Clearing the shared list without the notify below would leave the ListView out of step
        // with the list, so these two lines belong together.
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public TitleDescriptionItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so ids do not survive a clear.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemProgramsBinding binding = convertView == null
                ? ListItemProgramsBinding.inflate(mInflater, parent, false)
                : DataBindingUtil.<ListItemProgramsBinding>getBinding(convertView);
        binding.setModel(getItem(position));
        // Binds now, so the recycled row shows this item when it is returned.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
