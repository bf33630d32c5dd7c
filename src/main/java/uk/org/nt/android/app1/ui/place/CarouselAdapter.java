/*
 * Supplies ViewPager pages of place images: page 0 always shows the hero image and each later page
 * shows the sorted item at the same index. instantiateItem reuses an ImageView cached by position
 * or inflates a new one, then loads its image. On the view's first draw it sets the shared
 * transition name, and after the next layout it starts the host activity's postponed enter
 * transition. setItems copies and sorts the list, reloads the cached views for positions 1 and up,
 * and notifies the pager.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.image.CarouselImageLoader;

public class CarouselAdapter extends PagerAdapter {
    private final ArrayList<PlaceImage> mItems = new ArrayList<>();

    private final CarouselImageLoader mImageLoader;
    private final LayoutInflater mInflater;
    private final BaseFragment<PlaceActivity> mFragment;
    /**
     * Page views keyed by position; entries survive destroyItem, so a page coming back reuses its
     * ImageView, and setItems uses them to refresh images already on screen.
     */
    private final HashMap<Integer, ImageView> mViews;
    private final PlaceImage mHeroImage;

    CarouselAdapter(BaseFragment<PlaceActivity> fragment, PlaceImage heroImage) {
        mFragment = fragment;
        mImageLoader = new CarouselImageLoader(fragment);
        mInflater = LayoutInflater.from(fragment.getActivity());
        mHeroImage = heroImage;
        mViews = new HashMap<>();
    }

    /**
     * Runs once on the next global layout, then removes itself; it does nothing if the fragment
     * has been detached by then.
     */
    private void startTransitionWhenReady(final ImageView view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Make sure we only try to start the transition once the activity is added and ready
                if (mFragment.isAdded() && mFragment.getActivity() != null) {
                    mFragment.getActivity().startPostponedEnterTransition();
                }
            }
        });
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // The view leaves the container but stays in mViews for reuse.
        container.removeView((View) object);
    }

    /**
     * For example, an empty list gives 1 page (the hero image), and 4 items give 4 pages, where
     * pages 1 to 3 show items 1 to 3.
     */
    @Override
    public int getCount() {
        // Always return at least one to ensure the initial image is shown instantly
        return Math.max(mItems.size(), 1);
    }

    /**
     * Returns the live backing list; changes made through it skip the sorting and
     * notifyDataSetChanged that setItems performs.
     */
    public ArrayList<PlaceImage> getItems() {
        return mItems;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ImageView view;
        if (mViews.containsKey(position)) {
            // Re-use views
            view = mViews.get(position);
        } else {
            // Inflate layout
            view = (ImageView) mInflater.inflate(R.layout.item_carousel_image, container, false);
        }

        // Add view to container
        container.addView(view, 0);

        // Position 0 never reads mItems, so the first sorted entry is not rendered here; the hero
        // is loaded without a signature, unlike the other pages.
        if (position == 0) {
            // Special handling for the hero image
            mImageLoader.loadImageWithoutSignature(mHeroImage, view);
        } else {
            // Otherwise render the given place image
            mImageLoader.loadImage(mItems.get(position), view);
        }

        // The listener removes itself on first draw. Every page, not only the hero, gets the same
        // name IMAGE_TRANSITION. Returning true lets that frame draw.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewCompat.setTransitionName(view, "IMAGE_TRANSITION");
                startTransitionWhenReady(view);
                return true;
            }
        });

        // Caches the view whether it was reused or newly inflated.
        mViews.put(position, view);

        return view;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    /**
     * The input is copied before sorting, so the caller's list keeps its order.
     */
    public void setItems(ArrayList<PlaceImage> items) {
        ArrayList<PlaceImage> images = new ArrayList<>(items);

        Collections.sort(images, PlaceImage.comparator());

        mItems.clear();
        mItems.addAll(images);
        // Starts at 1 because page 0 shows the hero image, which does not depend on the items.
        // Views not yet cached get their image when instantiated.
        for (int i = 1; i < mItems.size(); i++) {
            ImageView view = mViews.get(i);
            if (view != null) {
                mImageLoader.loadImage(mItems.get(i), view);
            }
        }
        // Lets the pager pick up the new count, for example going from the single hero page to
        // several pages.
        notifyDataSetChanged();
    }
}
