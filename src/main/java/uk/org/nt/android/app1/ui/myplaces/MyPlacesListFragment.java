/*
 * Shows the user's saved places in a list inside a parent fragment, which supplies the data
 * through MyPlacesDataProvider and, when it is a MyPlacesTabsFragment, also supplies the tab bar,
 * the loading indicator and the menu choice. Data reaches onDataReady only between onResume and
 * onPause. It is stored in the view model, whose places LiveData feeds the adapter as
 * SelectablePlaceItem wrappers. Menu items set an edit mode in the view model. Its observer either
 * opens an edit bar with cancel and confirm buttons or asks a logged-out user to sign in.
 * Confirming sends the selected places to UserPlaceManager, and on success restarts a loader with
 * the new local favoured status, then clears the edit mode.
 */
package uk.org.nt.android.app1.ui.myplaces;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.api.auth.NetworkError;
import uk.org.nt.android.app1.data.api.personalisation.PushUserFavouredPlacesTask;
import uk.org.nt.android.app1.data.api.personalisation.RemoveUserFavouredPlacesTask;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.model.personalisation.UserPlace;
import uk.org.nt.android.app1.data.model.personalisation.UserPlaceStatus;
import uk.org.nt.android.app1.ui.base.BaseRecyclerViewFragment;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PreloaderScrollListener;
import uk.org.nt.android.app1.ui.myplaces.adapter.MyPlacesAdapter;
import uk.org.nt.android.app1.ui.myplaces.adapter.data.SelectablePlaceItem;
import uk.org.nt.android.app1.ui.myplaces.viewmodel.MyPlacesListViewModel;
import uk.org.nt.android.app1.ui.place.UpdateFavouritesLoaderCallbacks;
import uk.org.nt.android.app1.ui.signin.NTAlertDialogFragment;
import uk.org.nt.android.app1.ui.signin.SignInActivity;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.ui.widget.crouton.Crouton;
import uk.org.nt.android.app1.ui.widget.tabs.SlidingTabLayout;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.TextFormatter;

/**
 * MyPlacesListFragment handles the user's list of added places.
 * <br>
 * The logic of the list item editing is handled by the {@link MyPlacesAdapter} / {@link SelectablePlaceItem}
 *
 */
public class MyPlacesListFragment extends BaseRecyclerViewFragment implements MyPlacesDataObserver, NTAlertDialogFragment.OnNTAlertDialogClickListener {

    /**
     * Request code used when onPositiveClick launches SignInActivity for a result.
     */
    private static final int SIGN_IN_REQUEST = 823;

    /**
     * Which status change the selected items receive: applyEdits maps MOVE_TO_WANT_TO_GO to
     * WANT_TO_VISIT, MOVE_TO_HAVE_BEEN to HAVE_VISITED and DELETE to NONE. A null mode in the view
     * model means the list is not being edited.
     */
    public enum EditMode {
        MOVE_TO_HAVE_BEEN,
        MOVE_TO_WANT_TO_GO,
        DELETE
    }

    /**
     * Message shown when the adapter has no items: checkAndShowEmptyView fades it in and
     * onDataReady fades it out before each update.
     */
    @BindView(R.id.no_fav_message)
    protected TextView mEmptyView;

    @Inject
    AdobeAnalytics mAdobeAnalytics;

    /**
     * Started in onResume and stopped in onPause, and also handed to the adapter when it is built.
     */
    @Inject
    protected EventsUpdater mEventsUpdater;

    @Inject
    protected TextFormatter mFormatter;

    /**
     * Sends the chosen status changes to the backend in applyEdits, choosing removal for DELETE
     * and a push for the other modes.
     */
    @Inject
    UserPlaceManager placeManager;

    /**
     * Loader id for the local favoured-status write; because showEditSuccess uses restartLoader
     * with this id, a new request replaces any earlier one.
     */
    private static final int FAV_UPDATE_LOADER = 1;

    // Key for marking if the places have already been loaded
    private static final String SAVED_PLACES_ALREADY_LOADED = "places-already-loaded";

    /**
     * Floating bar holding the edit buttons; it is non-null only between startEditMode and
     * cancelEditMode.
     */
    private Crouton mEditCroutonLayout;

    /**
     * Scoped to this fragment, so places, favourite type, edit mode, menu visibility and the
     * loaded flag outlive the view and survive recreation.
     */
    private MyPlacesListViewModel viewModel;

    /**
     * Built in onActivityCreated. The observers registered in onViewCreated receive values only
     * once the view lifecycle is started, which comes later, so the adapter exists by the time
     * they use it.
     */
    private MyPlacesAdapter mAdapter;

    /**
     * Taken from the parent fragment in onCreate; a parent that does not implement
     * MyPlacesDataProvider makes that cast throw.
     */
    private MyPlacesDataProvider mMyPlacesDataProvider;

    /**
     * Constructor
     */
    public MyPlacesListFragment() {
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Creates an instance of MyPlacesListFragment.
     *
     * @return A new MyPlacesListFragment.
     */
    public static MyPlacesListFragment newInstance() {
        // Takes no arguments; everything the list needs comes from the parent fragment and the
        // view model.
        return new MyPlacesListFragment();
    }

    @Override
    protected int getHideItemsThreshold() {
        return 1;
    }

    @Override
    protected int getWindowColor() {
        return ContextCompat.getColor(getContext(), R.color.event_dates_background);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter starts with the current edit mode, which can already be non-null when the
        // fragment is recreated, because the view model keeps it.
        mAdapter = new MyPlacesAdapter(LoaderManager.getInstance(this), requireContext(), getEditMode(), mEventsUpdater, mFormatter);

        // Seeds the view model from the provider's latest data, so the list is filled before the
        // first onDataReady arrives.
        List<PlaceItem> places = mMyPlacesDataProvider.getLatestData();

        viewModel.setPlaces(places);
        // Storing the current favourite type here gives onDataReady a non-null value to compare
        // against, which it needs to tell a tab switch from a refresh.
        viewModel.setFavouriteType(mMyPlacesDataProvider.getCurrentFavouriteType());

        // The image preloader comes from the base class and is driven by the scroll listener,
        // which is given the same preloader.
        initImagePreloader(mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new PreloaderScrollListener(mImagePreloader));
    }

    @Override
    public boolean onBackPressed() {
        // Outside edit mode, back is left to the base class; inside it, back only leaves edit mode
        // and reports the event as consumed.
        if (viewModel.getEditModeData().getValue() == null) {
            return super.onBackPressed();
        }
        cancelEditMode();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true);
        viewModel = new ViewModelProvider(this).get(MyPlacesListViewModel.class);

        // A null parent gives a null provider here, which fails later on in onActivityCreated and
        // onResume.
        mMyPlacesDataProvider = (MyPlacesDataProvider) getParentFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (getParentFragment() instanceof MyPlacesTabsFragment) {
            switch (((MyPlacesTabsFragment) getParentFragment()).getCurrentFavouriteType()) {
                case IVE_BEEN:
                    inflater.inflate(R.menu.my_places_have_been, menu);
                    break;
                case WANNA_GO:
                    inflater.inflate(R.menu.my_places_want_to_go, menu);
                    break;
                case ALL:
                    inflater.inflate(R.menu.my_places_all, menu);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inflate the content view and create the view holder for the fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_places_list, container, false);
        // Binds the annotated views, such as mEmptyView; the returned unbinder belongs to the base
        // class.
        unbinder = ButterKnife.bind(this, view);

        // Portrait uses base_padding as the top padding and landscape uses twice that. For
        // example, with a base_padding of 16px, landscape starts at 32px; startEditing animates it
        // down to 16px and stopEditing back to 32px.
        boolean isPortrait = getResources().getBoolean(R.bool.is_portrait);
        if (isPortrait) {
            int padding = getResources().getDimensionPixelSize(R.dimen.base_padding);
            mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), padding, mRecyclerView.getPaddingRight(),
                    mRecyclerView.getPaddingBottom());
            mEmptyView.setPadding(0, padding, 0, 0);
        } else {
            int padding = getResources().getDimensionPixelSize(R.dimen.base_padding) * 2;
            mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), padding, mRecyclerView.getPaddingRight(),
                    mRecyclerView.getPaddingBottom());
            mEmptyView.setPadding(0, padding, 0, 0);
        }

        return view;
    }

    // MyPlacesDataObserver interface
    @Override
    public void onDataReady(List<PlaceItem> places, MyPlacesLoader.FavouriteType favouriteType) {
        // Data can arrive before the view exists or after it is gone; in both cases it is dropped,
        // and onActivityCreated reseeds from getLatestData.
        if (getView() == null) {
            return;
        }
        // The menu is shown only when there is at least one place. Invalidating the options menu
        // leads to onPrepareOptionsMenu, which reads this flag.
        viewModel.setMenuVisible(!places.isEmpty());
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }

        // Hides any empty message before new data is applied; checkAndShowEmptyView brings it back
        // if the list is still empty.
        if (mEmptyView.getAlpha() != 0) {
            mEmptyView.animate().alpha(0).setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime)).start();
        }

        // A different favourite type means the user switched tabs, so the list fades out, takes
        // the new places and fades back in. The same type is a refresh and is applied at once.
        if (!viewModel.getFavouriteType().equals(favouriteType)) {
            viewModel.setFavouriteType(favouriteType);
            updateListWithAnimation(places);
        } else {
            viewModel.setPlaces(places);
            // Only the first load on the same type runs the empty check and the slide-in
            // animation. The flag is kept in the view model so these do not run again after
            // recreation.
            if (!Boolean.TRUE.equals(viewModel.getIsPlacesLoadedData().getValue())) {
                checkAndShowEmptyView();

                runAppearingAnimation();

                viewModel.setIsPlacesLoadedData(true);
            }
        }
        checkToolbarVisibility();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each item only sets the edit mode; the edit-mode observer in registerObservers decides
        // whether to start editing or ask the user to sign in.
        final int id = item.getItemId();
        switch (id) {
            case R.id.menu_all_places_edit_want_to_go:
                viewModel.setEditMode(EditMode.MOVE_TO_WANT_TO_GO);
                return true;
            case R.id.menu_all_places_edit_ive_been:
                viewModel.setEditMode(EditMode.MOVE_TO_HAVE_BEEN);
                return true;
            case R.id.menu_all_places_delete:
                viewModel.setEditMode(EditMode.DELETE);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here means no onDataReady calls arrive while the fragment is paused;
        // onResume registers again.
        mEventsUpdater.stop();
        mMyPlacesDataProvider.unregisterDataObserver(this);
    }

    // NTAlertDialogFragment.OnNTAlertDialogClickListener
    @Override
    public void onPositiveClick(Bundle extras) {
        // Positive answer to the sign-in dialog shown by the edit-mode observer for a logged-out
        // user.
        Intent intent = new Intent(getContext(), SignInActivity.class);
        startActivityForResult(intent, SIGN_IN_REQUEST);
    }

    // NTAlertDialogFragment.OnNTAlertDialogClickListener
    @Override
    public void onNegativeClick(Bundle extras) {

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Sets each item from the view-model flag that onDataReady keeps up to date.
        toggleMenuVisibility(menu, viewModel.isMenuVisible());
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stop in onPause.
        mEventsUpdater.start();
        //
        // Register interest in new data
        mMyPlacesDataProvider.registerDataObserver(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are tied to getViewLifecycleOwner, so they are removed when the view is
        // destroyed and added again with each new view.
        registerObservers();
    }

    /*---------------------------------------------------------------------------------------------------------------*
     * Helper methods
     *---------------------------------------------------------------------------------------------------------------*/

    /**
     * Gets the edit mode, if active.
     * @return The edit mode if active, otherwise <code>null</code>.
     */
    public EditMode getEditMode() {
        // Reads the current LiveData value, so it is null whenever no edit is in progress.
        return viewModel.getEditModeData().getValue();
    }

    /**
     * Get a collection of all the places that have been selected for changing
     * favoured status.
     *
     * @return A collection of all the places that have been selected for
     *         changing favoured status.
     */
    public List<PlaceItem> getEditedItems() {
        // The selection is kept by the adapter and its SelectablePlaceItem wrappers.
        return mAdapter.getEditedItems();
    }

    /**
     * Puts the list into edit mode.
     */
    public void startEditing() {
        // Only landscape moves the list: the top padding animates from its current value, twice
        // base_padding, down to base_padding. Portrait already sits at base_padding.
        if (!getResources().getBoolean(R.bool.is_portrait)) {
            // slide list to fit delete icons
            int initialPadding = getResources().getDimensionPixelSize(R.dimen.base_padding);
            ValueAnimator editAnimation = ValueAnimator.ofInt(mRecyclerView.getPaddingTop(), initialPadding)
                    .setDuration(getResources().getInteger(R.integer.animation_duration));
            editAnimation.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), value, mRecyclerView.getPaddingRight(), mRecyclerView.getPaddingBottom());
            });

            editAnimation.start();
        }
        // Switches the rows into their editing appearance after the padding animation has started.
        mAdapter.setEditing(true);
    }

    /**
     * Take the list out of edit mode.
     */
    public void stopEditing() {
        // The reverse of startEditing in landscape: the top padding animates back to twice
        // base_padding.
        if (!getResources().getBoolean(R.bool.is_portrait)) {
            // slide list back to fill space
            int initialPadding = getResources().getDimensionPixelSize(R.dimen.base_padding);
            ValueAnimator endEditAnimation = ValueAnimator.ofInt(mRecyclerView.getPaddingTop(), initialPadding * 2).setDuration(getResources().getInteger(R.integer.animation_duration));

            endEditAnimation.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), value, mRecyclerView.getPaddingRight(), mRecyclerView.getPaddingBottom());
            });

            endEditAnimation.start();
        }
        mAdapter.setEditing(false);
    }

    /*---------------------------------------------------------------------------------------------------------------*
     * Private methods
     *---------------------------------------------------------------------------------------------------------------*/

    /**
     * Apply differential changes with the backend.
     */
    private void applyEdits() {
        // The edit mode is read once here, and both network callbacks use this captured value even
        // if the view-model mode changes before they return.
        List<PlaceItem> deleted = getEditedItems();
        EditMode mode = viewModel.getEditModeData().getValue();

        // exit if nothing was selected
        if (deleted == null || deleted.isEmpty()) {
            // With nothing selected, an info message is shown and edit mode stays active, so the
            // user can still pick items.
            showEmptySelectionCrouton();
            return;
        }

        // The parent's loading indicator stays on until one of the network callbacks turns it off.
        showProgress(true);
        final List<UserPlace> userPlaces = new ArrayList<>();

        UserPlaceStatus desiredStatus;

        for (PlaceItem deletedPlace : deleted) {
            PlaceItem place = deletedPlace;
            // Only items with place data go into the backend request. The status is the same for
            // every item, because it depends only on the captured mode.
            if (place.getPlace() != null) {
                String id = place.getPlaceId();
                switch (mode) {
                    case MOVE_TO_WANT_TO_GO:
                        desiredStatus = UserPlaceStatus.WANT_TO_VISIT;
                        break;
                    case MOVE_TO_HAVE_BEEN:
                        desiredStatus = UserPlaceStatus.HAVE_VISITED;
                        break;
                    case DELETE:
                        desiredStatus = UserPlaceStatus.NONE;
                        break;
                    default:
                        desiredStatus = null;
                        break;

                }
                UserPlace userPlace = new UserPlace(id, desiredStatus);
                userPlaces.add(userPlace);
            }
        }

        // Each callback returns at once if the fragment is no longer added; in that case the
        // progress stays on and no local write is made.
        if (mode == EditMode.DELETE) {
            placeManager.removeFavouredPlaces(userPlaces, new RemoveUserFavouredPlacesTask.OnRemoveUserFavouredPlacesTaskListener() {
                @Override
                public void onRemovalFailure(NetworkError error) {
                    if (!isAdded()) {
                        return;
                    }
                    showProgress(false);
                    // The error goes to the base-class handler, with my_places_update_error as the
                    // message string, and edit mode stays active.
                    handleNetworkError(error, R.string.my_places_update_error);
                }

                @Override
                public void onRemovalSuccess() {
                    if (!isAdded()) {
                        return;
                    }
                    showProgress(false);
                    // After the backend accepts the change, the same status is written locally and
                    // edit mode ends.
                    showEditSuccess(mode, deleted);
                }
            });
        } else {
            // The moves to "want to go" and "have been" are sent as status pushes rather than
            // removals.
            placeManager.pushChangesToFavouredPlaces(userPlaces, new PushUserFavouredPlacesTask.OnPushUserFavouredPlacesTaskListener() {
                @Override
                public void onPushFailure(NetworkError error) {
                    if (!isAdded()) {
                        return;
                    }
                    showProgress(false);
                    handleNetworkError(error, R.string.my_places_update_error);
                }

                @Override
                public void onPushSuccess(List<UserPlace> places) {
                    if (!isAdded()) {
                        return;
                    }
                    showProgress(false);
                    // Same success path as removal: the local write, then leaving edit mode.
                    showEditSuccess(mode, deleted);
                }
            });
        }

    }

    /**
     * Removes the edit mode from the list, including the popup window.
     */
    private void cancelEditMode() {
        // reset the tab bar
        resetTabBarWithAnimation();

        // stop the recycler view from rendering in edit mode
        viewModel.setEditMode(null);

        // also remove popup
        if (mEditCroutonLayout != null) {
            // Cancelling the bar removes it from the screen; nulling the field marks that no edit
            // bar is showing.
            mEditCroutonLayout.cancel();
            mEditCroutonLayout = null;
        }
    }

    /**
     * Check if we need to show an empty view, and animate the appearing.
     */
    private void checkAndShowEmptyView() {
        // The fade uses the platform short animation time.
        long longAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // show empty if appropriate
        if (mAdapter.getItemCount() == 0 && getView() != null) {
            // The message comes from the provider, so it can differ from tab to tab.
            mEmptyView.setText(mMyPlacesDataProvider.getEmptyMessage());

            // The fade runs only when the adapter is empty and the view exists; otherwise the
            // message stays at whatever alpha it already has.
            mEmptyView.animate()
                    .alpha(1)
                    .setDuration(longAnimTime)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
        }
    }

    /**
     * Get the tab bar belonging to the parent fragment if it exists, otherwise
     * return null.
     *
     * @return The tab bar belonging to the parent fragment if it exists,
     *         otherwise return null.
     */
    private SlidingTabLayout getTabBar() {
        // Only a MyPlacesTabsFragment parent has a tab bar; callers check for null before
        // animating.
        if (getParentFragment() instanceof MyPlacesTabsFragment) {
            return ((MyPlacesTabsFragment) getParentFragment()).getTabBar();
        }
        return null;
    }

    /**
     * Hide the tab bar with an animation.
     *
     * @param offsetY The length to animate, ideally this is the height of the
     *            tab bar.
     */
    private void hideTabBarWithAnimation(int offsetY) {
        // Moves the bar up by offsetY. startEditMode passes base_padding, the same height as the
        // edit bar, so the two appear to move together.
        if (getTabBar() != null) {
            getTabBar()
                    .animate()
                    .translationY(-offsetY)
                    .setDuration(
                            getResources().getInteger(R.integer.animation_duration))
                    .start();
        }
    }

    /**
     * Resets the tab bar position - this method will take it back to it's
     * default location.
     */
    private void resetTabBarWithAnimation() {
        // Returns the bar to translation 0, undoing hideTabBarWithAnimation.
        if (getTabBar() != null) {
            getTabBar()
                    .animate()
                    .translationY(0)
                    .setDuration(
                            getResources().getInteger(R.integer.animation_duration))
                    .start();
        }
    }

    /**
     * Animates the list onto the screen.
     */
    private void runAppearingAnimation() {

        int longAnimTime = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Places the list one measured height below its position, then slides it back to 0 after a
        // short delay. For example, with a height of 1200px it starts at 1200 and eases to 0 over
        // the medium animation time.
        mRecyclerView.setTranslationY(mRecyclerView.getMeasuredHeight());
        mRecyclerView.animate().translationY(0).setStartDelay(shortAnimTime).setDuration(longAnimTime).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * Initiates the database write for the favoured status update and leaves
     * edit mode.
     *
     * @param mode Edit mode type, for determining favoured status.
     * @param places Places that have been modified.
     */
    private void showEditSuccess(MyPlacesListFragment.EditMode mode, List<PlaceItem> places) {
        //
        // Send off for a favoured status update.
        Bundle args = new Bundle();
        // Each mode builds one ContentValues per place, holding the favoured identifier, a
        // timestamp and the place's _id, under the key "FAVOURED". Only MOVE_TO_HAVE_BEEN also
        // passes WANT_TO_VISIT as the previous state. DELETE stores 0 as the timestamp instead of
        // the current time.
        switch (mode) {
            case MOVE_TO_WANT_TO_GO:
                ArrayList<ContentValues> list1 = new ArrayList<>();
                for (PlaceItem place : places) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("favoured", UserPlaceStatus.WANT_TO_VISIT.getIdentifier());
                    contentValues.put("favoured_last_updated", DateUtils.now());
                    contentValues.put("_id", place.getPlace().getAsLong("_id"));
                    list1.add(contentValues);
                }
                args.putParcelableArrayList("FAVOURED", list1);
                // The loader callbacks receive these arguments together with the activity and the
                // analytics helper.
                LoaderManager.getInstance(this).restartLoader(FAV_UPDATE_LOADER, args, new UpdateFavouritesLoaderCallbacks(getActivity(), mAdobeAnalytics));
                break;
            case MOVE_TO_HAVE_BEEN:
                ArrayList<ContentValues> list2 = new ArrayList<>();
                for (PlaceItem place : places) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("favoured", UserPlaceStatus.HAVE_VISITED.getIdentifier());
                    contentValues.put("favoured_last_updated", DateUtils.now());
                    contentValues.put("_id", place.getPlace().getAsLong("_id"));
                    list2.add(contentValues);
                }
                args.putParcelableArrayList("FAVOURED", list2);
                args.putInt("FAVOURED_PREVIOUS_STATE", UserPlaceStatus.WANT_TO_VISIT.getIdentifier());
                LoaderManager.getInstance(this).restartLoader(FAV_UPDATE_LOADER, args, new UpdateFavouritesLoaderCallbacks(getActivity(), mAdobeAnalytics));
                break;
            case DELETE:
                ArrayList<ContentValues> list3 = new ArrayList<>();
                for (PlaceItem place : places) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("favoured", UserPlaceStatus.NONE.getIdentifier());
                    contentValues.put("favoured_last_updated", 0);
                    contentValues.put("_id", place.getPlace().getAsLong("_id"));
                    list3.add(contentValues);
                }
                args.putParcelableArrayList("FAVOURED", list3);
                LoaderManager.getInstance(this).restartLoader(FAV_UPDATE_LOADER, args, new UpdateFavouritesLoaderCallbacks(getActivity(), mAdobeAnalytics));
                break;
        }

        // Runs after the loader has been restarted, whatever the mode; it clears the mode, hides
        // the edit bar and resets the tab bar.
        cancelEditMode();
    }

    /**
     * Shows a message saying no items have been selected on the crouton
     */
    private void showEmptySelectionCrouton() {
        // A 3000 ms info message at the bottom of the screen, without an icon.
        Crouton crouton = Crouton.makeText(mActivity, getString(R.string.my_places_nothing_selected), Crouton.STYLE_INFO);
        crouton.setDuration(3000);
        crouton.setLayoutGravity(Gravity.BOTTOM);
        crouton.hideIcon();
        crouton.show();
    }

    /**
     * Requests the parent fragment show its loading indicator.
     *
     * @param show Whether to show the loading indicator or not.
     */
    private void showProgress(final boolean show) {
        // Under any other parent this does nothing.
        if (getParentFragment() instanceof MyPlacesTabsFragment) {
            ((MyPlacesTabsFragment) getParentFragment()).showLoading(show);
        }
    }

    /**
     * Set up the list for edit mode, including adding the save/cancel buttons.
     */
    private void startEditMode() {

        // Clears any croutons already on screen so that the edit bar is the only one showing.
        Crouton.cancelAll();

        //
        // Create the crouton
        mEditCroutonLayout = new Crouton(getActivity());
        // base_padding sets the bar height and also the distance the tab bar moves up in
        // hideTabBarWithAnimation.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.base_padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dimensionPixelSize);
        mEditCroutonLayout.setLayoutParams(params);

        // Inflated without a parent; it is attached when it is set as the bar's view.
        View mEditButtons = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_edit_buttons, null, false);

        // Cancel leaves edit mode without sending anything.
        mEditButtons.findViewById(R.id.cancel_delete).setOnClickListener(new OnDebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                cancelEditMode();
            }
        });

        // Confirm sends the selection through applyEdits; leaving edit mode follows only on
        // success.
        mEditButtons.findViewById(R.id.confirm_delete).setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                applyEdits();
            }
        });

        // Screen readers hear "delete selected" for DELETE and "move selected" for both move
        // modes.
        if (viewModel.getEditModeData().getValue() == MyPlacesListFragment.EditMode.DELETE) {
            mEditButtons.setContentDescription(getString(R.string.accessibility_my_places_delete_selected));
        } else {
            mEditButtons.setContentDescription(getString(R.string.accessibility_my_places_move_selected));
        }

        mEditCroutonLayout.setView(mEditButtons);
        mEditCroutonLayout.setFloating(true);
        // stays until cancelled
        mEditCroutonLayout.setDuration(-1);

        //
        // Then show the edit crouton
        mEditCroutonLayout.show();

        // push the tab bar up so it mimics the crouton sliding down
        hideTabBarWithAnimation(dimensionPixelSize);

        // start the list with delete symbols showing
        startEditing();
    }

    /**
     * Toggles the visibility state of the menu.
     *
     * @param menu The menu whose items need to be toggled.
     * @param visible Whether to show the menu or not.
     */
    private void toggleMenuVisibility(Menu menu, boolean visible) {
        // Applies the same visibility to every item in the menu.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(visible);
        }
    }

    /**
     * Perform a quick animation to make sure the list updates can be seen.
     *
     * @param places List of places that the list needs to be updated with.
     */
    private void updateListWithAnimation(final List<PlaceItem> places) {

        // The short animation time is used for both the fade out and the fade in.
        long longAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // The new places are committed only when the fade-out ends, so the old rows disappear
        // before the list changes.
        mRecyclerView.animate().alpha(0).setDuration(longAnimTime).setInterpolator(new AccelerateInterpolator()).withEndAction(() -> {
            //
            // Commit the list
            viewModel.setPlaces(places);
            // The end action can run after the view has been unbound, so the scroll and the
            // fade-in happen only while the list still exists.
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(0);


                // Run the appearing animation
                mRecyclerView.animate().alpha(1).setDuration(longAnimTime).setInterpolator(new DecelerateInterpolator()).start();
            }
            // Runs after the places are committed, so the empty check reflects the new tab's data.
            checkAndShowEmptyView();
        }).start();
    }

    private void registerObservers() {
        viewModel.getPlacesData().observe(
                getViewLifecycleOwner(),
                places -> {
                    if (places != null) {
                        // Each update wraps every place in a new SelectablePlaceItem and submits
                        // the result as a fresh list; a null value is ignored.
                        mAdapter.submitList(places.stream()
                                .map(SelectablePlaceItem::new)
                                .collect(Collectors.toList()));
                    }
                });
        // Every change to edit mode, including clearing it to null, goes through here. A logged-in
        // user gets startEditMode for a non-null mode and stopEditing for null. A logged-out user
        // gets the sign-in dialog for a non-null mode instead, and onPositiveClick handles that dialog.
        viewModel.getEditModeData().observe(getViewLifecycleOwner(),
                editMode -> {
                    // A null mode while logged out does nothing. A non-null mode stays in the view
                    // model, so onBackPressed routes to cancelEditMode.
                    if (LoginManager.getInstance().isLoggedIn()) {
                        if (editMode != null) {
                            startEditMode();
                        } else {
                            stopEditing();
                        }
                    } else if (editMode != null) {
                        // The dialog has no title resource (0), reports back to this fragment, and
                        // is shown on the activity's fragment manager under a fixed tag.
                        NTAlertDialogFragment dlg = NTAlertDialogFragment.newInstance(0, R.string.my_places_sign_in_body, R.string.my_places_sign_in_positive, R.string.my_places_sign_in_negative);
                        dlg.setListener(this);
                        dlg.show(getActivity().getSupportFragmentManager(), "NT-Sign-In");
                    }
                });
    }

}
