package com.rensalor.gfccernay.viewmodel.items;

import android.databinding.ObservableField;
import android.view.View;

import com.rensalor.gfccernay.model.Command;

/**
 * A single line of text; a tap runs its command with the item's id.
 */
public class TitleItem {
    public ObservableField<String> MainText = new ObservableField<>();

    private String mId;
    private Command mCommand;

    /**
     * The short constructor sets the text first. Id and command are then added.
     */
    public TitleItem(String id, String mainText, Command command) {
        this(mainText);
        this.mId = id;
        this.mCommand = command;
    }

    /**
     * Without an id or command the line is display only and ignores taps.
     */
    public TitleItem(String mainText) {
        this.MainText.set(mainText);
    }

    public void OnClickItem(View v) {
        // mId may be null when built with only a text.
        if (mCommand != null)
            mCommand.Invoke(v, mId);
    }
}
