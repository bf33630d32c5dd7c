/*
 * Empty class with no fields, methods or annotations of its own.
 */
package uk.org.nt.android.app1.data.deeplink;

public class AppDeepLinkModule {
}
