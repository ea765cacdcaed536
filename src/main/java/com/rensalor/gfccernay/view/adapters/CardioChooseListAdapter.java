package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.rensalor.gfccernay.databinding.ListItemChooseCardioBinding;
import com.rensalor.gfccernay.viewmodel.items.ImageTitleItem;

import java.util.List;

/**
 * Lists the cardio exercises to pick from, one bound list_item_choose_cardio row per item.
 */
public class CardioChooseListAdapter extends ArrayAdapter<ImageTitleItem> {

    public CardioChooseListAdapter(Context context, List<ImageTitleItem> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemChooseCardioBinding binding = convertView == null
                ? ListItemChooseCardioBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : DataBindingUtil.<ListItemChooseCardioBinding>getBinding(convertView);
        binding.setModel(getItem(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
