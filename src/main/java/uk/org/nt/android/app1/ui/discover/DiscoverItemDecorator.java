/*
 * Paints two background-coloured bars over the left and right padding strips beside the list's
 * second item, matching that item's vertical bounds and alpha. Because it runs in onDrawOver, the
 * bars sit on top of whatever the item draws into those margins.
 */
package uk.org.nt.android.app1.ui.discover;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import uk.org.nt.android.app1.R;

public class DiscoverItemDecorator extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        final int paddingPx = parent.getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.discover_fragment_horizontal_padding);

        // Find a place design (second element in the list)
        View view = parent.getLayoutManager().findViewByPosition(1);
        if (view != null) {
            // Translation is added so the bars follow the item while an item animation moves it,
            // rather than staying at its layout position.
            final int viewTop = (int) (view.getTop() + view.getTranslationY());
            final int viewBottom = (int) (view.getBottom() + view.getTranslationY());

            mPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.discover_fragment_bg));
            // The view's 0–1 alpha becomes a 0–255 paint alpha, so a half-faded item (0.5) gets
            // bars at 127 and they fade in and out with it.
            mPaint.setAlpha((int) (view.getAlpha() * 255));

            canvas.drawRect(0, viewTop, paddingPx, viewBottom, mPaint);
            // The right bar starts 20 px further in than the padding, so it is wider than the left
            // bar by that amount.
            canvas.drawRect(canvas.getWidth() - paddingPx - 20, viewTop, canvas.getWidth(), viewBottom, mPaint);
        }
    }
}
