/*
 * Connects a MyPlacesIntroFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's fields and wires four click handlers to fragment methods; unbind
 * reverses all of this. Click views are also kept here so their listeners can be removed later.
 * Construction must happen after the layout exists, and unbind may run only once per binding.
 */
package uk.org.nt.android.app1.ui.myplaces;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;

public class MyPlacesIntroFragment_ViewBinding implements Unbinder {
  private MyPlacesIntroFragment target;

  /**
   * These hold the four clickable views apart from the fragment's fields, so unbind can still
   * clear their listeners after nulling those fields.
   */
  private View mAddPlacesView;

  private View mSignInButtonView;

  private View mRegisterButtonView;

  private View mFindOutMoreButtonView;

  public MyPlacesIntroFragment_ViewBinding(final MyPlacesIntroFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, and the typed variant also
    // checks the view's class. The description string goes into that error message.
    target.mPlacesWannaGo = Utils.findRequiredView(source, R.id.placesWannaGo, "field 'mPlacesWannaGo'");
    target.mPlacesWannaGoMessage = Utils.findRequiredViewAsType(source, R.id.placesWannaGoMessage, "field 'mPlacesWannaGoMessage'", TextView.class);
    target.mPlacesWannaGoNumber = Utils.findRequiredViewAsType(source, R.id.placesWannaGoNumber, "field 'mPlacesWannaGoNumber'", TextView.class);
    target.mPlacesHaveBeen = Utils.findRequiredView(source, R.id.placesHaveBeen, "field 'mPlacesHaveBeen'");
    target.mPlacesHaveBeenMessage = Utils.findRequiredViewAsType(source, R.id.placesHaveBeenMessage, "field 'mPlacesHaveBeenMessage'", TextView.class);
    target.mPlacesHaveBeenNumber = Utils.findRequiredViewAsType(source, R.id.placesHaveBeenNumber, "field 'mPlacesHaveBeenNumber'", TextView.class);
    target.mMyPlacesTitle = Utils.findRequiredView(source, R.id.myPlacesTitle, "field 'mMyPlacesTitle'");
    target.mMyPlacesCopy = Utils.findRequiredViewAsType(source, R.id.myPlacesCopy, "field 'mMyPlacesCopy'", FeatureTextView.class);
    view = Utils.findRequiredView(source, R.id.addPlaces, "field 'mAddPlaces' and method 'addPlace'");
    target.mAddPlaces = view;
    mAddPlacesView = view;
    // The debouncing listener suppresses a repeat click that arrives right after one already
    // handled, then forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlace();
      }
    });
    view = Utils.findRequiredView(source, R.id.signInButton, "field 'mSignInButton' and method 'onSignInClick'");
    target.mSignInButton = view;
    mSignInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerButton, "field 'mRegisterButton' and method 'onRegisterClick'");
    target.mRegisterButton = view;
    mRegisterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.findOutMoreButton, "field 'mFindOutMoreButton' and method 'onFindOutMoreClick'");
    // The field needs a FeatureButton, so the found view is cast and type-checked here, while the
    // listener side keeps the plain View.
    target.mFindOutMoreButton = Utils.castView(view, R.id.findOutMoreButton, "field 'mFindOutMoreButton'", FeatureButton.class);
    mFindOutMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindOutMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyPlacesIntroFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout's views.
    target.mPlacesWannaGo = null;
    target.mPlacesWannaGoMessage = null;
    target.mPlacesWannaGoNumber = null;
    target.mPlacesHaveBeen = null;
    target.mPlacesHaveBeenMessage = null;
    target.mPlacesHaveBeenNumber = null;
    target.mMyPlacesTitle = null;
    target.mMyPlacesCopy = null;
    target.mAddPlaces = null;
    target.mSignInButton = null;
    target.mRegisterButton = null;
    target.mFindOutMoreButton = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous listener classes.
    mAddPlacesView.setOnClickListener(null);
    mAddPlacesView = null;
    mSignInButtonView.setOnClickListener(null);
    mSignInButtonView = null;
    mRegisterButtonView.setOnClickListener(null);
    mRegisterButtonView = null;
    mFindOutMoreButtonView.setOnClickListener(null);
    mFindOutMoreButtonView = null;
  }
}
