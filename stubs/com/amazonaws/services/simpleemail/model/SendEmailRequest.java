// Stand-in for the SES model of the AWS SDK for Android.
package com.amazonaws.services.simpleemail.model;

public class SendEmailRequest {
    private final String mSource;
    private final Destination mDestination;
    private final Message mMessage;

    public SendEmailRequest(String source, Destination destination, Message message) {
        mSource = source;
        mDestination = destination;
        mMessage = message;
    }

    public String getSource() { return mSource; }

    public Destination getDestination() { return mDestination; }

    public Message getMessage() { return mMessage; }
}
