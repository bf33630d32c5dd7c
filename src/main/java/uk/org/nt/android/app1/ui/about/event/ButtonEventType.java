/*
 * Tags naming which kind of button, switch or link event occurred.
 */
package uk.org.nt.android.app1.ui.about.event;

public enum  ButtonEventType {
    BUTTON_CLICK_LISTENER,
    GEO_FENCE_SWITCH_VALUE_CHANGE,
    EMAIL_CLICK,
    TERMS_AND_CONDITION_CLICK,
    GENERAL_CLICK,
    PRIVACY_POLICY;
}
