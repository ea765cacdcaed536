// Stand-in for the SES model of the AWS SDK for Android.
package com.amazonaws.services.simpleemail.model;

public class Content {
    private final String mData;

    public Content(String data) {
        mData = data;
    }

    public String getData() { return mData; }
}
