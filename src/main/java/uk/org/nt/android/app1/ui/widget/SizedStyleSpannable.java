package uk.org.nt.android.app1.ui.widget;

import android.text.style.StyleSpan;

/**
 * A typeface style (e.g. Typeface.BOLD) that keeps its own start and end offsets.
 */
public class SizedStyleSpannable extends StyleSpan implements SizedSpan {
    private final int start;
    private final int end;

    public SizedStyleSpannable(int start, int end, int style) {
        super(style);
        this.start = start;
        this.end = end;
    }

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getEnd() {
        return end;
    }
}
