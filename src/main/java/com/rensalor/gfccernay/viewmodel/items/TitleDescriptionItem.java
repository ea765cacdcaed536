package com.rensalor.gfccernay.viewmodel.items;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.rensalor.gfccernay.model.Command;

/**
 * Purpose of this class is...
 *      -- be a single line item displayed as part of a different lists
 *      -- contain title and description
 */
public class TitleDescriptionItem {
    public ObservableField<String> MainText = new ObservableField<>();
    public ObservableField<String> DescText = new ObservableField<>();
    public ObservableField<Drawable> ImageNext = new ObservableField<>();

    private String mId;  // manage additional information
    public Command mItemCommand = null;   // default used when the item is selected  and no next button field provided
    private Command mNextCommand = null; // command used by next button

    /**
     * The next command also serves as the item command, so a row tap and a next tap run it with
     * the same id.
     */
    public TitleDescriptionItem (String id, String mainText, String descText, Drawable nextImg, Command nextCommand)
    {
        this.mId = id;
        this.MainText.set(mainText);
        this.DescText.set(descText);
        this.ImageNext.set(nextImg);
        this.mNextCommand = nextCommand;
        // Public field, so callers may replace the item command after construction.
        this.mItemCommand = nextCommand;
    }


    /**
     * Either command may be null, and a null command makes its tap do nothing.
     */
    public TitleDescriptionItem (String id, String mainText, String descText, Drawable nextImg, Command itemCommand, Command nextCommand)
    {
        this.mId = id;
        this.MainText.set(mainText);
        this.DescText.set(descText);
        this.ImageNext.set(nextImg);
        this.mItemCommand = itemCommand;
        this.mNextCommand = nextCommand;

    }

    // OnClickItem - called when the list item is tapped
    public void OnClickItem (View v)
    {
        // The string id is passed as is and may be null.
        if(this.mItemCommand != null)
        {
            this.mItemCommand.Invoke(v, mId);
        }
    }


    /**
     * The next button may run a different command from the row tap.
     */
    public void OnClickNext(View v){
        if(this.mNextCommand != null) {
            this.mNextCommand.Invoke(v, mId);
        }
    }
    public String getId() {
        return mId;
    }

}
