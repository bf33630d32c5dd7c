/*
 * Builds a bottom action sheet from its arguments: an optional header title and a list of items
 * labelled by string resource ids or plain strings, each with an optional icon. onCreate reads and
 * checks the arguments and picks the listener, which is the parent fragment when nested and the
 * activity otherwise. onCreateView adds one view per item, tags each one with its title resource
 * id, and sends taps to the listener. After the first layout it fades in the background and status
 * bar while the items slide up from below. The host calls startDisappearingAnimation to play the
 * reverse.
 */
package uk.org.nt.android.app1.ui.place;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;

public class ActionSheetFragment extends Fragment {
    public static final String TAG = "ACTION_SHEET_FRAGMENT";

    /**
     * Argument key for the header's string resource id; getInt yields 0 when it is absent.
     */
    public static final String ACTION_TITLE_PARAMETER = "ACTION_TITLE_PARAMETER";
    /**
     * Argument key for an int array of drawable ids, indexed in step with the titles; an entry of
     * 0 means that item has no icon.
     */
    public static final String ICON_IDS_PARAMETER = "ICON_IDS_PARAMETER";
    /**
     * Argument key for the string resource ids of the items; when present these take precedence
     * over TITLE_STRINGS_PARAMETER for labels and the item count.
     */
    public static final String TITLE_IDS_PARAMETER = "TITLE_IDS_PARAMETER";
    /**
     * Argument key for plain-string labels, read only when TITLE_IDS_PARAMETER is absent.
     */
    public static final String TITLE_STRINGS_PARAMETER = "TITLE_STRINGS_PARAMETER";

    @BindView(R.id.content)
    View mContent;
    @BindView(R.id.content_fragment_action_sheet_items)
    LinearLayout mItemsArea;

    private int mActionTitle = 0;
    private int[] mIconIds;
    private int[] mTitleIds;
    private String[] mTitles;
    /**
     * Resolved once in onCreate; a parent fragment takes precedence over the activity.
     */
    private OnActionSelectedListener mOnActionSelectedListener;
    /**
     * Kept so that onDestroy can clear the views bound in onCreateView.
     */
    private Unbinder unbinder;

    /**
     * Keeps the overlay colour's RGB and scales only its alpha by factor (0 to 1); for example, an
     * overlay alpha of 200 and a factor of 0.25 gives alpha 50, and the int cast truncates
     * fractions.
     */
    @TargetApi(21)
    private void animateStatusBarColor(float factor) {
        // Animator updates can still arrive after the fragment is detached, when getContext and
        // getActivity are no longer usable, so those frames are skipped.
        if (isAdded()) {

            // Get the overlay color from resources
            int color = androidx.core.content.ContextCompat.getColor(getContext(), R.color.action_sheet_overlay);
            // Get the separate colors that make up the color
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            // Get the alpha (transparency) of color and scale it by the factor
            int a = (int) (factor * Color.alpha(color));
            // Create a new color with all the now scaled components
            color = Color.argb(a, r, g, b);
            // Update the UI with this color
            getActivity().getWindow().setStatusBarColor(color);

        }
    }

    /**
     * Must run after layout, because the items start one full measured height below their resting
     * place (getHeight) and slide to 0 while the background alpha rises from 0 to 255.
     */
    private void startAppearingAnimation() {
        mContent.setVisibility(View.VISIBLE);

        Drawable background = mContent.getBackground();
        long duration = getResources().getInteger(R.integer.animation_duration);

        // Fade the background drawable.
        ValueAnimator backgroundFadeAnimator = ObjectAnimator.ofInt(background, "Alpha", 0, 255).setDuration(duration);

        // Slide the action sheet from the bottom.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(mItemsArea, "TranslationY", mItemsArea.getHeight(), 0f).setDuration(duration);
        // Decelerating makes the sheet move fast at first and settle gently.
        slideAnimator.setInterpolator(new DecelerateInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.playTogether(backgroundFadeAnimator, slideAnimator);
        // The fade's fraction drives the status bar, so it darkens in step with the background.
        backgroundFadeAnimator.addUpdateListener(valueAnimator -> animateStatusBarColor(valueAnimator.getAnimatedFraction()));

        set.start();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty extras, so ViewModel factories used through this fragment receive none of
        // the defaults a fragment normally supplies, such as its arguments.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Mirrors the header's string resource as the host activity's title.
        getActivity().setTitle(mActionTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check if arguments are properly set.
        if (getArguments() == null) {
            // Fails at creation when no arguments bundle was set at all.
            throw new IllegalArgumentException("Provide a list of titles and icons for the ActionSheet");
        }

        // Get the parameters we need for the call.
        mActionTitle = getArguments().getInt(ACTION_TITLE_PARAMETER);
        mIconIds = getArguments().getIntArray(ICON_IDS_PARAMETER);
        mTitleIds = getArguments().getIntArray(TITLE_IDS_PARAMETER);
        mTitles = getArguments().getStringArray(TITLE_STRINGS_PARAMETER);

        // Title ids, titles or an action title must be provided.
        if (mTitleIds == null && mTitles == null && mActionTitle == 0) {
            throw new IllegalArgumentException("Provide a list of titles ids or titles for the ActionSheet");
        }

        // To handle the case of fragments call onActionSelected from nested fragment rather than the parent.
        if (getParentFragment() == null) {
            if (!(getActivity() instanceof OnActionSelectedListener)) {
                throw new IllegalStateException("Parent fragment or activity must implement OnActionSelectedListener interface");
            } else {
                mOnActionSelectedListener = (OnActionSelectedListener) getActivity();
            }
        } else {
            if (!(getParentFragment() instanceof OnActionSelectedListener)) {
                throw new IllegalStateException("Parent fragment or activity must implement OnActionSelectedListener interface");
            } else {
                mOnActionSelectedListener = (OnActionSelectedListener) getParentFragment();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.action_sheet_fragment, container, false);
        // Binding must come first, because mItemsArea and mContent are used just below.
        unbinder = ButterKnife.bind(this, view);

        TextView actionButton;
        int itemsCount;

        // Display action title
        actionButton = (TextView) inflater.inflate(R.layout.action_sheet_action_title, mItemsArea, false);
        // The header is always added as the first child, ahead of every item.
        actionButton.setText(mActionTitle);
        mItemsArea.addView(actionButton);

        // Adding all views needed by dynamically loading titles and icons in place.
        itemsCount = mTitleIds != null ? mTitleIds.length : mTitles.length;
        for (int i = 0; i < itemsCount; i++) {
            actionButton = (TextView) inflater.inflate(R.layout.action_sheet_item, mItemsArea, false);

            // Set the title of the button.
            if (mTitleIds != null) {
                // An int is treated as a string resource id, while the branch below sets the
                // literal text.
                actionButton.setText(mTitleIds[i]);
            } else {
                actionButton.setText(mTitles[i]);
            }

            // Attach the associated icon if exists.
            if (mIconIds != null && mIconIds[i] != 0) {
                // Puts the icon in the start (left) slot at its intrinsic size.
                actionButton.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(getContext(), mIconIds[i]), null, null, null);
            }

            // Set the tag as the value associated to the button and the click listener.
            actionButton.setTag(mTitleIds[i]);
            // The reported action id is the item's title resource id, read back from the tag; for
            // example, with title ids {R.string.a, R.string.b}, tapping the second item reports
            // R.string.b.
            actionButton.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    int actionId = (int) v.getTag();
                    mOnActionSelectedListener.onActionSelected(actionId);
                }
            });

            mItemsArea.addView(actionButton);
        }

        // Waits for the first layout so that getHeight returns the measured height. The listener
        // is removed after one call, because otherwise every later relayout would restart the
        // appearing animation.
        mContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                startAppearingAnimation();
                mContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mContent.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // A tap on the dimmed area counts as a back press, so the sheet closes without
                // calling the listener.
                getActivity().onBackPressed();
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unbinder stays null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Reverses the appearing animation: alpha goes from 255 to 0, the items slide down by their
     * own height, and the status bar factor runs from 1 to 0 as 1 minus the fraction.
     * ActionSheetActivity.finish calls this and then waits the same animation_duration before
     * closing.
     */
    public void startDisappearingAnimation() {
        Drawable background = mContent.getBackground();
        long duration = getResources().getInteger(R.integer.animation_duration);

        // Fade the background drawable.
        ValueAnimator backgroundFadeAnimator = ObjectAnimator.ofInt(background, "Alpha", 255, 0).setDuration(duration);

        // Slide the action sheet to the bottom.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(mItemsArea, "TranslationY", 0f, mItemsArea.getHeight()).setDuration(duration);
        slideAnimator.setInterpolator(new DecelerateInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.playTogether(backgroundFadeAnimator, slideAnimator);
        backgroundFadeAnimator.addUpdateListener(valueAnimator -> animateStatusBarColor(1 - valueAnimator.getAnimatedFraction()));

        set.start();

    }

    /**
     * Receives the title resource id of the tapped item.
     */
    public interface OnActionSelectedListener {
        void onActionSelected(int actionId);
    }
}
