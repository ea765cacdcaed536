/*
 * Holds a row's badge text, title, description and next icon as bindable fields, with two commands
 * that both receive the row's id: one for a tap on the row and one for the next button. The
 * two-argument constructor leaves the id and both commands null, so taps on such a row do nothing.
 */
package com.rensalor.gfccernay.viewmodel.items;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.rensalor.gfccernay.model.Command;

/**
 * A row with a text badge, a title, a description and a next button, such as a program day.
 */
public class TextImageTitleDescriptionItem {
    public ObservableField<String> TextImage = new ObservableField<>();
    public ObservableField<String> MainText = new ObservableField<>();
    public ObservableField<String> DescText = new ObservableField<>();
    public ObservableField<Drawable> ImageNext = new ObservableField<>();

    private String mId;
    private Command mItemCommand;
    private Command mNextCommand;

    public TextImageTitleDescriptionItem(String id, String textImage, String mainText, String descText, Drawable imageNext, Command itemCommand, Command nextCommand) {
        // Chaining sets the badge and title first; the remaining fields are filled in afterwards.
        this(textImage, mainText);
        this.mId = id;
        this.DescText.set(descText);
        this.ImageNext.set(imageNext);
        this.mItemCommand = itemCommand;
        this.mNextCommand = nextCommand;
    }

    // A row without commands, such as a rest day.
    public TextImageTitleDescriptionItem(String textImage, String mainText) {
        this.TextImage.set(textImage);
        this.MainText.set(mainText);
    }

    public void OnClickItem(View v) {
        // Each handler returns without effect when its command is null, as for a row built by the
        // short constructor.
        if (mItemCommand != null)
            mItemCommand.Invoke(v, mId);
    }

    public void OnClickNext(View v) {
        if (mNextCommand != null)
            mNextCommand.Invoke(v, mId);
    }
}
