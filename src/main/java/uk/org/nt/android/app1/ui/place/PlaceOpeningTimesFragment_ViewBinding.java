/*
 * Finds five required views in the given root view and assigns them to a
 * PlaceOpeningTimesFragment, then sets those fields back to null on unbind. The constructor must
 * run before the fragment reads the fields. unbind can run only once: it clears the stored target
 * first, so a second call throws IllegalStateException.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;

public class PlaceOpeningTimesFragment_ViewBinding implements Unbinder {
  private PlaceOpeningTimesFragment target;

  @UiThread
  public PlaceOpeningTimesFragment_ViewBinding(PlaceOpeningTimesFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class. The quoted field name only appears in that error message.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mPreviousDayButton = Utils.findRequiredViewAsType(source, R.id.previous_day_button, "field 'mPreviousDayButton'", ImageButton.class);
    target.mNextDayButton = Utils.findRequiredViewAsType(source, R.id.next_day_button, "field 'mNextDayButton'", ImageButton.class);
    target.mCurrentDateView = Utils.findRequiredViewAsType(source, R.id.current_date, "field 'mCurrentDateView'", FeatureTextView.class);
    target.mDaySelectionLayout = Utils.findRequiredViewAsType(source, R.id.day_selection_layout, "field 'mDaySelectionLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PlaceOpeningTimesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mPreviousDayButton = null;
    target.mNextDayButton = null;
    target.mCurrentDateView = null;
    target.mDaySelectionLayout = null;
  }
}
