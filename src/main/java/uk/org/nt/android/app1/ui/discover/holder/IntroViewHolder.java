/*
 * Holds a single title view for a list row, bound by ButterKnife, and lets the adapter set its
 * text and fade it in.
 */
package uk.org.nt.android.app1.ui.discover.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.animator.FadeInAnimator;

public class IntroViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.header_explore_title)
    protected TextView exploreTitleView;

    public IntroViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void animate(final FadeInAnimator fadeInAnimator) {
        // Alpha is zeroed first so the title starts hidden before the animator runs, even if the
        // recycled view was left fully visible.
        this.exploreTitleView.setAlpha(0f);
        fadeInAnimator.animateViews(this.exploreTitleView);
    }

    public void setText(final String text) {
        this.exploreTitleView.setText(text);
    }
}
