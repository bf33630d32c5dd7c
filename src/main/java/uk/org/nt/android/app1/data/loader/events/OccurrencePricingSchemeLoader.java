/*
 * Loads the admission pricing scheme for one occurrence on a background thread. It fetches from
 * the URL stored in the occurrence's ContentValues and returns the outcome inside a result object
 * instead of throwing.
 */
package uk.org.nt.android.app1.data.loader.events;

import android.content.ContentValues;
import android.content.Context;

import timber.log.Timber;

import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.loader.BaseAsyncLoader;
import uk.org.nt.android.app1.util.StringUtils;

public class OccurrencePricingSchemeLoader extends BaseAsyncLoader<OccurrencePricingSchemeResult> {

    private final ContentValues mOccurrence;
    private final EventsFetcher mEventsFetcher;

    public OccurrencePricingSchemeLoader(Context context, ContentValues occurrence, EventsFetcher eventsFetcher) {
        super(context);
        mOccurrence = occurrence;
        mEventsFetcher = eventsFetcher;
    }

    @Override
    public OccurrencePricingSchemeResult loadInBackground() {
        final OccurrencePricingSchemeResult result = new OccurrencePricingSchemeResult();

        final String occurrenceId = mOccurrence.getAsString("id");
        final String admissionPricingSchemesUrl = mOccurrence.getAsString("admission_pricing_schemes_url");
        // A blank or missing URL skips the fetch, so the result comes back with both fields null.
        if (!StringUtils.isBlank(admissionPricingSchemesUrl)) {
            try {
                result.pricingScheme = mEventsFetcher.getPricingScheme(admissionPricingSchemesUrl);
            } catch (FetchException e) {
                Timber.e(e, "Couldn't fetch admission pricing schemes for occurrence %s", occurrenceId);
                result.fetchException = e;
            }
        }

        return result;
    }
}
