package com.rensalor.gfccernay.viewmodel.items;

import android.databinding.ObservableField;

/**
 * Two texts shown side by side, such as a day and its opening times.
 */
public class KeyValuePair {
    /**
     * Both fields start empty and are filled by the code that builds the list.
     */
    public ObservableField<String> Key = new ObservableField<>();
    public ObservableField<String> Value = new ObservableField<>();
}
