package uk.org.nt.android.app1.ui.deeplink;

import X3.q_2;

import com.airbnb.deeplinkdispatch.a_2;

import java.util.Arrays;
import java.util.Map;

import uk.org.nt.android.app1.data.deeplink.AppDeepLinkModuleRegistry;

public final class DeepLinkDelegate extends a_2 {

  /**
   * Wraps the single registry in a list because the base class takes a list of registries.
   */
  public DeepLinkDelegate(AppDeepLinkModuleRegistry registry) {
    super(Arrays.asList(registry));
  }
  public DeepLinkDelegate(AppDeepLinkModuleRegistry registry, Map<String,String> map) {
    super(Arrays.asList(registry), map);
  }
  public DeepLinkDelegate(AppDeepLinkModuleRegistry registry, Map<String,String> map,
      X3.a_2 handler) {
    super(Arrays.asList(registry), map, handler);
  }
  public DeepLinkDelegate(AppDeepLinkModuleRegistry registry, Map<String,String> map,
      X3.a_2 handler, q_2 firstOption, q_2 secondOption) {
    // The base class's fourth argument is always null here.
    super(Arrays.asList(registry), map, handler, null, firstOption, secondOption);
  }
}
