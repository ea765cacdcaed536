// Stand-in for the SES model of the AWS SDK for Android.
package com.amazonaws.services.simpleemail.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Destination {
    private final List<String> mToAddresses = new ArrayList<>();

    public Destination withToAddresses(String... toAddresses) {
        mToAddresses.addAll(Arrays.asList(toAddresses));
        return this;
    }

    public List<String> getToAddresses() { return mToAddresses; }
}
