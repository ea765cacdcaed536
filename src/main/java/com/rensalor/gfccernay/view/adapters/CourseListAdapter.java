package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rensalor.gfccernay.databinding.ListItemCourseBinding;
import com.rensalor.gfccernay.viewmodel.items.CourseItem;

import java.util.List;

/**
 * Lists the courses of a day, one bound list_item_course row per item.
 */
public class CourseListAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<CourseItem> mItems;

    public CourseListAdapter(Context context, List<CourseItem> items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public CourseItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemCourseBinding binding = convertView == null
                ? ListItemCourseBinding.inflate(mInflater, parent, false)
                : DataBindingUtil.<ListItemCourseBinding>getBinding(convertView);
        binding.setModel(getItem(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
