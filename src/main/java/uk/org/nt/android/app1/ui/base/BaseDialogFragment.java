/*
 * Shows a caller-supplied Dialog through the fragment manager: newInstance stores the dialog and
 * the cancel flag, and onCreateDialog hands back the stored dialog.
 */
package uk.org.nt.android.app1.ui.base;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment that wraps a given {@link Dialog}.
 */
public class BaseDialogFragment extends DialogFragment {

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

  @Override public CreationExtras getDefaultViewModelCreationExtras() {
    return CreationExtras.Empty.INSTANCE;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // With no stored dialog, as when the fragment was built without newInstance, dialog display is
    // switched off so no null dialog is shown.
    if (this.mDialog == null) {
      setShowsDialog(false);
    }
    return this.mDialog;
  }
}
