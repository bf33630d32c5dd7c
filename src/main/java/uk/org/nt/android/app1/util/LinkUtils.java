package uk.org.nt.android.app1.util;

import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes the links of a text clickable: the anchors it already has, and email addresses, phone
 * numbers and web addresses written out in it.
 */
public final class LinkUtils {

    /**
     * UK numbers as written in the place texts, e.g. "01234 567890" or "0123 456 7890".
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("(\\d{4,5}\\s)(\\d{3}\\s)?\\d{4,6}");

    private LinkUtils() {
    }

    /**
     * Links the text and sets it on textView. With a listener, a click goes to the listener with the
     * link's text (or the anchor's URL) instead of opening it. linkColor, when given, overrides the
     * TextView's link colour (-1 is white).
     */
    public static void autoLinkSpanned(SpannableStringBuilder spannable, TextView textView,
                                       @Nullable OnClickListener listener, @Nullable Integer linkColor) {
        // anchors already in the text, e.g. from html
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            int flags = spannable.getSpanFlags(span);
            spannable.removeSpan(span);
            spannable.setSpan(new LinkSpan(span.getURL(), span.getURL(), listener, linkColor), start, end, flags);
        }

        addLinks(spannable, Patterns.EMAIL_ADDRESS, "mailto:", listener, linkColor);
        addLinks(spannable, PHONE_NUMBER, "tel:", listener, linkColor);
        addLinks(spannable, Patterns.WEB_URL, "http://", listener, linkColor);

        textView.setText(spannable);
        textView.setMovementMethod(SelectableLinkMovementMethod.getInstance());
    }

    /**
     * Links each match that no link covers yet. The URL opened is the match with the scheme in
     * front, unless the match has a scheme of its own.
     */
    private static void addLinks(SpannableStringBuilder spannable, Pattern pattern, String scheme,
                                 OnClickListener listener, Integer linkColor) {
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (spannable.getSpans(start, end, URLSpan.class).length > 0) {
                continue;
            }
            String text = matcher.group();
            String url = text.contains("://") ? text : scheme + text.replace(" ", "");
            spannable.setSpan(new LinkSpan(url, text, listener, linkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static class LinkSpan extends URLSpan {
        private final String mText;
        private final OnClickListener mListener;
        private final Integer mLinkColor;

        LinkSpan(String url, String text, OnClickListener listener, Integer linkColor) {
            super(url);
            mText = text;
            mListener = listener;
            mLinkColor = linkColor;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (mListener != null) {
                mListener.onClicked();
                mListener.onLinkClicked(mText);
            } else {
                super.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            if (mLinkColor != null) {
                ds.linkColor = mLinkColor;
            }
            super.updateDrawState(ds);
        }
    }

    /**
     * onClicked is told of every link click, then onLinkClicked gets the link's text.
     */
    public abstract static class OnClickListener {
        public abstract void onClicked();

        public abstract void onLinkClicked(String url);
    }
}
