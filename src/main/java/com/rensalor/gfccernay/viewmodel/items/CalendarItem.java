package com.rensalor.gfccernay.viewmodel.items;

import android.databinding.ObservableField;
import android.view.View;

import com.rensalor.gfccernay.model.Command;

import java.util.Calendar;

/**
 * One day of the week strip: day number, day name, and the command run with its date on a tap.
 */
public class CalendarItem {
    /**
     * Texts the row binds to. Set once here and changed only through these fields.
     */
    public ObservableField<String> MainText = new ObservableField<>();
    public ObservableField<String> DescText = new ObservableField<>();

    /**
     * The caller's Calendar is kept as given, not copied, so changing it later changes the date a
     * tap passes.
     */
    private Calendar mDate;
    private Command mCommand;

    public CalendarItem(Calendar date, String mainText, String descText, Command command) {
        this.mDate = date;
        this.MainText.set(mainText);
        this.DescText.set(descText);
        this.mCommand = command;
    }

    public Calendar getDate() {
        return mDate;
    }

    public void OnClickItem(View v) {
        // An item built with a null command shows but ignores taps.
        if (mCommand != null)
            mCommand.Invoke(v, mDate);
    }
}
