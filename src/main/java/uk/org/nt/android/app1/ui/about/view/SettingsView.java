/*
 * Settings screen built on the shared about layout. Its getColor stays 0, so the base class does
 * no column sizing. setFormatter fills the help area with one TextView per entry of the settings
 * string array, after inserting the feedback email subject and body into each entry.
 * setLinkMovement then makes the links in those TextViews clickable, so it must be called after
 * setFormatter. It also exposes the geofence switch state and the version text.
 */
package uk.org.nt.android.app1.ui.about.view;

import android.text.method.MovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;

public class SettingsView extends BaseAboutView {

    protected FeatureTextView mVersion;
    protected SwitchCompat mGeofenceSettingSwitch;
    protected LinearLayout mSettingsHelpContent;
    private final LayoutInflater mLayoutInflater;


    public SettingsView(View view) {
        super(view);
        mVersion = findViewById(R.id.settings_text_version);
        mGeofenceSettingSwitch = findViewById(R.id.settings_switch);
        mSettingsHelpContent = findViewById(R.id.settings_text_content);
        mLayoutInflater = LayoutInflater.from(view.getContext());
    }

    /**
     * Example: "a b\nc" becomes "a%20b%0Ac". The replaceAll pattern is a single literal space.
     */
    private String encodeSpaces(String httpString){
        String httpStringHelper = httpString.replaceAll(" ", "%20");
        return httpStringHelper.replace("\n", "%0A");
    }

    protected String[] getMarkUpContent(){
        String[] markUpContent = getResources().getStringArray(R.array.settings);
        String[] markUpContentWithMail = new String[markUpContent.length];
        for (int i = 0; i < markUpContent.length; i++){
            // replace changes every "subject=" in the entry, and the body step below changes every
            // "body=", inserting the encoded text right after each marker. Entries without these
            // markers pass through unchanged.
            String mailUpdate = markUpContent[i].replace("subject=", "subject=" + encodeSpaces(getResources().getString(R.string.email_feedback_subject)));
            markUpContentWithMail[i] = mailUpdate.replace("body=", "body=" + encodeSpaces(StringUtils.getEmailFeedBackExtraInfo(getResources())));
        }
        return markUpContentWithMail;
    }

    public boolean isGeofenceChecked(){
        return mGeofenceSettingSwitch.isChecked();
    }


    public void setFormatter(TextFormatter textFormatter) {
        String[] markUpContents = getMarkUpContent();
        for (String markUpContent:markUpContents) {
            // Each view is inflated without a parent and added by hand below. Calling this method
            // twice appends a second copy of every entry.
            TextView textView = (TextView) mLayoutInflater.inflate(R.layout.settings_textview, null, false);
            textView.setText(textFormatter.htmlForTextView(markUpContent));
            mSettingsHelpContent.addView(textView);
        }
    }

    public void setGeofenceCheckStatus(boolean switchStatus){
        mGeofenceSettingSwitch.setChecked(switchStatus);
    }

    public void setLinkMovement(MovementMethod linkMovementMethod){
        // Only the children already added are updated. Each child is cast to TextView, so the
        // container must hold nothing else.
        for (int i = 0; i<mSettingsHelpContent.getChildCount(); i++){
            TextView view = (TextView) mSettingsHelpContent.getChildAt(i);
            view.setMovementMethod(linkMovementMethod);
        }
    }

    public void setVersion(String version) {
        mVersion.setText(version);
    }

}
