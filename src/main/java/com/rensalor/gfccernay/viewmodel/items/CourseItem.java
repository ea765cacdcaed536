package com.rensalor.gfccernay.viewmodel.items;

import android.databinding.ObservableField;
import android.view.View;

import com.rensalor.gfccernay.model.Command;

/**
 * Purpose of this class is... - represent a single item in the schedule list
 */

public class CourseItem {

    /**
     * Each field is observable so a bound layout refreshes when its value is set.
     */
    public ObservableField<String> TextImage = new ObservableField<>();
    public ObservableField<String> MainText = new ObservableField<>(); // main title displayed in text
    public ObservableField<String> DescText = new ObservableField<>(); // description text displayed as 2nd line
    public ObservableField<Integer> color = new ObservableField<>();
    public ObservableField<String> bookText = new ObservableField<>();
    public ObservableField<Integer> buttonColor = new ObservableField<>();
    private String mId;
    private Command mCommand = null;
    private Command mItemCommand = null;



    // CourseItem - constructor
    public CourseItem(String id, String textImage, String mainText, String descText,int backColor,Command itemCommand,String bookText,int buttonColor,Command nextCommand ) {
        this.mId = id;
        this.TextImage.set(textImage);
        this.MainText.set(mainText);
        this.DescText.set(descText);
        // The next command gets this whole item, while the item command gets only the id.
        this.mCommand = nextCommand;
        this.mItemCommand = itemCommand;
        this.color.set(backColor);
        this.buttonColor.set(buttonColor);
        this.bookText.set(bookText);
    }

    // OnClickItem - called when the list item is tapped
    public void OnClickItem(View v) {
        // With no item command, a tap is ignored.
        if(this.mItemCommand != null) {
            this.mItemCommand.Invoke(v, mId);
        }
    }

    // OnClickNext - passes the whole item to the next command
    public void OnClickNext(View v){
        if(this.mCommand != null) {
            // Passes the item itself, so the receiver can read every bound field, not just the id.
            this.mCommand.Invoke(v, this);
        }
    }

    public String getId(){
        return mId;
    }
}
