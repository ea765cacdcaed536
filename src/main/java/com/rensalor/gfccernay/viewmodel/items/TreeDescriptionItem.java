/*
 * Holds three bindable lines of text and a command that a tap invokes with the view and the stored
 * argument array.
 */
package com.rensalor.gfccernay.viewmodel.items;

import android.databinding.ObservableField;
import android.view.View;

import com.rensalor.gfccernay.model.Command;

/**
 * A child row with three lines of text; a tap runs its command with the item's arguments.
 */
public class TreeDescriptionItem {
    public ObservableField<String> MainText = new ObservableField<>();
    public ObservableField<String> DescText = new ObservableField<>();
    public ObservableField<String> Desc2Text = new ObservableField<>();

    private Command mCommand;
    /**
     * setArgs can replace this array after construction; the next tap uses whichever array was set
     * last.
     */
    private Object[] mArgs;

    public TreeDescriptionItem(String id, String mainText, String descText, String desc2Text, Command command, Object[] args) {
        this.MainText.set(mainText);
        this.DescText.set(descText);
        this.Desc2Text.set(desc2Text);
        this.mCommand = command;
        this.mArgs = args;
    }

    public void setArgs(Object[] args) {
        this.mArgs = args;
    }

    public void OnClickItem(View v) {
        // With no command the tap is ignored.
        if (mCommand != null)
            mCommand.Invoke(v, mArgs);
    }
}
