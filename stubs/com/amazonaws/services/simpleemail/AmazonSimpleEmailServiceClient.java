// Stand-in for the SES client of the AWS SDK for Android.
// sendEmail posts the SES v1 form (Action=SendEmail) to the endpoint set with setEndpoint.
package com.amazonaws.services.simpleemail;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.services.simpleemail.model.SendEmailRequest;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class AmazonSimpleEmailServiceClient {
    private final AWSCredentials mCredentials;
    private String mEndpoint;

    public AmazonSimpleEmailServiceClient(AWSCredentials credentials) {
        mCredentials = credentials;
    }

    // Only the endpoint set with setEndpoint is used.
    public void setRegion(Region region) {
    }

    public void setEndpoint(String endpoint) {
        mEndpoint = endpoint;
    }

    /**
     * Unlike the SDK's sendEmail, which returns a SendEmailResult and also sends CC, BCC, reply-to
     * and HTML parts, this returns nothing and posts only the source, To addresses, subject and
     * text body.
     */
    public void sendEmail(SendEmailRequest request) {
        StringBuilder form = new StringBuilder("Action=SendEmail");
        try {
            add(form, "Source", request.getSource());
            List<String> to = request.getDestination().getToAddresses();
            for (int i = 0; i < to.size(); i++)
                add(form, "Destination.ToAddresses.member." + (i + 1), to.get(i));
            add(form, "Message.Subject.Data", request.getMessage().getSubject().getData());
            add(form, "Message.Body.Text.Data", request.getMessage().getBody().getText().getData());
            HttpURLConnection connection = (HttpURLConnection) new URL(mEndpoint + "/").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            // Unsigned: the local server asks only for an AWS authorization header.
            connection.setRequestProperty("Authorization", "AWS " + mCredentials.getAWSAccessKeyId());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code != 200)
                throw new AmazonClientException("SendEmail failed: HTTP " + code);
        } catch (java.io.IOException e) {
            throw new AmazonClientException(e);
        }
    }

    private static void add(StringBuilder form, String key, String value) throws java.io.IOException {
        form.append('&').append(key).append('=').append(URLEncoder.encode(value, "UTF-8"));
    }
}
