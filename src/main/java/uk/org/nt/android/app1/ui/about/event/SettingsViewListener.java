/*
 * Callbacks for the settings switch, the two email buttons, and the terms and privacy links.
 */
package uk.org.nt.android.app1.ui.about.event;

public interface SettingsViewListener {
    void onSwitchClicked();
    void onFeedbackEmailButtonClick();
    void onGeneralEmailButtonClick();
    void onTermsAndConditionsClick();
    void onPrivacyPolicyClick();
}
