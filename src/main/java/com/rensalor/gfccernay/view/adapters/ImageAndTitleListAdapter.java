package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rensalor.gfccernay.databinding.ListItemImageAndTitleBinding;
import com.rensalor.gfccernay.viewmodel.items.ImageAndTitleItem;

import java.util.List;

/**
 * Lists the club contact rows, one bound list_item_image_and_title row per item.
 */
public class ImageAndTitleListAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<ImageAndTitleItem> mItems;

    public ImageAndTitleListAdapter(Context context, List<ImageAndTitleItem> items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ImageAndTitleItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemImageAndTitleBinding binding = convertView == null
                ? ListItemImageAndTitleBinding.inflate(mInflater, parent, false)
                : DataBindingUtil.<ListItemImageAndTitleBinding>getBinding(convertView);
        binding.setModel(getItem(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
