// Stand-in for the SES model of the AWS SDK for Android.
package com.amazonaws.services.simpleemail.model;

public class Body {
    private final Content mText;

    public Body(Content text) {
        mText = text;
    }

    public Content getText() { return mText; }
}
