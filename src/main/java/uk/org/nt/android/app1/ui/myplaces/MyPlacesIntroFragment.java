package uk.org.nt.android.app1.ui.myplaces;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.CustomViewTarget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.GlideApp;
import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.api.auth.NetworkError;
import uk.org.nt.android.app1.data.api.personalisation.UpdateUserFavouredPlacesTask;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.about.base.BaseAboutFragment;
import uk.org.nt.android.app1.ui.about.component.SimpleMarkUpContentActivity;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.drawable.CenterCropDrawable;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.ui.myplaces.viewmodel.MyPlacesIntroViewModel;
import uk.org.nt.android.app1.ui.signin.SignInActivity;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.WebUtils;

/**
 * A fragment that shows the introduction for My Places section, that informs the user about the purpose
 * of My Places screen. Also contains a section with dynamic content related to particular user favourite places.
 * <p>
 * <p class="note"><b>Note:</b> the UI of this fragment contains kind of captivating transitions of images and number of
 * places added by the user.
 */
public class MyPlacesIntroFragment
        extends BaseAboutFragment
        implements androidx.loader.app.LoaderManager.LoaderCallbacks<Cursor>,
        UpdateUserFavouredPlacesTask.OnUpdateFavouredPlacesCompleteListener {

    /**
     * String used by the back stack to tag this fragment.
     */
    public static final String TAG = "MyPlacesIntroFragment";

    private static final int INTRO_STATE_NO_MERGE = 0;
    private static final int INTRO_STATE_MERGE_PENDING = 1;
    private static final int INTRO_STATE_LOGGED_IN = 2;

    /**
     * This is in milliseconds and used for every TransitionDrawable cross-fade. Other durations
     * come from platform config.
     */
    private static final int INTRO_FADE_ANIMATION_DURATION = 1000;

    private static final int SIGN_IN_REQUEST = 357;
    /**
     * These loader ids must match the cases in onCreateLoader and onLoadFinished. Any other id
     * throws in onCreateLoader.
     */
    private static final int VISITED_PLACES_LOADER = 0;
    private static final int WANT_TO_GO_PLACES_LOADER = 1;
    /**
     * One interpolator is shared by every fade in this fragment.
     */
    private final Interpolator mInterpolator = new AccelerateInterpolator();
    @BindView(R.id.addPlaces)
    protected View mAddPlaces;
    @BindView(R.id.findOutMoreButton)
    protected FeatureButton mFindOutMoreButton;
    @BindView(R.id.myPlacesCopy)
    protected FeatureTextView mMyPlacesCopy;
    @BindView(R.id.myPlacesTitle)
    protected View mMyPlacesTitle;
    @BindView(R.id.placesHaveBeen)
    protected View mPlacesHaveBeen;
    @BindView(R.id.placesHaveBeenMessage)
    protected TextView mPlacesHaveBeenMessage;
    @BindView(R.id.placesHaveBeenNumber)
    protected TextView mPlacesHaveBeenNumber;
    @BindView(R.id.placesWannaGo)
    protected View mPlacesWannaGo;
    @BindView(R.id.placesWannaGoMessage)
    protected TextView mPlacesWannaGoMessage;
    @BindView(R.id.placesWannaGoNumber)
    protected TextView mPlacesWannaGoNumber;
    @BindView(R.id.registerButton)
    protected View mRegisterButton;
    @BindView(R.id.signInButton)
    protected View mSignInButton;
    @Inject
    UserPlaceManager userPlaceManager;
    @Inject
    AdobeAnalytics mAdobeAnalytics;
    private ImageLoader mImageLoader;
    private MyPlacesIntroViewModel viewModel;

    /**
     * Sets the background of the view including one Drawable as image and another one as overlay.
     * If the intro transition has already happened the overlay is faded in.
     *
     * @param view            View that should receive the background.
     * @param imageDrawable   Drawable to show as background for the view.
     * @param overlayDrawable Drawable to show as overlay for the view.
     */
    private void afterImageLoaded(@NonNull View view, Drawable imageDrawable, @NonNull Drawable overlayDrawable) {
        // Layer order matters. Index 0 is drawn first, with the overlay on top. animateDrawable
        // fades the last layer, so the overlay must stay last.
        Drawable[] layers = new Drawable[2];

        layers[0] = new CenterCropDrawable(imageDrawable);
        layers[1] = overlayDrawable;

        LayerDrawable layerDrawable = new LayerDrawable(layers);
        view.setBackground(layerDrawable);

        // once the intro transition has happened, fade the overlay in directly
        if (viewModel.isTransitionHappened()) {
            // ofInt on "Alpha" drives Drawable.setAlpha over its 0 to 255 range.
            ObjectAnimator animator = ObjectAnimator.ofInt(overlayDrawable, "Alpha", 0, 255);
            animator.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
            animator.start();
        }
    }

    /**
     * Animates the overlay into the view
     *
     * @param drawable image that will support the transition animation.
     * @param duration duration in milliseconds.
     */
    private void animateDrawable(Drawable drawable, long duration) {
        if (drawable == null) {
            return;
        }

        // Placeholder backgrounds are TransitionDrawables and always use the fixed intro duration,
        // ignoring the duration argument. Loaded images are LayerDrawables whose top overlay layer
        // fades from 0 to 255.
        if (drawable instanceof TransitionDrawable) {
            ((TransitionDrawable) drawable).startTransition(INTRO_FADE_ANIMATION_DURATION);
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layer = ((LayerDrawable) drawable);
            int index = layer.getNumberOfLayers() - 1;
            ObjectAnimator animator = ObjectAnimator.ofInt(layer.getDrawable(index), "Alpha", 0, 255);
            animator.setDuration(duration);
            animator.start();
        }
    }

    /**
     * Animates into the image of the places that need to be dynamic
     */
    private void animatePlacesImagesOverlays() {
        // This can run from a delayed post after the view is destroyed.
        if (getView() == null) {
            return;
        }

        // Animate the images
        long fadeInDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        long mShortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        animateDrawable(mPlacesHaveBeen.getBackground(), fadeInDuration);
        animateDrawable(mPlacesWannaGo.getBackground(), fadeInDuration);

        // Animate the messages
        Animator haveBeenAlphaNumber = ObjectAnimator.ofFloat(mPlacesHaveBeenNumber, "Alpha", 0f, 1f)
                .setDuration(fadeInDuration);
        haveBeenAlphaNumber.setInterpolator(mInterpolator);
        Animator haveBeenAlphaMessage = ObjectAnimator.ofFloat(mPlacesHaveBeenMessage, "Alpha", 0f, 1f)
                .setDuration(fadeInDuration);
        // Each message starts one short animation time after its number.
        haveBeenAlphaMessage.setStartDelay(mShortAnimTime);
        haveBeenAlphaMessage.setInterpolator(mInterpolator);

        Animator wannaGoAlphaNumber = ObjectAnimator.ofFloat(mPlacesWannaGoNumber, "Alpha", 0f, 1f)
                .setDuration(fadeInDuration);
        wannaGoAlphaNumber.setInterpolator(mInterpolator);
        Animator wannaGoAlphaMessage = ObjectAnimator.ofFloat(mPlacesWannaGoMessage, "Alpha", 0f, 1f)
                .setDuration(fadeInDuration);
        wannaGoAlphaMessage.setInterpolator(mInterpolator);
        wannaGoAlphaMessage.setStartDelay(mShortAnimTime);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                haveBeenAlphaNumber,
                haveBeenAlphaMessage,
                wannaGoAlphaNumber,
                wannaGoAlphaMessage
        );
        set.start();
    }

    /**
     * Checks if we have everything needed to run the transitions
     */
    private void checkDataAndStartTransition() {
        // is the view rendered
        if (viewModel.isViewRendered()
                // Has the transition happened
                && !viewModel.isTransitionHappened()
                // is transition running
                && !viewModel.isTransitionHappening()
                // We got the wannaGo loaded
                && viewModel.isWantToGoLoaded()
                // We got the beenThere loaded
                && viewModel.isBeenThereLoaded()) {
            // This is called from both onPreDraw and onLoadFinished, so whichever of the first
            // draw and the two loader results comes last starts the intro. The running and
            // happened flags stop a second start.
            startTransition();
        }
    }

    /**
     * Obtains the view state for My Places page.
     */
    private
    @MyPlacesViewState
    int generateViewState() {
        // Login is checked first, so a signed-in user never sees the merge-pending state even when
        // a merge is required.
        if (LoginManager.getInstance().isLoggedIn()) {
            return INTRO_STATE_LOGGED_IN;
        } else if (userPlaceManager.requiresMerge()) {
            return INTRO_STATE_MERGE_PENDING;
        } else {
            return INTRO_STATE_NO_MERGE;
        }
    }

    /**
     * Handles the click on the visited or wannaGo places
     *
     * @param view the view being clicked
     */
    private void handleOnClick(final View view) {

        Bundle extras = new Bundle();
        // The view with this id opens section 1, and every other view opens section 0.
        if (view.getId() != R.id.placesWannaGo) {
            extras.putInt("SECTION", 0);
        } else {
            extras.putInt("SECTION", 1);
        }
        Intent intent = new Intent(getActivity(), MyPlacesActivity.class).putExtras(extras);
        startActivity(intent);
        // This must come right after startActivity to replace the default window animation.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_partial);
    }

    /**
     * Loads the wanna go image
     */
    private void loadWannaGoImage(PlaceItem mPlaceItem) {
        // set a placeholder as overlay
        Drawable overlayDrawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.image_overlay).mutate();
        // mutate() above gives this overlay its own state, so setting alpha 0 does not affect
        // other drawables from the same resource. The overlay stays hidden until it is faded in.
        overlayDrawable.setAlpha(0);

        loadImage(overlayDrawable, mPlaceItem.getHeroImage(), mPlacesWannaGo);
    }

    /**
     * Loads the visited image
     */
    private void loadHaveBeenImage(PlaceItem mPlaceItem) {
        // set a placeholder as overlay
        Drawable overlayDrawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.image_overlay).mutate();
        overlayDrawable.setAlpha(0);

        loadImage(overlayDrawable, mPlaceItem.getHeroImage(), mPlacesHaveBeen);
    }

    /**
     * Update the state of the view.
     */
    private void updateViewState(@MyPlacesViewState Integer viewState) {
        // The switch unboxes the Integer, so a null state throws NullPointerException.
        switch (viewState) {
            case INTRO_STATE_NO_MERGE:
                // Focus moves down from the copy to the find-out-more button in the signed-out
                // states, and to add places when signed in.
                mMyPlacesCopy.setNextFocusDownId(R.id.find_out_more_button);
                mMyPlacesCopy.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                mMyPlacesCopy.setText(R.string.my_places_copy_logged_out);
                mAddPlaces.setVisibility(View.GONE);
                mSignInButton.setVisibility(View.VISIBLE);
                mRegisterButton.setVisibility(View.VISIBLE);
                mFindOutMoreButton.setVisibility(View.VISIBLE);
                setUnderlinedButtonView();
                break;

            case INTRO_STATE_MERGE_PENDING:
                mMyPlacesCopy.setNextFocusDownId(R.id.find_out_more_button);
                mMyPlacesCopy.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                mMyPlacesCopy.setText(R.string.my_places_copy_merge_pending);
                mAddPlaces.setVisibility(View.GONE);
                mSignInButton.setVisibility(View.VISIBLE);
                mRegisterButton.setVisibility(View.VISIBLE);
                mFindOutMoreButton.setVisibility(View.VISIBLE);
                setUnderlinedButtonView();
                break;

            case INTRO_STATE_LOGGED_IN:
                mMyPlacesCopy.setNextFocusDownId(R.id.add_places);
                mMyPlacesCopy.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                mMyPlacesCopy.setText(R.string.my_places_copy_logged_in);
                mSignInButton.setVisibility(View.GONE);
                mRegisterButton.setVisibility(View.GONE);
                mFindOutMoreButton.setVisibility(View.GONE);
                mAddPlaces.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets the visited places view to its placeholder background and message
     */
    private void updateHaveBeenCount(Integer viewState) {
        // Only a value of 0 resets the view.
        if (viewState == 0) {
            // Hide the text
            mPlacesHaveBeenNumber.setText("");
            // Update the message
            mPlacesHaveBeenMessage.setText(getString(R.string.my_places_have_been_empty));

            // Prepare the TransitionDrawable to start the transition
            Drawable[] layers = new Drawable[2];
            layers[0] = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.my_places_have_been_bg_1);
            layers[1] = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.my_places_have_been_bg_2);

            // A TransitionDrawable first shows layer 0. startTransition cross-fades it to layer 1.
            TransitionDrawable transition = new TransitionDrawable(layers);

            mPlacesHaveBeen.setBackground(transition);

            // start straight away if the intro transition already ran
            if (viewModel.isTransitionHappened()) {
                transition.startTransition(INTRO_FADE_ANIMATION_DURATION);
            }

            // Placeholder tiles are not clickable. Only setVisitedPlacesEnabled adds a listener.
            mPlacesHaveBeen.setOnClickListener(null);
        }
    }

    /**
     * Resets the wannaGo places view to its placeholder background and message
     */
    private void updateWannaGoCount(Integer viewState) {
        if (viewState == 0) {

            // Hide the text
            mPlacesWannaGoNumber.setText("");
            // Update the message
            mPlacesWannaGoMessage.setText(getString(R.string.my_places_want_to_go_empty));

            // Prepare the TransitionDrawable to start the transition
            Drawable[] mLayers1 = new Drawable[2];
            mLayers1[0] = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.my_places_want_to_go_bg_1);
            mLayers1[1] = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.my_places_want_to_go_bg_2);

            TransitionDrawable transition = new TransitionDrawable(mLayers1);
            mPlacesWannaGo.setBackground(transition);

            // start straight away if the intro transition already ran
            if (viewModel.isTransitionHappened()) {
                transition.startTransition(INTRO_FADE_ANIMATION_DURATION);
            }

            // Placeholder tiles are not clickable. Only setWantToGoPlacesEnabled adds a listener.
            mPlacesWannaGo.setOnClickListener(null);
        }
    }

    /**
     * Loads the image of a place into one of the views
     *
     * @param target     overlay drawn above the loaded image
     * @param imageBean  image of the place to load
     * @param targetView view whose background receives the image
     */
    private void loadImage(@NonNull Drawable target, PlaceImage imageBean, final View targetView) {
        final Drawable placeholderDrawable = target;

        // All three callbacks go through afterImageLoaded, so the view gets a layered background
        // with the overlay even when the load fails or is cleared.
        CustomViewTarget<View, Drawable> customTarget = new CustomViewTarget<View, Drawable>(targetView) {
            @Override
            public void onLoadFailed(@Nullable Drawable drawable) {
                afterImageLoaded(view, drawable, placeholderDrawable);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // This runs when the target is cleared, for example by the clear calls in
                // onDestroyView.
                afterImageLoaded(view, placeholder, placeholderDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                afterImageLoaded(view, resource, placeholderDrawable);
            }
        };

        mImageLoader.loadCustomViewTarget(imageBean, customTarget);
    }

    /**
     * The factory method to create a new instance of this fragment using the provided parameters.
     *
     * @return A new instance of fragment MyPlacesIntroFragment.
     */
    public static MyPlacesIntroFragment newInstance() {
        return new MyPlacesIntroFragment();
    }

    /**
     * Observe the data updated in viewModel
     */
    private void observeViewStateChanges() {
        // Observers are bound to the view lifecycle, so they detach in onDestroyView and are not
        // duplicated when the view is recreated.
        viewModel.getFirstWannaGoPlaceData().observe(getViewLifecycleOwner(), item -> loadWannaGoImage(item));
        viewModel.getFirstVisitedPlacesData().observe(getViewLifecycleOwner(), item -> loadHaveBeenImage(item));
        viewModel.getViewState().observe(getViewLifecycleOwner(), viewState -> updateViewState(viewState));
        viewModel.getVisitedCountData().observe(getViewLifecycleOwner(), placesNumber -> updateHaveBeenCount(placesNumber));
        viewModel.getWannaGoCountData().observe(getViewLifecycleOwner(), placesNumber -> updateWannaGoCount(placesNumber));
    }

    /**
     * Hacky, but as 'underline' is not a supported style within a FeatureTextView or FeatureButton,
     * use Spannable to style in the underlined text
     */
    private void setUnderlinedButtonView() {
        final String buttonText = getString(R.string.my_places_find_out_more);
        final SpannableStringBuilder str = new SpannableStringBuilder(buttonText);
        // The span covers the whole label, from 0 to its length.
        str.setSpan(new UnderlineSpan(), 0, buttonText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mFindOutMoreButton.setText(str, TextView.BufferType.SPANNABLE);
    }

    /**
     * Sets the places that the user have been to
     *
     * @param cursor cursor over the visited places
     */
    private void setVisitedPlaces(Cursor cursor) {

        // An empty cursor returns false here and only records a count of 0. Otherwise the cursor
        // is on row 0 before PlaceUtil reads it.
        if (cursor.moveToFirst()) {
            setVisitedPlacesEnabled(cursor);
        } else {
            viewModel.setVisitedCount(cursor.getCount());
        }
    }

    /**
     * Enable the place have been to view. Updates the view model with the first place item in the cursor if it's different from the current one, and shows the count.
     */
    private void setVisitedPlacesEnabled(Cursor cursor) {
        ContentValues content = PlaceUtil.place(cursor);

        // The first place is only replaced when its id changes. Each new value makes the observer
        // load the hero image again, so an unchanged place keeps its image.
        if (viewModel.getFirstVisitedPlacesData().getValue() == null ||
                !viewModel.getFirstVisitedPlacesData().getValue().getPlaceId().equals(content.getAsString("id"))) {
            viewModel.setFirstVisitedPlaces(new PlaceItem(content));
        }
        mPlacesHaveBeen.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                handleOnClick(view);
            }
        });

        // This is the full row count, so three saved places show "3".
        final int count = cursor.getCount();
        mPlacesHaveBeenNumber.setText(String.valueOf(count));
        mPlacesHaveBeenMessage.setText(getString(R.string.my_places_have_been));
    }

    /**
     * Sets the places that the user wants to visit
     *
     * @param cursor cursor over the places the user wants to visit
     */
    private void setWannaGoPlaces(Cursor cursor) {
        if (cursor.moveToFirst()) {
            setWantToGoPlacesEnabled(cursor);
        } else {
            viewModel.setWannaGoCount(cursor.getCount());
        }
    }

    /**
     * Enable the places user need to visit view. Updates the view model with the first place item in the cursor if it's different from the current one, and shows the count.
     *
     * @param cursor cursor over the places the user wants to visit
     */
    private void setWantToGoPlacesEnabled(Cursor cursor) {
        ContentValues content = PlaceUtil.place(cursor);
        if (viewModel.getFirstWannaGoPlaceData().getValue() == null ||
                !viewModel.getFirstWannaGoPlaceData().getValue().getPlaceId().equals(content.getAsString("id"))) {
            viewModel.setFirstWannaGoPlace(new PlaceItem(content));
        }

        mPlacesWannaGo.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                handleOnClick(view);
            }
        });

        final int count = cursor.getCount();
        mPlacesWannaGoNumber.setText(String.valueOf(count));
        mPlacesWannaGoMessage.setText(getString(R.string.my_places_want_to_go));

    }

    /**
     * Starts the animation for initial values of INTRO definition.
     *
     * @param view root view of the fragment
     */
    private void startAnimations(final View view) {
        // Resetting this flag lets the intro run again, for example when onResume finds a
        // different view state.
        viewModel.setTransitionHappened(false);
        // Every animated view starts fully transparent. startTransition and
        // animatePlacesImagesOverlays fade them back in, so any view left out here would pop in
        // without a fade.
        mPlacesHaveBeen.setAlpha(0f);
        mPlacesWannaGo.setAlpha(0f);
        mMyPlacesCopy.setAlpha(0f);
        mMyPlacesTitle.setAlpha(0f);
        // Messages of phrases from the below views are updated as result of fetch
        mPlacesHaveBeenNumber.setAlpha(0f);
        mPlacesHaveBeenMessage.setAlpha(0f);
        mPlacesWannaGoNumber.setAlpha(0f);
        mPlacesWannaGoMessage.setAlpha(0f);
        mAddPlaces.setAlpha(0f);
        mSignInButton.setAlpha(0f);
        mRegisterButton.setAlpha(0f);
        mFindOutMoreButton.setAlpha(0f);

        // The count texts are made non-focusable.
        mPlacesWannaGoNumber.setFocusable(false);
        mPlacesWannaGoNumber.setFocusableInTouchMode(false);
        mPlacesWannaGoMessage.setFocusable(false);
        mPlacesWannaGoMessage.setFocusableInTouchMode(false);
        mPlacesHaveBeenNumber.setFocusable(false);
        mPlacesHaveBeenNumber.setFocusableInTouchMode(false);
        mPlacesHaveBeenMessage.setFocusable(false);
        mPlacesHaveBeenMessage.setFocusableInTouchMode(false);

        // We wait until the view is drawn before we start the animation.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                // The listener removes itself so the check runs only on the first draw. Returning
                // true lets that frame draw.
                view.getViewTreeObserver().removeOnPreDrawListener(this);

                viewModel.setViewRendered(true);

                // check if transition can start
                checkDataAndStartTransition();

                return true;
            }
        });
    }

    /**
     * Starts the animations by making them appear in a set sequence
     */
    private void startTransition() {
        // This stays set until the whole set ends, which blocks a second start from a later loader
        // result.
        viewModel.setTransitionHappening(true);
        long fadeInDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        long mShortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        Animator titleAlpha = ObjectAnimator.ofFloat(mMyPlacesTitle, "Alpha", 0f, 1f)
                .setDuration(fadeInDuration);
        titleAlpha.setInterpolator(mInterpolator);

        Animator copyAlpha = ObjectAnimator.ofFloat(mMyPlacesCopy, "Alpha", 0f, 1f)
                .setDuration(fadeInDuration);
        copyAlpha.setInterpolator(mInterpolator);

        Animator haveBeenAlpha = ObjectAnimator.ofFloat(mPlacesHaveBeen, "Alpha", 0f, 1f)
                .setDuration(fadeInDuration);
        haveBeenAlpha.setInterpolator(mInterpolator);

        Animator wannaGoAlpha = ObjectAnimator.ofFloat(mPlacesWannaGo, "Alpha", 0f, 1f)
                .setDuration(fadeInDuration);

        // With a short time of 200 ms, the signed-out order is: title at 0 ms, copy at 200,
        // find-out-more at 400, sign-in at 600, register at 800, visited tile at 1000 and
        // want-to-go tile at 1200.
        wannaGoAlpha.setInterpolator(mInterpolator);

        // delay the copy so it fades in after the title
        copyAlpha.setStartDelay(mShortAnimTime);

        AnimatorSet set = new AnimatorSet();

        // The Integer is unboxed here, so a null view state throws NullPointerException. Any other
        // value adds no animators and the set ends at once.
        switch (viewModel.getViewState().getValue()) {
            case INTRO_STATE_NO_MERGE:
            case INTRO_STATE_MERGE_PENDING:
                Animator findOutMoreAlpha = ObjectAnimator.ofFloat(mFindOutMoreButton, "Alpha", 0f, 1f)
                        .setDuration(fadeInDuration);
                findOutMoreAlpha.setInterpolator(mInterpolator);
                findOutMoreAlpha.setStartDelay(mShortAnimTime * 2);

                Animator signInAlpha = ObjectAnimator.ofFloat(mSignInButton, "Alpha", 0f, 1f)
                        .setDuration(fadeInDuration);
                signInAlpha.setInterpolator(mInterpolator);
                signInAlpha.setStartDelay(mShortAnimTime * 3);

                Animator registerAlpha = ObjectAnimator.ofFloat(mRegisterButton, "Alpha", 0f, 1f)
                        .setDuration(fadeInDuration);
                registerAlpha.setInterpolator(mInterpolator);
                registerAlpha.setStartDelay(mShortAnimTime * 4);
                haveBeenAlpha.setStartDelay(mShortAnimTime * 5);
                wannaGoAlpha.setStartDelay(mShortAnimTime * 6);
                set.playTogether(
                        titleAlpha,
                        copyAlpha,
                        findOutMoreAlpha,
                        signInAlpha,
                        registerAlpha,
                        haveBeenAlpha,
                        wannaGoAlpha
                );
                break;
            // With a short time of 200 ms, the signed-in order is: title at 0 ms, copy at 200, add
            // places at 400, visited tile at 600 and want-to-go tile at 800.
            case INTRO_STATE_LOGGED_IN:
                Animator addPlacesAlpha = ObjectAnimator.ofFloat(mAddPlaces, "Alpha", 0f, 1f)
                        .setDuration(fadeInDuration);
                addPlacesAlpha.setInterpolator(mInterpolator);
                addPlacesAlpha.setStartDelay(mShortAnimTime * 2);
                haveBeenAlpha.setStartDelay(mShortAnimTime * 3);
                wannaGoAlpha.setStartDelay(mShortAnimTime * 4);
                set.playTogether(
                        titleAlpha,
                        copyAlpha,
                        addPlacesAlpha,
                        haveBeenAlpha,
                        wannaGoAlpha
                );
                break;
        }

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                viewModel.setTransitionHappening(false);
                viewModel.setTransitionHappened(true);

                // The count messages and image overlays fade in one short delay after the intro
                // ends. The view may be gone by then, which animatePlacesImagesOverlays checks
                // again.
                if (getView() != null) {
                    getView().postDelayed(() -> {
                        animatePlacesImagesOverlays();
                    }, mShortAnimTime);
                }
            }
        });
        set.start();
    }

    @OnClick(R.id.addPlaces)
    public void addPlace() {
        startSearchDiscoverActivity(0);
    }

    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    protected Drawable getToolbarDrawable() {
        // A transparent toolbar lets the intro background show through.
        return new ColorDrawable(Color.TRANSPARENT).mutate();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setManagesToolbar(true);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int i, @Nullable Bundle bundle) {
        switch (i) {
            case VISITED_PLACES_LOADER:
                return new MyPlacesLoader(getActivity(), MyPlacesLoader.FavouriteType.IVE_BEEN);
            case WANT_TO_GO_PLACES_LOADER:
                return new MyPlacesLoader(getActivity(), MyPlacesLoader.FavouriteType.WANNA_GO);
            default:
                throw new IllegalArgumentException("Unregistered loader with id " + i);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_places_intro, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The view model must be obtained before startAnimations, which writes to it.
        viewModel = new ViewModelProvider(this).get(MyPlacesIntroViewModel.class);

        startAnimations(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending image loads are cleared so their callbacks do not set backgrounds on destroyed
        // views.
        GlideApp.with(this).clear(mPlacesHaveBeen);
        GlideApp.with(this).clear(mPlacesWannaGo);
        super.onDestroyView();
    }

    @OnClick(R.id.findOutMoreButton)
    void onFindOutMoreClick() {
        Bundle extras = new Bundle();
        extras.putInt("args_fragment", 10);
        startActivity(new Intent(getActivity(), SimpleMarkUpContentActivity.class).putExtras(extras));
    }

    @OnClick(R.id.registerButton)
    void onRegisterClick() {
        WebUtils.openUrlInAppWebView(getActivity(), "https://secure.example/account/register", R.string.register_url_title_android);
    }

    @Override
    public void onResume() {
        super.onResume();

        String data[] = new String[]{"My Places", null, "My Places Intro"};
        mAdobeAnalytics.trackScreenWithArgs("My Places Intro Screen", data);
        Integer viewState = generateViewState();

        if (mActivity != null) {
            ((HomeActivity) mActivity).resetMenu();
        }

        // The intro only restarts when the state differs from the last one stored, for example
        // after signing in.
        if (!viewState.equals(viewModel.getViewState().getValue())) {
            viewModel.setViewState(generateViewState());
            startAnimations(getView());
        }

        // Update user when resuming this fragment
        if (LoginManager.getInstance().isLoggedIn()) {
            // This fragment is the listener, so onUpdateSuccess reloads both lists.
            LoginManager.getInstance().updateUser(this);
        }

        androidx.loader.app.LoaderManager.getInstance(this).restartLoader(VISITED_PLACES_LOADER, null, this);
        androidx.loader.app.LoaderManager.getInstance(this).restartLoader(WANT_TO_GO_PLACES_LOADER, null, this);
    }

    @OnClick(R.id.signInButton)
    void onSignInClick() {
        startActivityForResult(new Intent(getContext(), SignInActivity.class), SIGN_IN_REQUEST);
    }

    @Override
    public void onUpdateFailed(NetworkError networkError) {
        timber.log.Timber.d("[USER] Failed to update MyPlaces with error - %s", networkError.toString());
    }

    @Override
    public void onUpdateSuccess() {
        timber.log.Timber.d("[USER] Updated MyPlaces");

        // The update callback may arrive after the fragment is detached.
        if (isAdded()) {
            androidx.loader.app.LoaderManager.getInstance(this).restartLoader(VISITED_PLACES_LOADER, null, this);
            androidx.loader.app.LoaderManager.getInstance(this).restartLoader(WANT_TO_GO_PLACES_LOADER, null, this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialise the image loader
        mImageLoader = new ImageLoader(this);
        mActivity.getToolbar().setBackground(getToolbarDrawable());
        mActivity.setActionBarTitle(null);
        mActivity.setActionBarSubtitle(null);
        observeViewStateChanges();
        viewModel.setViewState(generateViewState());

    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case VISITED_PLACES_LOADER:
                setVisitedPlaces(cursor);
                // The loaded flags are set after the views are filled, so a transition started
                // below sees the data in place.
                viewModel.setBeenThereLoaded(true);
                break;
            case WANT_TO_GO_PLACES_LOADER:
                setWannaGoPlaces(cursor);
                viewModel.setWantToGoLoaded(true);
                break;
        }

        // Loader results can arrive when there is no view.
        if (getView() != null) {
            checkDataAndStartTransition();
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    /**
     * This limits view-state ints to the three INTRO_STATE constants.
     */
    @IntDef({INTRO_STATE_NO_MERGE, INTRO_STATE_MERGE_PENDING, INTRO_STATE_LOGGED_IN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MyPlacesViewState {
    }

}
