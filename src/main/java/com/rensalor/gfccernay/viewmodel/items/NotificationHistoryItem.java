/*
 * Holds a received notification's text and date as bindable fields, both set by the constructor.
 */
package com.rensalor.gfccernay.viewmodel.items;

import android.databinding.ObservableField;
import android.view.View;

/**
 * A received notification: its text and its date.
 */
public class NotificationHistoryItem {
    public ObservableField<String> mainText = new ObservableField<>();
    public ObservableField<String> TextDate = new ObservableField<>();

    /**
     * Shape of a tap callback that receives the tapped view and a link string.
     */
    public interface OnTapHandler {
        void onClickAlert(View v, String link);
    }

    public NotificationHistoryItem(int id, String mainText, String textDate, OnTapHandler handler) {
        this.mainText.set(mainText);
        this.TextDate.set(textDate);
    }
}
