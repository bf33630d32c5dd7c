/*
 * Handles an incoming deep link by routing it through a delegate built over the app's link module
 * loader, then finishes so it never stays on screen.
 */
package uk.org.nt.android.app1.ui.deeplink;

import android.app.Activity;
import android.os.Bundle;

import uk.org.nt.android.app1.data.deeplink.AppDeepLinkModuleLoader;

public class DeepLinkActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new DeepLinkDelegate(new AppDeepLinkModuleLoader()).dispatchFrom(this);
    finish();
  }

}
