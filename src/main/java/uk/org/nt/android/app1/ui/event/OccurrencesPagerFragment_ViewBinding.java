/*
 * Looks up the fragment's five view fields by id in the inflated view. findRequiredViewAsType
 * fails with the quoted field name when a view is missing or has the wrong type. unbind clears the
 * same five fields. The fragment keeps the returned instance as its unbinder.
 */
package uk.org.nt.android.app1.ui.event;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;

public class OccurrencesPagerFragment_ViewBinding implements Unbinder {
  private OccurrencesPagerFragment target;

  public OccurrencesPagerFragment_ViewBinding(OccurrencesPagerFragment target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.occ_days_pager, "field 'mPager'", ViewPager.class);
    target.mPreviousDayButton = Utils.findRequiredViewAsType(source, R.id.occ_previous_button, "field 'mPreviousDayButton'", ImageButton.class);
    target.mNextDayButton = Utils.findRequiredViewAsType(source, R.id.occ_next_button, "field 'mNextDayButton'", ImageButton.class);
    target.mCurrentDateView = Utils.findRequiredViewAsType(source, R.id.occ_current_date_view, "field 'mCurrentDateView'", FeatureTextView.class);
    target.mDaySelectionLayout = Utils.findRequiredViewAsType(source, R.id.occ_day_selection_layout, "field 'mDaySelectionLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    OccurrencesPagerFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mPreviousDayButton = null;
    target.mNextDayButton = null;
    target.mCurrentDateView = null;
    target.mDaySelectionLayout = null;
  }
}
