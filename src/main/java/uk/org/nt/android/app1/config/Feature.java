/*
 * Describes a switchable feature: its lookup key, default value, title and explanation.
 */
package uk.org.nt.android.app1.config;

public interface Feature {

    String getKey();

    boolean getDefaultValue();

    String getTitle();

    String getExplanation();

}
