// Stand-in for the SES model of the AWS SDK for Android.
package com.amazonaws.services.simpleemail.model;

public class Message {
    private final Content mSubject;
    private final Body mBody;

    public Message(Content subject, Body body) {
        mSubject = subject;
        mBody = body;
    }

    public Content getSubject() { return mSubject; }

    public Body getBody() { return mBody; }
}
