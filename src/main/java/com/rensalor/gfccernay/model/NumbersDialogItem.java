/*
 * Holds the three strings that one number field of the numbers dialog needs and carries them
 * across a Parcel.
 */
package com.rensalor.gfccernay.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One number field of the numbers dialog: its title, its starting value and its hint.
 */
public class NumbersDialogItem implements Parcelable {
    private final String mTitle;
    private final String mValue;
    private final String mHint;

    public NumbersDialogItem(String title, String value, String hint) {
        this.mTitle = title;
        this.mValue = value;
        this.mHint = hint;
    }

    public String getTitle() { return mTitle; }

    public String getValue() { return mValue; }

    public String getHint() { return mHint; }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order title, value, hint. createFromParcel reads them back in the same
        // order into the constructor, so both must change together.
        dest.writeString(mTitle);
        dest.writeString(mValue);
        dest.writeString(mHint);
    }

    public static final Creator<NumbersDialogItem> CREATOR = new Creator<NumbersDialogItem>() {
        public NumbersDialogItem createFromParcel(Parcel in) {
            return new NumbersDialogItem(in.readString(), in.readString(), in.readString());
        }

        public NumbersDialogItem[] newArray(int size) {
            return new NumbersDialogItem[size];
        }
    };
}
