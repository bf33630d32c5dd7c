/*
 * Clickable text span that reports its own start and end offsets through SizedSpan, passes clicks
 * to an optional listener and can override the colour used to draw the link.
 */
package uk.org.nt.android.app1.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class InteractiveSpan extends ClickableSpan implements SizedSpan {
    /**
     * The offsets are only stored and returned; nothing here checks that start <= end or that they
     * match where the span is attached.
     */
    private final int start;
    private final int end;
    private final OnSpanClickListener listener;
    /**
     * -1 until a colour is set; with no override the paint's default link colour is kept.
     */
    private int linkColor = -1;
    /**
     * A separate flag is needed because -1 is also a real colour, opaque white (0xFFFFFFFF), so
     * linkColor alone cannot show whether a colour was set.
     */
    private boolean hasLinkColor = false;

    public InteractiveSpan(int start, int end, OnSpanClickListener listener) {
        this.start = start;
        this.end = end;
        this.listener = listener;
    }

    @Override
    public int getEnd() {
        return end;
    }

    public int getLinkColor() {
        return linkColor;
    }

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick();
        }
    }

    public InteractiveSpan setLinkColor(int color) {
        linkColor = color;
        hasLinkColor = true;
        return this;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // ClickableSpan paints the text in ds.linkColor, so the override must also be written to
        // linkColor or the superclass would replace it.
        if (hasLinkColor) {
            ds.setColor(linkColor);
            ds.linkColor = linkColor;
        }
        super.updateDrawState(ds);
    }

    public interface OnSpanClickListener {
        void onClick();
    }
}
