/*
 * Builds a modal alert from string resource ids carried in the fragment arguments and reports
 * button taps to a listener set by the caller. newInstance packs the title, body and button ids,
 * plus any extra arguments, into one Bundle. onCreateDialog reads them back, inflates the
 * title/body layout and adds a button only where its id is non-zero. A tap hands the listener a
 * new Bundle holding just the NetworkError taken from the arguments, so the caller can branch on
 * the error. show adds the fragment with a commit that tolerates state loss, and logs instead of
 * throwing when the transaction is refused.
 */
package uk.org.nt.android.app1.ui.signin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import timber.log.Timber;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.auth.NetworkError;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;

/**
 * {@link DialogFragment} that configures the title, body, and button texts via the {@link Bundle} arguments, returning the result via
 * a delegate (listener).
 */
public class NTAlertDialogFragment extends DialogFragment {

    /**
     * Receives the tapped button; the Bundle holds only ERROR_ARG, which is null when no error was
     * passed in.
     */
    public interface OnNTAlertDialogClickListener {
        void onPositiveClick(Bundle arguments);

        void onNegativeClick(Bundle arguments);
    }

    /**
     * Optional boolean; when it is absent the title is shown.
     */
    public static final String SHOW_TITLE_ARG = "showTitle";

    public static final String TITLE_ARG = "title";

    public static final String BODY_ARG = "body";

    public static final String POSITIVE_ARG = "positiveButton";

    public static final String NEGATIVE_ARG = "negativeButton";

    /**
     * Key for a Serializable NetworkError that is copied back out to the listener on every tap.
     */
    public static final String ERROR_ARG = "error";

    /**
     * Plain field that is not stored in the arguments, so a recreated instance has no listener
     * until setListener is called again, and taps then do nothing.
     */
    private OnNTAlertDialogClickListener listener;

    private NetworkError error;

    /**
     * Wraps only the error and not the other arguments, so the listener sees a Bundle with one
     * key.
     */
    private Bundle generateBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ERROR_ARG, error);
        return bundle;
    }

    public static NTAlertDialogFragment newInstance(@StringRes int titleRes, @StringRes int bodyRes,
            @StringRes int positiveTextRes, @StringRes int negativeTextRes) {
        return newInstance(titleRes, bodyRes, positiveTextRes, negativeTextRes, null);
    }

    /**
     * Extra args are merged after the four ids, so a key in args such as TITLE_ARG overrides the
     * id passed here.
     */
    public static NTAlertDialogFragment newInstance(@StringRes int titleRes, @StringRes int bodyRes,
            @StringRes int positiveTextRes, @StringRes int negativeTextRes, Bundle args) {
        NTAlertDialogFragment fragment = new NTAlertDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(TITLE_ARG, titleRes);
        arguments.putInt(BODY_ARG, bodyRes);
        arguments.putInt(POSITIVE_ARG, positiveTextRes);
        arguments.putInt(NEGATIVE_ARG, negativeTextRes);
        if (args != null) {
            arguments.putAll(args);
        }
        fragment.setArguments(arguments);

        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // The error is restored from the arguments each time the dialog is built, so taps still
        // report it after the fragment is recreated.
        error = (NetworkError) arguments.getSerializable(ERROR_ARG);
        boolean showTitle = arguments.getBoolean(SHOW_TITLE_ARG, true);
        int titleRes = arguments.getInt(TITLE_ARG);
        int bodyRes = arguments.getInt(BODY_ARG);
        int positiveButtonRes = arguments.getInt(POSITIVE_ARG);
        int negativeButtonRes = arguments.getInt(NEGATIVE_ARG);

        View titleBodyView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_title_body, null);
        FeatureTextView title = (FeatureTextView) titleBodyView.findViewById(R.id.ntTitleBodyDialogTitle);
        FeatureTextView body = (FeatureTextView) titleBodyView.findViewById(R.id.ntTitleBodyDialogBody);

        // A zero id means no title: newInstance(0, body, 0, neg) hides the title view, and so does
        // SHOW_TITLE_ARG set to false.
        if (!showTitle || titleRes == 0) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(titleRes);
        }

        body.setText(bodyRes);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(titleBodyView);

        // A zero button id adds no button, so newInstance(0, body, 0, neg) gives a dialog with
        // only a negative button; AlertDialog dismisses itself after either tap.
        if (positiveButtonRes != 0) {
            builder.setPositiveButton(positiveButtonRes, (dialog, which) -> {
                if (listener != null) {
                    listener.onPositiveClick(generateBundle());
                }
            });
        }

        if (negativeButtonRes != 0) {
            builder.setNegativeButton(negativeButtonRes, (dialog, which) -> {
                if (listener != null) {
                    listener.onNegativeClick(generateBundle());
                }
            });
        }
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stops a touch outside the dialog from dismissing it; the dialog already exists here
        // because DialogFragment builds it before onCreateView.
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setListener(OnNTAlertDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after onSaveInstanceState; any
        // IllegalStateException that is still raised is logged, and the dialog is simply not
        // shown.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
            Timber.i("[DIALOG] Showing dialog: %s", tag);
        } catch (IllegalStateException e) {
            Timber.i("[DIALOG] Not Showing dialog: %s", tag);
        }
    }
}
