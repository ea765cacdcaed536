/*
 * Holds a bindable title and icon for one row, and forwards a tap to its command with only the
 * tapped view.
 */
package com.rensalor.gfccernay.viewmodel.items;

import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.rensalor.gfccernay.model.Command;

/**
 * A row with an icon tinted in the club colour and a title; a tap runs its command.
 */
public class ImageAndTitleItem {
    public ObservableField<String> MainText = new ObservableField<>();
    public ObservableField<Drawable> Image = new ObservableField<>();

    private Command mCommand;

    public ImageAndTitleItem(String mainText, Drawable image, Command command, String themeColor) {
        this.MainText.set(mainText);
        // Multiplying by black and adding the colour turns every pixel's RGB into the theme colour
        // while alpha keeps the icon's shape; mutate() gives this drawable its own state so the
        // tint does not spread to others sharing it.
        if (image != null && themeColor != null)
            image.mutate().setColorFilter(new LightingColorFilter(Color.BLACK, Color.parseColor(themeColor)));
        this.Image.set(image);
        this.mCommand = command;
    }

    public void OnClickItem(View v) {
        if (mCommand != null)
            mCommand.Invoke(v);
    }
}
