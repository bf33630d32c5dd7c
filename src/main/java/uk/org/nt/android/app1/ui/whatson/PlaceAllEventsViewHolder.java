/*
 * View holders for a place's full event list. The row holder reuses WhatsOnItemViewHolder and only
 * changes how occurrence dates are formatted. HeaderViewHolder holds the place summary view, which
 * Butter Knife binds.
 */
package uk.org.nt.android.app1.ui.whatson;

import android.content.ContentValues;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.PlaceSummary;
import uk.org.nt.android.app1.util.TextFormatter;

public class PlaceAllEventsViewHolder extends WhatsOnItemViewHolder {
	public PlaceAllEventsViewHolder(View itemView, PlaceProvider placeProvider, Context context, TextFormatter textFormatter) {
		super(itemView, placeProvider, context, textFormatter);
	}



	@Override
	protected SpannableStringBuilder getDatesAndTimesString(@NonNull ArrayList<ContentValues> occurrences, boolean isFreeEntry, long selectedDate) {
		// Asks the formatter for the ALL_EVENTS style of date text, passing the selected date and
		// the free-entry flag through.
		return textFormatter.getEventDateTime(occurrences, isFreeEntry, TextFormatter.EventDateType.ALL_EVENTS, selectedDate);
	}

	public static class HeaderViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.place_summary)
		public PlaceSummary mPlaceSummary;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			// Runs the generated binding, which fills mPlaceSummary and throws if the view is
			// missing from itemView.
			ButterKnife.bind(this, itemView);
		}
	}
}
