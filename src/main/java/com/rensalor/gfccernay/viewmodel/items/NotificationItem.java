package com.rensalor.gfccernay.viewmodel.items;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.rensalor.gfccernay.model.Command;

/**
 * A notification channel with its subscription switch.
 */
public class NotificationItem {
    public ObservableField<String> mainText = new ObservableField<>();
    public ObservableBoolean isChecked = new ObservableBoolean();

    private Command mCommand;

    /**
     * The initial switch state comes from the caller. The item does not read the subscription
     * itself.
     */
    public NotificationItem(int id, String mainText, boolean isChecked, Command command) {
        this.mainText.set(mainText);
        this.isChecked.set(isChecked);
        this.mCommand = command;
    }

    // Flips the switch, then hands the item to the command.
    public void OnSelect(View v) {
        // Flipped before the command runs, so the command sees the new state in the item it
        // receives.
        isChecked.set(!isChecked.get());
        if (mCommand != null)
            mCommand.Invoke(v, this);
    }
}
