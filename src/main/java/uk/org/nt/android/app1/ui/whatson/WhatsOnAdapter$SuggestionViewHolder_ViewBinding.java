/*
 * Wires the three buttons of a suggestion card to the holder's handlers. The constructor finds
 * each required view in source and keeps it in a field. It gives each view a click listener that
 * calls onChangeFilters, onChangeLocation or onChangeDate on the target. unbind may run once,
 * after construction: it detaches each listener and drops the kept views and the target.
 */
package uk.org.nt.android.app1.ui.whatson;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class WhatsOnAdapter$SuggestionViewHolder_ViewBinding implements Unbinder {
  private WhatsOnAdapter.SuggestionViewHolder target;

  /**
   * Holds the filters button only so unbind can remove its listener; the next two fields do the
   * same for the location and date buttons.
   */
  private View view2131362582;

  private View view2131362583;

  private View view2131362580;

  public WhatsOnAdapter$SuggestionViewHolder_ViewBinding(
      final WhatsOnAdapter.SuggestionViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.suggestion_change_filters_button, "method 'onChangeFilters'");
    view2131362582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestion_change_location_button, "method 'onChangeLocation'");
    view2131362583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestion_change_date_button, "method 'onChangeDate'");
    view2131362580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeDate();
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated call throws, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362582.setOnClickListener(null);
    view2131362582 = null;
    view2131362583.setOnClickListener(null);
    view2131362583 = null;
    view2131362580.setOnClickListener(null);
    view2131362580 = null;
  }
}
