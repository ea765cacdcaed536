/*
 * Holds a bindable title and icon for one tile, tinting the icon once in the constructor, and
 * forwards a tap on next to its command with only the view.
 */
package com.rensalor.gfccernay.viewmodel.items;

import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.rensalor.gfccernay.model.Command;

/**
 * A tile of the person tab: title, icon tinted in the club colour, and the screen it opens.
 */
public class PersonInfoItem {
    public ObservableField<String> MainText = new ObservableField<>();
    public ObservableField<Drawable> Image = new ObservableField<>();

    private Command mCommand;

    public PersonInfoItem(String mainText, String descText, Drawable image, Command command, String themeColor) {
        this.MainText.set(mainText);
        // Black times each channel plus the theme colour makes every pixel that colour while alpha
        // is kept; mutate() keeps the tint off drawables sharing this one's state.
        if (image != null && themeColor != null)
            image.mutate().setColorFilter(new LightingColorFilter(Color.BLACK, Color.parseColor(themeColor)));
        this.Image.set(image);
        this.mCommand = command;
    }

    public void OnClickNext(View v) {
        if (mCommand != null)
            mCommand.Invoke(v);
    }
}
