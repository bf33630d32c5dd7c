/*
 * Binds WhatsOnNoLocationView's toolbar container and change-location button on top of the parent
 * class's bindings, and routes button clicks to onChangeLocationClick. unbind undoes this before
 * delegating to the parent.
 */
package uk.org.nt.android.app1.ui.whatson;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.search.SearchBackgroundMessageView_ViewBinding;
import uk.org.nt.android.app1.ui.widget.FeatureButton;

public class WhatsOnNoLocationView_ViewBinding extends SearchBackgroundMessageView_ViewBinding {
  private WhatsOnNoLocationView target;

  private View changeLocationView;

  /**
   * Uses the view itself as the source to search.
   */
  public WhatsOnNoLocationView_ViewBinding(WhatsOnNoLocationView target) {
    this(target, target);
  }

  public WhatsOnNoLocationView_ViewBinding(final WhatsOnNoLocationView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so both fields are
    // non-null after construction.
    target.mToolbarTitleContainer = Utils.findRequiredViewAsType(source, R.id.toolbarTitleContainer, "field 'mToolbarTitleContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.changeLocationBtn, "field 'mChangeLocationButton' and method 'onChangeLocationClick'");
    target.mChangeLocationButton = Utils.castView(view, R.id.changeLocationBtn, "field 'mChangeLocationButton'", FeatureButton.class);
    changeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeLocationClick();
      }
    });
  }

  @Override
  public void unbind() {
    WhatsOnNoLocationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleContainer = null;
    target.mChangeLocationButton = null;

    // No null check is needed because the constructor always sets changeLocationView. Own bindings
    // are cleared before super.unbind.
    changeLocationView.setOnClickListener(null);
    changeLocationView = null;

    super.unbind();
  }
}
