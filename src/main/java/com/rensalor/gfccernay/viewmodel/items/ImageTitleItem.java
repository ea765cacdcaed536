/*
 * Holds the bindable image and title for one list row, plus an integer id, and forwards taps from
 * the view to command callbacks along with that id. The constructor given only one command uses it
 * for both select and next.
 */
package com.rensalor.gfccernay.viewmodel.items;

import android.databinding.ObservableField;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.rensalor.gfccernay.model.Command;

/**
 * Purpose of this class is...  a image plus title block displayed in list views (when the image is the key element).
 *
 * Dependencies:
 *   image
 *   command  - invoked when image/title block is selected
 *
 */
public class ImageTitleItem {
    public ObservableField<Drawable> Image = new ObservableField<>();
    public ObservableField<String> MainText = new ObservableField<>();

    private int mId;

    Command mClickNext = null;
    Command mClickItem = null;

    public ImageTitleItem( int id, String mainText, Drawable image, Command selectCommand)
    {

        this.Image.set(image);
        this.MainText.set(mainText);
        this.mClickItem = selectCommand;
        // With only one command given, the next action reuses the select command, so both taps
        // invoke it with the same id.
        this.mClickNext = selectCommand;
        this.mId = id;
    }

    public ImageTitleItem(int id, String mainText, Drawable image, Command selectCommand,Command nextCommand)
    {
        this.Image.set(image);
        this.MainText.set(mainText);
        this.mClickItem = selectCommand;
        this.mClickNext = nextCommand;
        this.mId = id;
    }


    /**
     * Replaces the shown image, and ObservableField notifies the views bound to it.
     */
    public void setImage(BitmapDrawable drawable){
        this.Image.set(drawable);
    }

    public int getId(){ return mId; }

    /**
     * If the command is null, the tap is silently ignored.
     */
    public void OnSelect(View view) {
        if (mClickItem != null) {
            mClickItem.Invoke(view, mId);
        }
    }
    public void OnNext(View view) {
        if (mClickNext != null) {
            mClickNext.Invoke(view, mId);
        }
    }

}
