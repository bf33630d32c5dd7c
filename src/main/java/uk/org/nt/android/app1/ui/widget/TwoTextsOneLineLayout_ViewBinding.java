/*
 * Assigns the left and right text views of a TwoTextsOneLineLayout from their ids, requiring each
 * to be a TextView, and unbind clears them; a binding can be unbound only once.
 */
package uk.org.nt.android.app1.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class TwoTextsOneLineLayout_ViewBinding implements Unbinder {
  private TwoTextsOneLineLayout target;

  public TwoTextsOneLineLayout_ViewBinding(TwoTextsOneLineLayout target) {
    this(target, target);
  }

  public TwoTextsOneLineLayout_ViewBinding(TwoTextsOneLineLayout target, View source) {
    this.target = target;

    // Fails with the quoted field name if either id is missing or its view is not a TextView.
    target.mLeftTextView = Utils.findRequiredViewAsType(source, R.id.left_text_view, "field 'mLeftTextView'", TextView.class);
    target.mRightTextView = Utils.findRequiredViewAsType(source, R.id.right_text_view, "field 'mRightTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoTextsOneLineLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftTextView = null;
    target.mRightTextView = null;
  }
}
