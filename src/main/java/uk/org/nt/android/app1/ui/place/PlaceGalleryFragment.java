package uk.org.nt.android.app1.ui.place;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.Utils;

import timber.log.Timber;

public class PlaceGalleryFragment extends BaseFragment<PlaceGalleryActivity> implements GalleryImageFragment.ImageLoadedListener {

    /**
     * Bundle key for whether the caption panel was showing; on restore, false becomes INVISIBLE
     * rather than GONE, so the panel keeps its layout space.
     */
    public static final String SAVED_CAPTION_STATE = "caption_state";

    private static final String SAVED_CAPTION_MAP = "caption_map_values";

    @BindView(R.id.gallery_indicator)
    protected CirclePageIndicator mGalleryIndicator;

    @BindView(R.id.gallery_view_pager)
    protected ViewPager mGalleryView;

    @BindView(R.id.caption_container)
    protected LinearLayout mCaptionContainer;

    @BindView(R.id.image_title)
    protected FeatureTextView mImageTitle;

    @BindView(R.id.image_copy_right)
    protected FeatureTextView mImageCopyRight;

    @Inject
    AdobeAnalytics mAdobeAnalytics;

    /**
     * Page to open first, read from "selected_position" in onCreate and applied at the end of
     * onActivityCreated.
     */
    private int mSelectedImage;

    private GestureDetector mGestureDetector;

    /**
     * Caption panel height in pixels, taken on its first layout pass; the tap animation slides by
     * this distance, so it stays 0 until that pass has run.
     */
    private int mCaptionHeight;

    /**
     * Caption metadata keyed by pager position, filled as child pages report loaded images; a
     * position with no entry shows empty captions.
     */
    private HashMap<Integer, GalleryImageMetaData> mMetaDataMap = new HashMap<>();

    /**
     * Place id of the first image in argument order, sent with the screen-view event; it stays
     * null when no images were passed.
     */
    private String mPlaceId;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a single tap is acted on, and it toggles the caption.
        mGestureDetector = new GestureDetector(mActivity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onGalleyViewPagerTap();
            }
        });
        ArrayList<PlaceImage> images = new ArrayList<>();
        ArrayList<PlaceImage> arrayListExtra = getArguments().getParcelableArrayList("images");
        // Each argument image is copied before flags and crop are set, so the objects held in the
        // arguments keep their own values.
        if (!Utils.isCollectionEmpty(arrayListExtra)) {
            for (PlaceImage next : arrayListExtra) {
                PlaceImage copy = new PlaceImage(next);
                copy.flags = "keep_iptc";
                copy.crop = "fit";
                images.add(copy);
            }
            mPlaceId = images.get(0).placeId;
        } else {
            Timber.w("[GALLERY] No parcelable array found in arguments for argument %s", "images");
        }
        // Sorting happens after the place id is taken, so mPlaceId follows argument order, not
        // sort order.
        Collections.sort(images, PlaceImage.comparator());
        GalleryPagerAdapter adapter = new GalleryPagerAdapter(this, images);
        mCaptionContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        mGalleryView.setAdapter(adapter);
        mGalleryIndicator.setViewPager(mGalleryView);
        mGalleryView.setPageTransformer(true, new DepthPagerTransformer());
        mGalleryView.setClickable(true);
        // Returning the detector's result consumes the touches it handles, such as the
        // caption-toggling tap; touches it does not handle still reach the pager for swiping.
        mGalleryView.setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
        // Measures the caption height after the first layout, then removes itself so the listener
        // runs only once.
        mCaptionContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mCaptionHeight = mCaptionContainer.getHeight();
                mCaptionContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // When the indicator gains accessibility focus, its spoken description becomes the current
        // page text.
        mGalleryIndicator.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onPopulateAccessibilityEvent(@NonNull View host, @NonNull AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);
                if (host instanceof CirclePageIndicator && event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    event.setContentDescription(getCarouselPageForAccessibility(mGalleryView.getCurrentItem()));
                }
            }
        });
        // Only page selection is used: it swaps the caption to that page's metadata and announces
        // the new page.
        mGalleryIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                setCaptionMetaData(pos);
                announceCarouselPageForAccessibility(pos);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Restores caption visibility and replaces the empty metadata map with the saved one.
        if (savedInstanceState != null) {
            mCaptionContainer.setVisibility(savedInstanceState.getBoolean(SAVED_CAPTION_STATE) ? View.VISIBLE : View.INVISIBLE);
            mMetaDataMap = (HashMap)savedInstanceState.getSerializable(SAVED_CAPTION_MAP);
        }
        // Opens the page the caller chose, read in onCreate.
        mGalleryView.setCurrentItem(mSelectedImage);
    }

    private void announceCarouselPageForAccessibility(int itemPos) {
        mGalleryIndicator.announceForAccessibility(getCarouselPageForAccessibility(itemPos));
    }

    /**
     * Fills the page text with a one-based position and the page count; position 2 in a five-image
     * gallery passes 3 and 5.
     */
    private String getCarouselPageForAccessibility(int itemPos) {
        return getString(R.string.accessibility_carousel_selected_page, itemPos + 1, mGalleryView.getAdapter().getCount());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so the value is set before onActivityCreated uses it.
        mSelectedImage = getArguments().getInt("selected_position");
    }

    public static PlaceGalleryFragment newInstance(Bundle args) {
        PlaceGalleryFragment fragment = new PlaceGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_place_gallery, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Slides the caption by its measured height. When hidden, the caption is made visible as the
     * slide starts and moves from mCaptionHeight to 0. When shown, it moves from 0 to
     * mCaptionHeight and is hidden only once the slide ends; with a 120 px caption, it reaches
     * translationY 120 and then turns invisible. The isAdded and null checks cover a callback that
     * arrives after the fragment or its views are gone. The method returns true so the tap counts
     * as handled.
     */
    private boolean onGalleyViewPagerTap() {
        ObjectAnimator animation = ObjectAnimator.ofFloat(mCaptionContainer, "translationY", mCaptionHeight, 0);
        ObjectAnimator reverseAnimation = ObjectAnimator.ofFloat(mCaptionContainer, "translationY", 0, mCaptionHeight);
        if (!mCaptionContainer.isShown()) {
            animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (PlaceGalleryFragment.this.isAdded() && mCaptionContainer != null) {
                        mCaptionContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
            animation.start();
        } else {
            reverseAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (PlaceGalleryFragment.this.isAdded() && mCaptionContainer != null) {
                        mCaptionContainer.setVisibility(View.INVISIBLE);
                    }
                }
            });
            reverseAnimation.start();
        }
        return true;
    }

    /**
     * Every report is stored, but the visible caption is refreshed only when the fragment is
     * resumed and the report is for the current page; other pages pick theirs up when selected.
     */
    @Override
    public void onImageLoaded(int imageIndex, GalleryImageMetaData metaData) {
        mMetaDataMap.put(imageIndex, metaData);
        if (isResumed() && imageIndex == mGalleryView.getCurrentItem()) {
            setCaptionMetaData(imageIndex);
        }
    }

    /**
     * Missing metadata clears both texts so the previous page's caption does not stay on screen.
     */
    private void setCaptionMetaData(int position) {
        GalleryImageMetaData metaData = mMetaDataMap.get(position);
        if (metaData != null) {
            mImageTitle.setText(metaData.getImageTitle());
            mImageCopyRight.setText(metaData.getImageCopyRight());
        } else {
            mImageTitle.setText(null);
            mImageCopyRight.setText(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a screen-view event with the place id on each resume.
        mAdobeAnalytics.trackScreenNameWithSectionAndPlace("Gallery Screen", "Gallery", "Properties", mPlaceId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // isShown also checks ancestors, so a hidden parent saves the caption as not showing.
        outState.putBoolean(SAVED_CAPTION_STATE, mCaptionContainer.isShown());
        outState.putSerializable(SAVED_CAPTION_MAP, mMetaDataMap);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds one image fragment per position on demand, passing the position under
     * "selected_position" and the image itself.
     */
    private class GalleryPagerAdapter extends FragmentStatePagerAdapter {

        private final List<PlaceImage> mImages;

        GalleryPagerAdapter(Fragment fragment, List<PlaceImage> images) {
            // Uses the child fragment manager so the page fragments belong to this fragment.
            super(fragment.getChildFragmentManager());
            mImages = images;
        }

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putInt("selected_position", position);
            args.putParcelable("image", mImages.get(position));
            return GalleryImageFragment.newInstance(args);
        }
    }
}
