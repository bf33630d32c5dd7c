/*
 * Lists the app's feature flags as enum constants, each carrying a remote-config key, a title, an
 * explanation and a default value. FORCE_UPDATE is currently the only constant, and it defaults to
 * true.
 */
package uk.org.nt.android.app1.config;

public enum FeatureFlag implements Feature {

    FORCE_UPDATE("feature_force_update", "Force Update", "Show force update dialog", true),

    /**
     * The lone semicolon ends the constant list, so new constants can be added above it without
     * editing this line.
     */
    ;

    private final String key;

    private final String title;

    private final String explanation;

    private final boolean defaultValue;

    @Override
    public boolean getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public String getExplanation() {
        return explanation;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Three-argument form for flags that should default to false.
     */
    FeatureFlag(String key, String title, String explanation) {
        this(key, title, explanation, false);
    }

    FeatureFlag(String key, String title, String explanation, boolean defaultValue) {
        this.key = key;
        this.title = title;
        this.explanation = explanation;
        this.defaultValue = defaultValue;
    }
}
