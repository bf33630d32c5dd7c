/*
 * Gathers what is needed to show prices for a place item's event into one
 * EventPricingSchemesResult. Admission and additional pricing schemes are each fetched from a URL
 * stored on the event, only when that URL is not blank. The place's stored admission prices are
 * then read from the places provider. Fetch failures are logged and kept in the result rather than
 * thrown, so the method always returns a result object.
 */
package uk.org.nt.android.app1.data.loader.events;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import timber.log.Timber;

import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.loader.BaseAsyncLoader;
import uk.org.nt.android.app1.data.model.AdmissionPrices;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.util.StringUtils;

public class EventPricingSchemesLoader extends BaseAsyncLoader<EventPricingSchemesResult> {
    private final PlaceItem mItem;
    private final EventsFetcher mEventsFetcher;

    public EventPricingSchemesLoader(Context context, PlaceItem item, EventsFetcher eventsFetcher) {
        super(context);
        mItem = item;
        mEventsFetcher = eventsFetcher;
    }

    @Override
    public EventPricingSchemesResult loadInBackground() {
        EventPricingSchemesResult result = new EventPricingSchemesResult();
        ContentValues event = mItem.getEvent();
        String eventId = event.getAsString("id");

        String pricingSchemesUrl = event.getAsString("admissions_pricing_schemes_url");
        // A blank URL leaves the field null, which the result counts as zero schemes.
        if (!StringUtils.isBlank(pricingSchemesUrl)) {
            try {
                result.admissionsPricingSchemes = mEventsFetcher.getPricingSchemes(pricingSchemesUrl);
            } catch (FetchException ex) {
                Timber.e(ex, "Couldn't fetch admission pricing schemes for event %s", eventId);
                result.fetchException = ex;
            }
        }

        pricingSchemesUrl = event.getAsString("additional_pricing_schemes_url");
        if (!StringUtils.isBlank(pricingSchemesUrl)) {
            try {
                result.additionalPricingSchemes = mEventsFetcher.getPricingSchemes(pricingSchemesUrl);
            } catch (FetchException ex) {
                Timber.e(ex, "Couldn't fetch additional pricing schemes for event %s", eventId);
                // If both fetches fail, this second exception replaces the first in the result.
                result.fetchException = ex;
            }
        }

        String[] args = new String[]{mItem.getPlace().getAsString("_id")};
        Cursor cursor = getContext().getContentResolver().query(PlacesTables.AdmissionPricesTable.URI,
                null,
                "place_id=?",
                args,
                null);

        // Only the first matching row is converted; with no row, placeAdmissionPrices stays null.
        if (cursor.moveToFirst()) {
            result.placeAdmissionPrices = AdmissionPrices.admissionPrice(cursor);
        }
        cursor.close();

        return result;
    }
}
