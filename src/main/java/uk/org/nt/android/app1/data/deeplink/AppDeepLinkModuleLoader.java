package uk.org.nt.android.app1.data.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.about.component.SimpleMarkUpContentActivity;

/**
 * Registry for all deep links in the app
 */
public final class AppDeepLinkModuleLoader implements Parser {

  public static final List<DeepLinkEntry> REGISTRY;

  static {
    // Unmodifiable, so code that iterates this shared static list cannot add or drop links.
    REGISTRY = Collections.unmodifiableList(Arrays.asList(
        new DeepLinkEntry("ntdaysout://help", DeepLinkEntry.Type.CLASS,
            SimpleMarkUpContentActivity.class, null),
        new DeepLinkEntry("ntdaysout://screen", DeepLinkEntry.Type.CLASS, HomeActivity.class, null)
    ));
  }

  /**
   * Walks REGISTRY in listed order and returns the first entry whose matches(url) is true. A url
   * that no entry accepts yields null.
   */
  @Override public DeepLinkEntry parseUri(final String url) {
    for (DeepLinkEntry link : REGISTRY) {
      if (link.matches(url)) {
        return link;
      }
    }

    return null;
  }
}
