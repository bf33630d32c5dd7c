package uk.org.nt.android.app1.ui.base;

import Q.a_2;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.b_2;

/**
 * A dialog fragment that wraps a given {@link Dialog}.
 */
public class BaseDialogFragment extends b_2 {

  private Dialog mDialog;

  public static BaseDialogFragment newInstance(Dialog dialog) {
    return newInstance(dialog, true);
  }

  public static BaseDialogFragment newInstance(Dialog dialog, boolean isCancellable) {
    BaseDialogFragment fragment = new BaseDialogFragment();

    fragment.mDialog = dialog;
    fragment.setCancelable(isCancellable);

    return fragment;
  }

  @Override public a_2 getDefaultViewModelCreationExtras() {
    return androidx.lifecycle.e_2.a(this);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // mDialog is only set by newInstance and is not saved, so a fragment restored by the system
    // has none. Turning off showsDialog stops it from trying to display a null dialog.
    if (this.mDialog == null) {
      setShowsDialog(false);
    }
    return this.mDialog;
  }
}
