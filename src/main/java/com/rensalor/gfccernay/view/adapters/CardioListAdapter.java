package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.rensalor.gfccernay.databinding.ListItemCardioBinding;
import com.rensalor.gfccernay.viewmodel.items.ImageTitleItem;

import java.util.List;

/**
 * Lists the cardio exercises, one bound list_item_cardio row per item.
 */
public class CardioListAdapter extends ArrayAdapter<ImageTitleItem> {

    public CardioListAdapter(Context context, List<ImageTitleItem> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemCardioBinding binding = convertView == null
                ? ListItemCardioBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : DataBindingUtil.<ListItemCardioBinding>getBinding(convertView);
        binding.setModel(getItem(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
