/*
 * Holds a membership's name and details as two bindable texts, set once by the constructor; the
 * item has no tap action.
 */
package com.rensalor.gfccernay.viewmodel.items;

import android.databinding.ObservableField;

/**
 * A membership offer: its name and its details.
 */
public class MembershipItem {
    public ObservableField<String> MainText = new ObservableField<>();
    public ObservableField<String> DescText = new ObservableField<>();

    public MembershipItem(String mainText, String descText) {
        this.MainText.set(mainText);
        this.DescText.set(descText);
    }
}
