/*
 * Supplies pages to a ViewPager for the welcome screens. The constructor builds three
 * WelcomeContent entries from string and drawable resources, and getCount follows the size of that
 * list. Each page view made here is only a background ImageView: it is added to the pager, given
 * an image for the first two positions, and tagged with its position. The text, links and buttons
 * of each page are not rendered here; they are exposed through the package-visible data field in
 * page order. The third entry carries the extra styling: bold spans, a tappable link that opens
 * the markup content activity, a subtitle, and an action button in place of the logo and next
 * control.
 */
package uk.org.nt.android.app1.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.about.component.SimpleMarkUpContentActivity;
import uk.org.nt.android.app1.ui.widget.InteractiveSpan;
import uk.org.nt.android.app1.ui.widget.SizedStyleSpannable;

class WelcomeAdapter extends PagerAdapter {

    /**
     * Used to resolve page strings and, from the third page's link, to start an activity.
     */
    private final Context context;

    /**
     * The index in this list matches the pager position of each page.
     */
    final List<WelcomeContent> data;

    WelcomeAdapter(Context context) {
        this.context = context;
        data = instantiateData();
    }

    private List<WelcomeContent> instantiateData() {
        List<WelcomeContent> data = new ArrayList<>();
        data.add(new WelcomeContent.Builder(R.drawable.welcome_image_1,
                context.getString(R.string.welcome_title_1),
                context.getString(R.string.welcome_description_1))
                .build());

        data.add(new WelcomeContent.Builder(R.drawable.welcome_image_2,
                context.getString(R.string.welcome_title_2),
                context.getString(R.string.welcome_description_2))
                .build());

        data.add(new WelcomeContent.Builder(R.drawable.welcome_image_3,
                context.getString(R.string.welcome_title_3),
                context.getString(R.string.welcome_description_3))
                .addSpan(new SizedStyleSpannable(61, 78, Typeface.BOLD))
                .addDescriptionLink(context.getString(R.string.welcome_description_link), v -> {

                    Bundle bundle = new Bundle();
                    // The target activity receives the value 10 under the args_fragment key in its
                    // extras.
                    bundle.putInt("args_fragment", 10);
                    context.startActivity(new Intent(context, SimpleMarkUpContentActivity.class)
                            .putExtras(bundle));

                })
                .addDescriptionSpan(new InteractiveSpan(36, 49, null)
                        .setLinkColor(Color.WHITE))
                .addSubtitle(context.getString(R.string.welcome_subtitle))
                .addSubtitleSpan(new SizedStyleSpannable(0, 13, Typeface.BOLD))
                .showNtLogo(false)
                .showNext(false)
                .showActionButton(true)
                .actionButtonTitle(R.string.welcome_action_button_title)
                .build());

        return data;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object passed here is the view returned by instantiateItem, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // The view is inflated unattached and then added at index 0, which places the new page
        // beneath the container's existing children.
        ImageView backgroundImageView = (ImageView) inflater
                .inflate(R.layout.album_details_activity_image, container, false);
        container.addView(backgroundImageView, 0);

        // 0 marks "no image". Position 2 keeps it, so setImageResource is skipped and that page
        // shows whatever the layout sets.
        int backgroundImage = 0;
        switch (position) {
            case 0:
                backgroundImage = R.drawable.image_1;
                break;
            case 1:
                backgroundImage = R.drawable.image_2;
                break;
        }

        if (backgroundImage != 0) {
            backgroundImageView.setImageResource(backgroundImage);
        }

        // The position tag lets code find a page's view by its index.
        backgroundImageView.setTag(position);

        return backgroundImageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A plain identity check is enough because instantiateItem returns the view itself as the
        // page key.
        return view == object;
    }
}
