package uk.org.nt.android.app1.ui.widget.crouton;

import androidx.annotation.ColorRes;

/**
 * The look of a crouton made by Crouton.makeText: its background colour, with white text and icon.
 */
public class Style {

    final int backgroundColorResourceId;

    public Style(@ColorRes int backgroundColorResourceId) {
        this.backgroundColorResourceId = backgroundColorResourceId;
    }
}
