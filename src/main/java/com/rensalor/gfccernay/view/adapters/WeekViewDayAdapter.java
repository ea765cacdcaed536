/*
 * Builds 28 CalendarItem days once, newest first, and binds them into RecyclerView rows. A tap on
 * any day runs the shared Command, which calls select. select stores a copy of the day, rebinds
 * every row so the highlight moves, and hands another copy to the optional listener. mSelected
 * starts as the given day.
 */
package com.rensalor.gfccernay.view.adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ListItemDaysBinding;
import com.rensalor.gfccernay.model.Command;
import com.rensalor.gfccernay.viewmodel.items.CalendarItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Day strip over four weeks from the given day, for a reversed horizontal list: position 0 is
 * the last day, so the days read left to right from the given one.
 */
public class WeekViewDayAdapter extends RecyclerView.Adapter<WeekViewDayAdapter.DayHolder> {

    public interface SelectListener {
        void onSelect(Calendar calendar);
    }

    private static final int DAYS = 28;

    private final List<CalendarItem> mItems = new ArrayList<>();
    private final RecyclerView mRecyclerView;
    private Calendar mSelected;
    private SelectListener mSelectListener;

    public WeekViewDayAdapter(Calendar calendar, RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Copied, so later changes to the caller's Calendar do not move the selection.
        mSelected = (Calendar) calendar.clone();
        SimpleDateFormat dayName = new SimpleDateFormat("EEE", Locale.getDefault());
        // One Command is shared by all days, and it expects its first parameter to be a Calendar.
        Command onClick = new Command() {
            @Override
            public void Invoke(View v, Object... params) {
                select((Calendar) params[0]);
            }
        };
        // Counts down, so index 0 holds the given day plus 27 and index 27 holds the given day.
        // Starting on the 1st, position 0 is the 28th.
        for (int i = DAYS - 1; i >= 0; i--) {
            Calendar day = (Calendar) calendar.clone();
            day.add(Calendar.DAY_OF_MONTH, i);
            mItems.add(new CalendarItem(day, String.valueOf(day.get(Calendar.DAY_OF_MONTH)),
                    dayName.format(day.getTime()), onClick));
        }
        // Index 27 is the given day, so the strip opens on it.
        mRecyclerView.scrollToPosition(DAYS - 1);
    }

    public void setSelectListener(SelectListener listener) {
        mSelectListener = listener;
    }

    private void select(Calendar day) {
        mSelected = (Calendar) day.clone();
        notifyDataSetChanged();
        if (mSelectListener != null)
            mSelectListener.onSelect((Calendar) day.clone());
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayHolder(ListItemDaysBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        CalendarItem item = mItems.get(position);
        holder.binding.setModel(item);
        holder.binding.executePendingBindings();
        // Calendar.equals compares the exact instant and the calendar settings, not just the date.
        // A day is highlighted only when its time matches mSelected exactly.
        boolean selected = item.getDate().equals(mSelected);
        View root = holder.binding.getRoot();
        // Both branches set colors because holders are recycled; 0 clears a highlight left over
        // from an earlier day.
        root.setBackgroundColor(selected ? ContextCompat.getColor(root.getContext(), R.color.blue_primary) : 0);
        int textColor = ContextCompat.getColor(root.getContext(), selected ? R.color.white : R.color.gray_dark_blue);
        holder.binding.mainText.setTextColor(textColor);
        holder.binding.personListDesc.setTextColor(textColor);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final ListItemDaysBinding binding;

        DayHolder(ListItemDaysBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
