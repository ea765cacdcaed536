/*
 * Binds KeyValuePair rows through data binding, inflating the layout passed to the constructor.
 * changeSource swaps the whole content with a single refresh.
 */
package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.rensalor.gfccernay.databinding.ListItemStringPairBinding;
import com.rensalor.gfccernay.viewmodel.items.KeyValuePair;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Key and value rows (days and times, dates and names) bound to list_item_string_pair.
 */
public class StringPairArrayAdapter extends ArrayAdapter<KeyValuePair> {
    /**
     * The layout used for new rows. It must produce a ListItemStringPairBinding, or the assignment
     * in getView fails.
     */
    private final int mResource;

    public StringPairArrayAdapter(Context context, int resource, KeyValuePair[] items) {
        // A growable copy, so that clear and changeSource can change it.
        super(context, resource, new ArrayList<>(Arrays.asList(items)));
        mResource = resource;
    }

    public void changeSource(KeyValuePair[] items) {
        // Turns off ArrayAdapter's per-change notification, so clear and addAll do not each
        // refresh the list. ArrayAdapter.notifyDataSetChanged below turns it back on.
        setNotifyOnChange(false);
        clear();
        addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemStringPairBinding binding = convertView == null
                ? DataBindingUtil.<ListItemStringPairBinding>inflate(LayoutInflater.from(getContext()), mResource, parent, false)
                : DataBindingUtil.<ListItemStringPairBinding>getBinding(convertView);
        binding.setModel(getItem(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
