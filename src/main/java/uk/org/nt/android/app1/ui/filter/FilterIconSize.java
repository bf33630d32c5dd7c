/*
 * Pairs each icon size with a dimension resource for its font size and a separator string: two
 * spaces for SMALL, one for NORMAL.
 */
package uk.org.nt.android.app1.ui.filter;

import uk.org.nt.android.app1.R;

public enum FilterIconSize {

    SMALL(R.dimen.label_small, "  "),
    NORMAL(R.dimen.label_normal, " ");

    private final int mFontSizeDimenRes;
    private final String mSeparator;

    FilterIconSize(final int fontSizeDimenRes, final String separator) {
        mFontSizeDimenRes = fontSizeDimenRes;
        mSeparator = separator;
    }

    public int getFontSizeDimension() {
        return mFontSizeDimenRes;
    }

    public String getSeparator() {
        return mSeparator;
    }
}
