/*
 * Applies PlaceholderDrawable options for both the loading placeholder and the error state to the
 * inherited main image request builder.
 */
package uk.org.nt.android.app1.ui.image;

import androidx.fragment.app.Fragment;

import uk.org.nt.android.app1.ui.drawable.PlaceholderDrawable;

public class CarouselImageLoader extends ImageLoader {

  public CarouselImageLoader(Fragment fragment) {
    super(fragment);
    mImageRequestBuilder.placeholder(new PlaceholderDrawable(fragment.getActivity()))
            .error(new PlaceholderDrawable(fragment.getActivity()));
  }

}
