/*
 * Displays the formats of one workout. It takes the caller's ArrayList by reference and binds each
 * WorkoutFormatItem into a list_item_workout_format row, reusing rows through their stored
 * binding.
 */
package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rensalor.gfccernay.databinding.ListItemWorkoutFormatBinding;
import com.rensalor.gfccernay.viewmodel.items.WorkoutFormatItem;

import java.util.ArrayList;

/**
 * Lists the formats of a workout, one bound list_item_workout_format row per item.
 */
public class WorkoutDetailAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final ArrayList<WorkoutFormatItem> mItems;

    public WorkoutDetailAdapter(Context context, ArrayList<WorkoutFormatItem> items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public WorkoutFormatItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to recycle, so a new binding is inflated
        // against the parent without being attached to it.
        ListItemWorkoutFormatBinding binding = convertView == null
                ? ListItemWorkoutFormatBinding.inflate(mInflater, parent, false)
                : DataBindingUtil.<ListItemWorkoutFormatBinding>getBinding(convertView);
        binding.setModel(getItem(position));
        // Forces the bound values in now, before the row is handed back.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
