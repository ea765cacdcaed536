package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.rensalor.gfccernay.databinding.ListItemExerciseBinding;
import com.rensalor.gfccernay.viewmodel.items.ImageTitleItem;

import java.util.List;

/**
 * Lists the exercises of the chosen muscles, one bound list_item_exercise row per item.
 */
public class ExercisesListAdapter extends ArrayAdapter<ImageTitleItem> {

    public ExercisesListAdapter(Context context, List<ImageTitleItem> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemExerciseBinding binding = convertView == null
                ? ListItemExerciseBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : DataBindingUtil.<ListItemExerciseBinding>getBinding(convertView);
        binding.setModel(getItem(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
