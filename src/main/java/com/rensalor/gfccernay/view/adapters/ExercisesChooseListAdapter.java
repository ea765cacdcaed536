package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.rensalor.gfccernay.databinding.ListItemChooseExerciseBinding;
import com.rensalor.gfccernay.viewmodel.items.ImageTitleItem;

import java.util.List;

/**
 * Lists the exercises to pick from, one bound list_item_choose_exercise row per item.
 */
public class ExercisesChooseListAdapter extends ArrayAdapter<ImageTitleItem> {

    public ExercisesChooseListAdapter(Context context, List<ImageTitleItem> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemChooseExerciseBinding binding = convertView == null
                ? ListItemChooseExerciseBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : DataBindingUtil.<ListItemChooseExerciseBinding>getBinding(convertView);
        binding.setModel(getItem(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
