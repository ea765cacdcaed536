/*
 * Turns an ArrayList of TreeDescriptionItem, kept by reference, into data-bound rows. The caller's
 * later changes appear after a refresh. Each getView call reuses the row's stored binding or
 * inflates one, sets the model and binds at once.
 */
package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rensalor.gfccernay.databinding.ExplistChildItemSeanceFitnessBinding;
import com.rensalor.gfccernay.viewmodel.items.TreeDescriptionItem;

import java.util.ArrayList;

/**
 * Lists the series of a fitness format, one bound explist_child_item_seance_fitness row per item.
 */
public class SeanceFitnessChildListAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final ArrayList<TreeDescriptionItem> mItems;

    public SeanceFitnessChildListAdapter(Context context, ArrayList<TreeDescriptionItem> items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public TreeDescriptionItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids equal positions and carry no identity of the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only this adapter inflates these rows, so getBinding on a recycled row returns this
        // binding type.
        ExplistChildItemSeanceFitnessBinding binding = convertView == null
                ? ExplistChildItemSeanceFitnessBinding.inflate(mInflater, parent, false)
                : DataBindingUtil.<ExplistChildItemSeanceFitnessBinding>getBinding(convertView);
        binding.setModel(getItem(position));
        binding.executePendingBindings();
        // On reuse, this root is the same view that was passed in as convertView.
        return binding.getRoot();
    }
}
