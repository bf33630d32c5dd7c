/*
 * Holds the fixed content of one welcome page and is created only through the nested Builder,
 * whose fields the constructor copies into final fields. The builder takes three required values:
 * icon, title and description. Its defaults are logo and next shown, action button hidden, no link
 * or listener, empty span lists, and 0 for the action-button title and additional image. Each
 * setter returns the builder, so calls chain until build. The span lists are passed on by
 * reference, so spans added to a builder after build also appear in content it has already built.
 */
package uk.org.nt.android.app1.ui.welcome;

import android.text.style.CharacterStyle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WelcomeContent {

    /**
     * Set from drawable resource ids by WelcomeAdapter.
     */
    public final int icon;
    public final String title;
    public final String description;
    /**
     * Null unless addSubtitle was called. The same holds for descriptionLink and its listener.
     */
    public final String subtitle;
    public final String descriptionLink;
    public final View.OnClickListener descriptionLinkListener;
    final boolean showNtLogo;
    final boolean showNext;
    final boolean showActionButton;
    /**
     * A string resource id, left at 0 when no title was set.
     */
    final int actionButtonTitle;
    /**
     * A single style; a later addDescriptionSpan replaces an earlier one.
     */
    final CharacterStyle descriptionSpanStyle;
    /**
     * Every span passed to addSpan, in the order added.
     */
    final List<CharacterStyle> spanList;
    /**
     * A resource id, left at 0 unless additionalImage was called.
     */
    final int additionalImage;
    final List<CharacterStyle> subtitleSpanList;

    private WelcomeContent(Builder builder) {
        icon = builder.icon;
        title = builder.title;
        description = builder.description;
        subtitle = builder.subtitle;
        descriptionLink = builder.descriptionLink;
        descriptionLinkListener = builder.descriptionLinkListener;
        showNtLogo = builder.showNtLogo;
        showNext = builder.showNext;
        showActionButton = builder.showActionButton;
        actionButtonTitle = builder.actionButtonTitle;
        descriptionSpanStyle = builder.descriptionSpanStyle;
        spanList = builder.spanList;
        additionalImage = builder.additionalImage;
        subtitleSpanList = builder.subtitleSpanList;
    }

    static class Builder {

        private final int icon;
        private final String title;
        private final String description;
        private String subtitle;
        private String descriptionLink;
        private View.OnClickListener descriptionLinkListener;
        private boolean showNtLogo;
        private boolean showNext;
        private boolean showActionButton;
        private int actionButtonTitle;
        private CharacterStyle descriptionSpanStyle;
        private final List<CharacterStyle> spanList;
        private final List<CharacterStyle> subtitleSpanList;
        private int additionalImage;

        /**
         * Only icon, title and description are required; the remaining values below start at their
         * defaults.
         */
        Builder(int icon, String title, String description) {
            this.icon = icon;
            this.title = title;
            this.description = description;
            showNtLogo = true;
            showNext = true;
            showActionButton = false;
            actionButtonTitle = 0;
            descriptionLinkListener = null;
            spanList = new ArrayList<>();
            subtitleSpanList = new ArrayList<>();
            additionalImage = 0;
        }

        Builder actionButtonTitle(int actionButtonTitle) {
            this.actionButtonTitle = actionButtonTitle;
            return this;
        }

        /**
         * Despite its parameter name, this sets only the link text and its click listener and
         * leaves the required description unchanged.
         */
        Builder addDescriptionLink(String description, View.OnClickListener listener) {
            descriptionLink = description;
            descriptionLinkListener = listener;
            return this;
        }

        Builder addDescriptionSpan(CharacterStyle span) {
            descriptionSpanStyle = span;
            return this;
        }

        /**
         * Appends rather than replaces, so spans build up: the third welcome page adds one and
         * would hold two after a second call.
         */
        Builder addSpan(CharacterStyle span) {
            spanList.add(span);
            return this;
        }

        Builder addSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        /**
         * Appends to the subtitle's own list, kept apart from the description spans.
         */
        Builder addSubtitleSpan(CharacterStyle span) {
            subtitleSpanList.add(span);
            return this;
        }

        Builder additionalImage(int additionalImage) {
            this.additionalImage = additionalImage;
            return this;
        }

        /**
         * Calling build again on the same builder yields content that shares the same span lists.
         */
        public WelcomeContent build() {
            return new WelcomeContent(this);
        }

        Builder showActionButton(boolean showActionButton) {
            this.showActionButton = showActionButton;
            return this;
        }

        Builder showNext(boolean showNext) {
            this.showNext = showNext;
            return this;
        }

        Builder showNtLogo(boolean showNtLogo) {
            this.showNtLogo = showNtLogo;
            return this;
        }

    }
}
