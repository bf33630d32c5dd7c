package uk.org.nt.android.app1.ui.widget.crouton;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import uk.org.nt.android.app1.R;

/**
 * A message shown at the top (or bottom) of the activity's content for a while, laid over it. A
 * duration of -1 keeps it until it is cancelled. Croutons shown together overlap, the one of
 * higher priority on top.
 */
public class Crouton {

    public static final Style STYLE_INFO = new Style(R.color.nt_primary);

    private static final int DEFAULT_DURATION = 3000;

    private static final List<Crouton> sShown = new ArrayList<>();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private final Activity mActivity;
    private final Runnable mHideRunnable = this::cancel;

    private View mView;
    private View mIconView;
    private TextView mTextView;
    private FrameLayout.LayoutParams mLayoutParams;
    private int mDuration = DEFAULT_DURATION;
    private boolean mFloating = true;
    private int mLayoutGravity = Gravity.TOP;
    private int mLeftMargin;
    private int mPriority;
    private boolean mAddedToContent;

    public Crouton(Activity activity) {
        mActivity = activity;
    }

    public static Crouton makeText(Activity activity, CharSequence text, Style style) {
        Crouton crouton = new Crouton(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        int iconSize = (int) (24 * density);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(ContextCompat.getColor(activity, style.backgroundColorResourceId));

        crouton.mIconView = new CroutonWarningView(activity);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.rightMargin = padding;
        layout.addView(crouton.mIconView, iconParams);

        crouton.mTextView = new TextView(activity);
        crouton.mTextView.setTextColor(Color.WHITE);
        crouton.mTextView.setText(text);
        layout.addView(crouton.mTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        crouton.mView = layout;
        return crouton;
    }

    public static Crouton makeText(Activity activity, int textResourceId, Style style) {
        return makeText(activity, activity.getString(textResourceId), style);
    }

    /**
     * Shows the text in a view of the screen's own layout instead, made visible on show and hidden
     * on cancel.
     */
    public static Crouton makeText(Activity activity, CharSequence text, Style style, TextView messageView) {
        Crouton crouton = new Crouton(activity);
        messageView.setText(text);
        crouton.mTextView = messageView;
        crouton.mView = messageView;
        return crouton;
    }

    /**
     * Cancels every crouton shown.
     */
    public static void cancelAll() {
        for (Crouton crouton : new ArrayList<>(sShown)) {
            crouton.cancel();
        }
    }

    /**
     * Cancels the croutons shown in the given activity.
     */
    public static void cancelAll(Activity activity) {
        for (Crouton crouton : new ArrayList<>(sShown)) {
            if (crouton.mActivity == activity) {
                crouton.cancel();
            }
        }
    }

    public View getView() {
        return mView;
    }

    public void setView(View view) {
        mView = view;
        mIconView = null;
        mTextView = null;
    }

    public void hideIcon() {
        if (mIconView != null) {
            mIconView.setVisibility(View.GONE);
        }
    }

    /**
     * In milliseconds; -1 shows it until it is cancelled.
     */
    public void setDuration(int duration) {
        mDuration = duration;
    }

    /**
     * A floating crouton is laid over the content; otherwise its view stays where it is and is
     * only made visible.
     */
    public void setFloating(boolean floating) {
        mFloating = floating;
    }

    /**
     * The gravity of the text within the crouton.
     */
    public void setGravity(int gravity) {
        if (mTextView != null) {
            mTextView.setGravity(gravity);
        }
    }

    /**
     * Where the crouton sits on the content, e.g. Gravity.TOP or Gravity.BOTTOM.
     */
    public void setLayoutGravity(int layoutGravity) {
        mLayoutGravity = layoutGravity;
    }

    public void setLeftMargin(int leftMargin) {
        mLeftMargin = leftMargin;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public void setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        mLayoutParams = layoutParams;
    }

    public void show() {
        if (sShown.contains(this)) {
            return;
        }
        if (mFloating && mView.getParent() == null) {
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            FrameLayout.LayoutParams params = mLayoutParams != null ? mLayoutParams
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = mLayoutGravity;
            params.leftMargin = mLeftMargin;
            content.addView(mView, content.getChildCount() - countShownAbove(content), params);
            mAddedToContent = true;
        }
        mView.setVisibility(View.VISIBLE);
        sShown.add(this);
        if (mDuration > 0) {
            sHandler.postDelayed(mHideRunnable, mDuration);
        }
    }

    public void cancel() {
        sHandler.removeCallbacks(mHideRunnable);
        if (!sShown.remove(this)) {
            return;
        }
        if (mAddedToContent) {
            ((ViewGroup) mView.getParent()).removeView(mView);
            mAddedToContent = false;
        } else {
            mView.setVisibility(View.GONE);
        }
    }

    /**
     * The croutons of higher priority already laid over this content, which stay drawn above.
     */
    private int countShownAbove(ViewGroup content) {
        int count = 0;
        for (Crouton crouton : sShown) {
            if (crouton.mAddedToContent && crouton.mView.getParent() == content && crouton.mPriority > mPriority) {
                count++;
            }
        }
        return count;
    }
}
