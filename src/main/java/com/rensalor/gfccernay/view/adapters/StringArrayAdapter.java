/*
 * Fills simple_list_item_1 rows with each item's MainText in the app's dark blue-gray. Each row
 * gets a new click listener that calls the item's OnClickItem with the tapped view.
 */
package com.rensalor.gfccernay.view.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.items.TitleItem;

import java.util.List;

/**
 * One line of text per TitleItem; a tap runs the item's OnClickItem.
 */
public class StringArrayAdapter extends ArrayAdapter<TitleItem> {

    public StringArrayAdapter(Context context, List<TitleItem> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of simple_list_item_1 is a TextView, so the cast holds for new and recycled
        // rows alike.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        final TitleItem item = getItem(position);
        // The text is read once at bind time, so a later change needs a rebind to show.
        view.setText(item.MainText.get());
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_dark_blue));
        // Set on every bind, so a recycled row runs the click of its current item and not the one
        // it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.OnClickItem(v);
            }
        });
        return view;
    }
}
