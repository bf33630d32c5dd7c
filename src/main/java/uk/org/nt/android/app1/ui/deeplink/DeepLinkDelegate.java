/*
 * Adapts the app's single deep-link module loader to the list of registries that the
 * DeepLinkDispatch base delegate expects, with one constructor per base-class overload. Each
 * constructor wraps the loader in a one-element list and forwards any map and callback arguments
 * unchanged.
 */
package uk.org.nt.android.app1.ui.deeplink;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Arrays;
import java.util.Map;

import uk.org.nt.android.app1.data.deeplink.AppDeepLinkModuleLoader;

public final class DeepLinkDelegate extends BaseDeepLinkDelegate {

  public DeepLinkDelegate(AppDeepLinkModuleLoader registry) {
    super(Arrays.asList(registry));
  }
  public DeepLinkDelegate(AppDeepLinkModuleLoader registry, Map<String,String> map) {
    super(Arrays.asList(registry), map);
  }
  public DeepLinkDelegate(AppDeepLinkModuleLoader registry, Map<String,String> map,
      Function0 handler) {
    super(Arrays.asList(registry), map, handler);
  }
  public DeepLinkDelegate(AppDeepLinkModuleLoader registry, Map<String,String> map,
      Function0 handler, Function3 firstOption, Function3 secondOption) {
    // The fourth base argument is passed as null, so callers of this overload have no way to
    // supply it.
    super(Arrays.asList(registry), map, handler, null, firstOption, secondOption);
  }
}
