package com.rensalor.gfccernay.utils;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Helpers shared by the workout screens.
 */
public class SeancesUtility {

    // Asks for the day a workout was done, starting on today.
    public static DatePickerDialog createHistoryDialog(Context context, String title, DatePickerDialog.OnDateSetListener listener) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, listener, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
        return dialog;
    }

    // 0 lists, 1 and 2 choose; anything else lists.
    public static int getChooseTypeFromInt(int chooseType) {
        return chooseType == 1 || chooseType == 2 ? chooseType : 0;
    }
}
