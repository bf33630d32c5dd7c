package uk.org.nt.android.app1.util;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a chooser for composing an email. The header is the chooser's title.
 */
public class EmailIntentBuilder {

    private final List<String> mEmails = new ArrayList<>();
    private String mSubject;
    private String mBody;
    private String mHeader;

    public EmailIntentBuilder addEmail(String email) {
        mEmails.add(email);
        return this;
    }

    public EmailIntentBuilder setSubject(String subject) {
        mSubject = subject;
        return this;
    }

    public EmailIntentBuilder setBody(String body) {
        mBody = body;
        return this;
    }

    public EmailIntentBuilder setHeader(String header) {
        mHeader = header;
        return this;
    }

    public Intent build() {
        // mailto: with no address limits the choice to email apps; the recipients go in the extra.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, mEmails.toArray(new String[0]));
        if (mSubject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, mSubject);
        }
        if (mBody != null) {
            intent.putExtra(Intent.EXTRA_TEXT, mBody);
        }
        return Intent.createChooser(intent, mHeader);
    }
}
