/*
 * Supplies one shared TextFormatter per Singleton-scoped component, built from the Context the
 * graph already provides.
 */
package uk.org.nt.android.app1.ui;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import uk.org.nt.android.app1.util.TextFormatter;

@dagger.Module
public class UiModule {

    @Singleton
    @Provides
    TextFormatter provideTextFormatter(Context context) {
        return new TextFormatter(context);
    }

}
