/*
 * Callbacks for four taps: credits, terms and conditions, privacy policy, and email.
 */
package uk.org.nt.android.app1.ui.about.event;

public interface AboutAppListener {
    public void onCreditsClick();
    public void onTermsAndConditionsClick();
    public void onPrivacyPolicyClick();
    public void onEmailClick();
}
