/*
 * Binds each TitleDescriptionItem of a caller-owned list to a reused or newly inflated
 * list_item_seance row, sets the item as the model and binds at once.
 */
package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rensalor.gfccernay.databinding.ListItemSeanceBinding;
import com.rensalor.gfccernay.viewmodel.items.TitleDescriptionItem;

import java.util.List;

/**
 * Lists workouts, one bound list_item_seance row per item.
 */
public class SeanceListAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<TitleDescriptionItem> mItems;

    public SeanceListAdapter(Context context, List<TitleDescriptionItem> items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public int getCount() {
        // Reads the shared list live, so any change by the caller must be followed by
        // notifyDataSetChanged.
        return mItems.size();
    }

    @Override
    public TitleDescriptionItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // For a recycled row the binding is fetched from the view rather than inflated again.
        ListItemSeanceBinding binding = convertView == null
                ? ListItemSeanceBinding.inflate(mInflater, parent, false)
                : DataBindingUtil.<ListItemSeanceBinding>getBinding(convertView);
        binding.setModel(getItem(position));
        // Without this flush, the row could be returned still showing the previous workout.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
