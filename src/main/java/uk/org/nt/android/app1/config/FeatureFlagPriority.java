/*
 * Marker annotation with no elements, retained only in source, so it is absent at run time.
 */
package uk.org.nt.android.app1.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface FeatureFlagPriority {
}
