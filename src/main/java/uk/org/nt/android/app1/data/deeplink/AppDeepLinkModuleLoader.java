package uk.org.nt.android.app1.data.deeplink;

import com.airbnb.deeplinkdispatch.b;
import com.airbnb.deeplinkdispatch.e;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.about.component.SimpleMarkUpContentActivity;

/**
 * Registry for all deep links in the app
 */
public final class AppDeepLinkModuleLoader implements e {

  public static final List<b> REGISTRY;

  static {
    // Unmodifiable, so code that iterates this shared static list cannot add or drop links.
    REGISTRY = Collections.unmodifiableList(Arrays.asList(
        new b("ntdaysout://help", b.a.CLASS,
            SimpleMarkUpContentActivity.class, null),
        new b("ntdaysout://screen", b.a.CLASS, HomeActivity.class, null)
    ));
  }

  /**
   * Walks REGISTRY in listed order and returns the first entry whose f(url) is true. A url that no
   * entry accepts yields null.
   */
  @Override public b parseUri(final String url) {
    for (b link : REGISTRY) {
      if (link.f(url)) {
        return link;
      }
    }

    return null;
  }
}
