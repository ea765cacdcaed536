/*
 * Each series is a set of ParseObjects in the local datastore, loaded by pin in ascending date
 * order, drawn on the chart, and summarised on the control as the latest value with a trend
 * colour. Add and CreateRepetition open the numbers dialog through the fragment; onReceiveResults
 * then pins a new point or changes the repetition count and reloads. Delete unpins the chosen
 * point and reloads. Each exercise's last repetition count is kept in SharedPreferences under the
 * type plus the id, and it selects which pinned series is shown.
 */
package com.rensalor.gfccernay.viewmodel.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.FragmentChartBinding;
import com.rensalor.gfccernay.model.NumbersDialogItem;
import com.rensalor.gfccernay.view.LineChartView;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.activities.NumbersAndDateDialogViewModel;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A series of dated values kept in the local datastore: objects of the data type's class, with
 * fields date and value, pinned under the type's name plus getIdStrValue. Exercises keep one
 * series per number of repetitions.
 */
public class ChartViewModel extends ViewModelBase implements ChartControlViewModel.ChartListeners {

    /**
     * EXERCISES is not in TYPES, so getTitle returns an empty string for it, and getUnit falls
     * back to the chart_addon_kg string resource.
     */
    public static final String EXERCISES = "EXERCISES";
    /** Data types; those from FIRST_MEASUREMENT on are the measurements. */
    public static final String[] TYPES = {"POIDS", "MASSE_GRAISSEUSE", "MASSE_MUSCULAIRE", "MASSE_HYDRIQUE",
            "TOUR_COU", "TOUR_POITRINE", "TOUR_TAILLE", "TOUR_HANCHES", "TOUR_BRAS", "TOUR_CUISSE", "TOUR_MOLLET"};
    /**
     * TITLES and UNITS are parallel to TYPES, so index i of each describes the same type, and all
     * three must keep the same length and order.
     */
    private static final String[] TITLES = {"Poids", "Masse graisseuse", "Masse musculaire", "Masse hydrique",
            "Tour de cou", "Tour de poitrine", "Tour de taille", "Tour de hanches", "Tour de bras", "Tour de cuisse", "Tour de mollet"};
    private static final String[] UNITS = {"kg", "%", "%", "%", "cm", "cm", "cm", "cm", "cm", "cm", "cm"};
    /**
     * TYPES[4] is TOUR_COU; indexes 0 to 3 come before it.
     */
    public static final int FIRST_MEASUREMENT = 4;
    /**
     * Tells the two dialogs apart when their results come back in onReceiveResults.
     */
    private static final int REQUEST_ADD = 1, REQUEST_REPETITION = 2;

    private final Fragment mFragment;
    private final LineChartView mChart;
    private final SharedPreferences mPref;
    private final List<ParseObject> mValues = new ArrayList<>();
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
    private final DecimalFormat mValueFormat = new DecimalFormat("0.##");
    private ChartControlViewModel mControl;
    private String mType;
    /**
     * mId stays -1 until setDataType; mRepetitions is 0 for anything but exercises.
     */
    private int mId = -1, mRepetitions;
    private boolean mTimeScaled;

    public ChartViewModel(Context context, ViewDataBinding binding, Fragment fragment) {
        super(context, binding);
        mFragment = fragment;
        mChart = ((FragmentChartBinding) mBinding).chartView;
        // Keys are the type followed by the id, for example "EXERCISES12", and hold that
        // exercise's last repetition count.
        mPref = mContext.getSharedPreferences("ChartPref", Context.MODE_PRIVATE);
    }

    /** Pin suffix of a series: empty for the body values (id -1), else the id and repetitions. */
    public static String getIdStrValue(int repetitions, int id) {
        // Repetitions 10 with id 12 give "_12_10", so the pin is "EXERCISES_12_10". Each
        // repetition count is a separate series.
        return id < 0 ? "" : "_" + id + "_" + repetitions;
    }

    public static String getTitle(String type) {
        for (int i = 0; i < TYPES.length; i++)
            if (TYPES[i].equals(type)) return TITLES[i];
        return "";
    }

    private String getUnit() {
        for (int i = 0; i < TYPES.length; i++)
            if (TYPES[i].equals(mType)) return UNITS[i];
        return mContext.getString(R.string.chart_addon_kg);
    }

    private boolean isExercise() {
        return EXERCISES.equals(mType);
    }

    private String pin() {
        // Depends on mRepetitions, so changing the count switches to another stored series.
        return mType + getIdStrValue(mRepetitions, mId);
    }

    private float value(int i) {
        // Read through Number, so any numeric type stored under value converts to float.
        return ((Number) mValues.get(i).get("value")).floatValue();
    }

    public void setDataType(String type, int id) {
        mType = type;
        mId = id;
        // Exercises restore their saved count, defaulting to 0; other types always use 0.
        mRepetitions = isExercise() ? mPref.getInt(type + id, 0) : 0;
        load();
    }

    public void setControl(ChartControlViewModel control) {
        mControl = control;
        mControl.setControlChartListener(this);
    }

    private void load() {
        if (mType == null) return;
        // Reads only objects pinned under the current pin, oldest first, so the last index is the
        // newest. The query returns at most 1000 points.
        ParseQuery.getQuery(mType).fromPin(pin()).addAscendingOrder("date").setLimit(1000)
                .findInBackground(new FindCallback<ParseObject>() {
                    @Override
                    public void done(List<ParseObject> objects, ParseException e) {
                        // Cleared even when the query fails, so an error shows an empty chart
                        // instead of the previous series.
                        mValues.clear();
                        if (e == null && objects != null) mValues.addAll(objects);
                        refresh();
                    }
                });
    }

    private void refresh() {
        long[] x = new long[mValues.size()];
        float[] y = new float[mValues.size()];
        for (int i = 0; i < x.length; i++) {
            x[i] = mValues.get(i).getDate("date").getTime();
            y[i] = value(i);
        }
        // Dates in milliseconds become the x values; mTimeScaled is passed on with every redraw.
        mChart.setPoints(x, y, mTimeScaled);
        CheckDataIsEmpty();
    }

    @Override
    public void CheckDataIsEmpty() {
        // Nothing can be shown until setControl has been called.
        if (mControl == null) return;
        boolean empty = mValues.isEmpty();
        mControl.setControlInfoVisible(empty, isExercise());
        if (empty) return;
        int last = mValues.size() - 1;
        // Compares the newest value with the one before. A single value is compared with itself
        // and gives orange; 80 then 82 gives green, and 82 then 80 gives red.
        float previous = last > 0 ? value(last - 1) : value(last);
        int state = value(last) > previous ? R.drawable.ic_cicle_green_shape
                : value(last) < previous ? R.drawable.ic_cicle_red_shape : R.drawable.ic_cicle_orange_shape;
        String desc = mDateFormat.format(mValues.get(last).getDate("date"));
        // For exercises, the date is followed by a bullet and the current repetition count.
        if (isExercise())
            desc += " \u2022 " + mRepetitions + " " + mContext.getString(R.string.chart_addon_rep);
        // The 0.## pattern drops trailing zeros: 72.456 becomes "72.46" and 80.0 becomes "80".
        mControl.controlShowLastValue(mValueFormat.format(value(last)) + " " + getUnit(), desc, state);
    }

    @Override
    public void Add(View v) {
        if (mType == null) return;
        v.startAnimation(mAlpha);
        NumbersDialogItem value = new NumbersDialogItem("", "", getUnit());
        NumbersDialogItem repetitions = isExercise() ? repetitionsItem() : null;
        String title = isExercise() ? mContext.getString(R.string.training_sessions_fitness_add_series_header) : getTitle(mType);
        // The value is row 1 and the repetitions are row 2, matching ResultsNumber and
        // ResultsNumber2 in onReceiveResults. The dialog is started through the fragment, so that
        // fragment must forward its result here.
        mFragment.startActivityForResult(NumbersAndDateDialogViewModel.newIntent(mContext, title, value, repetitions, null, true), REQUEST_ADD);
    }

    @Override
    public void CreateRepetition(View v) {
        v.startAnimation(mAlpha);
        // A single row with no date, so ResultsNumber carries the new repetition count.
        mFragment.startActivityForResult(NumbersAndDateDialogViewModel.newIntent(mContext,
                mContext.getString(R.string.training_sessions_fitness_add_series_repeats), repetitionsItem(), null, null, false), REQUEST_REPETITION);
    }

    private NumbersDialogItem repetitionsItem() {
        return new NumbersDialogItem(mContext.getString(R.string.training_sessions_fitness_add_series_repeats),
                mRepetitions > 0 ? String.valueOf(mRepetitions) : "", mContext.getString(R.string.chart_addon_rep));
    }

    @Override
    public void Delete(View v) {
        if (mValues.isEmpty()) return;
        v.startAnimation(mAlpha);
        final int last = mValues.size() - 1;
        // Labels are listed newest first, so label i is mValues[last - i]. With three points,
        // tapping which = 0 removes index 2, the newest.
        CharSequence[] labels = new CharSequence[last + 1];
        for (int i = 0; i <= last; i++)
            labels[i] = mDateFormat.format(mValues.get(last - i).getDate("date")) + " : "
                    + mValueFormat.format(value(last - i)) + " " + getUnit();
        new AlertDialog.Builder(mContext, R.style.AppTheme_DialogBase)
                .setTitle(R.string.dialog_delete)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mValues.get(last - which).unpinInBackground(pin(), new DeleteCallback() {
                            @Override
                            public void done(ParseException e) {
                                // Reloads whether or not the unpin failed, so the chart reflects
                                // the datastore.
                                load();
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.dialog_decline, null)
                .show();
    }

    @Override
    public void ChangeMode(View v) {
        // Redraws the same points in the other mode without querying again.
        mTimeScaled = !mTimeScaled;
        refresh();
    }

    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {
        // Ignores a cancelled dialog (resultCode 0) and any result that arrives before a type is
        // set.
        if (resultCode != NumbersAndDateDialogViewModel.RESULT_OK || data == null || mType == null) return;
        if (requestCode == REQUEST_REPETITION) {
            // The float is truncated, so 12.7 becomes 12. Saving it also switches the pin, and
            // load then shows that count's series.
            setRepetitions((int) data.getFloatExtra("ResultsNumber", 0));
            load();
        } else if (requestCode == REQUEST_ADD) {
            // Repetitions are updated before pin() is called below, so the new point joins the
            // series for the count just entered.
            if (isExercise()) setRepetitions((int) data.getFloatExtra("ResultsNumber2", 0));
            ParseObject item = new ParseObject(mType);
            // Uses the picked date, or the current time if the extra is absent.
            item.put("date", new Date(data.getLongExtra(NumbersAndDateDialogViewModel.EXTRA_DATE, System.currentTimeMillis())));
            item.put("value", data.getFloatExtra("ResultsNumber", 0));
            // Pins only to the local datastore. A toast reports a failure, and the series reloads
            // either way.
            item.pinInBackground(pin(), new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e != null)
                        Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                    load();
                }
            });
        }
    }

    private void setRepetitions(int repetitions) {
        mRepetitions = repetitions;
        // Uses the same key that setDataType reads; apply writes to disk in the background.
        mPref.edit().putInt(mType + mId, repetitions).apply();
    }

    @Override
    public void dispose() {
    }
}
