/*
 * Adds a version text field to the shared about layout. It keeps the base getColor of 0, so the
 * base class sets up no column sizing.
 */
package uk.org.nt.android.app1.ui.about.view;

import android.view.View;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;

public class AboutAppView  extends BaseAboutView {

    protected FeatureTextView mVersion;

    public AboutAppView(View view) {
        super(view);
        mVersion = view.findViewById(R.id.settings_text_version);
    }

    public void setVersion(String version) {
        mVersion.setText(version);
    }

}
