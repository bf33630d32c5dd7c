/*
 * Shows three suggestion texts in a row and forwards a click on each one to its own
 * SuggestionListener callback. registerListener must be called on each bind to set the filter text
 * and attach the listeners; calling it again replaces all three listeners.
 */
package uk.org.nt.android.app1.ui.discover.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.util.StringUtils;

public class SuggestionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_suggestion_filter_textview)
    protected TextView mSuggestFilterView;

    @BindView(R.id.item_suggestion_search_textview)
    protected TextView mSuggestSearchView;

    @BindView(R.id.item_suggestion_event_textview)
    protected TextView mSuggestEventView;


    public SuggestionViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void registerListener(final String location, final SuggestionListener listener) {
        // A non-blank location swaps the filter text for the nearby string; a blank location
        // leaves whatever text the view already holds.
        if (!StringUtils.isBlank(location)) {
            final String nearbyText =
                    this.itemView.getContext().getString(R.string.discover_intro_location_nearby);
            this.mSuggestFilterView.setText(nearbyText);
        }

        // Each click handler captures the listener, so clicks reach the listener from the most
        // recent call.
        this.mSuggestFilterView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                listener.onFilterClick();
            }
        });


        this.mSuggestSearchView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                listener.onSearchClick();
            }
        });

        this.mSuggestEventView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                listener.onEventClick();
            }
        });
    }
}
