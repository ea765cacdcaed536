package com.rensalor.gfccernay.viewmodel.items;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.rensalor.gfccernay.model.Command;

/**
 * Purpose of this class is...
 *      -- be a single line item displayed as part of a list of formats
 *      -- contain title and description
 */
public class WorkoutFormatItem {
    /**
     * Edit, next and item taps each check their own command for null.
     */
    private Command mNextCommand = null; // command used by next button
    private Command mEditCommand = null;
    public Command mItemCommand = null;   // default used when the item is selected  and no next button field provided

    public ObservableField<String> titleText = new ObservableField<String>();     // title for the workout format
    public ObservableField<String> descText = new ObservableField<String>();     // description fo the format
    public ObservableField<Drawable> imageButton = new ObservableField<Drawable>();
    /**
     * Starts false, so edit controls bound to it begin disabled.
     */
    public ObservableBoolean editEnabled =  new ObservableBoolean(false);

    private String mId;  // manage additional information
    /**
     * The row's index, handed to every command with the id, so that a command can find the row
     * even when two rows share an id.
     */
    private Number _position;

    public WorkoutFormatItem (String id, String title, String description, Drawable image, Command nextCommand, Number position)
    {
        this.mId = id;
        _position = position;

        this.titleText.set(title);
        this.descText.set(description);
        this.imageButton.set(image);
        this.mNextCommand = nextCommand;
        // Row tap and next button share one command and receive the same id and position.
        this.mItemCommand = nextCommand;
    }

    // OnClickItem - called when the list item is tapped
    public void OnClickItem (View v)
    {
        if(this.mItemCommand != null)
        {
            this.mItemCommand.Invoke(v, mId, _position);
        }
    }


    public void OnClickNext(View v){
        if(this.mNextCommand != null) {
            this.mNextCommand.Invoke(v, mId, _position);
        }
    }

    public void OnClickEdit(View v){
        if(this.mEditCommand != null) {
            // Passes the position as an extra argument so the command can find the row as well as
            // the id.
            this.mEditCommand.Invoke(v, mId,_position);
        }
    }
    public String getId() {
        return mId;
    }

}
