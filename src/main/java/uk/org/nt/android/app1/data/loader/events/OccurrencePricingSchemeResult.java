/*
 * Carries either a fetched pricing scheme or the fetch error, and the loader sets one of them;
 * both stay null when nothing was fetched.
 */
package uk.org.nt.android.app1.data.loader.events;

import androidx.annotation.Nullable;

import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.model.event.PricingSchemes;

public class OccurrencePricingSchemeResult {

    public @Nullable
    PricingSchemes.PricingScheme pricingScheme;
    public @Nullable
    FetchException fetchException;

    /**
     * Never returns null: an empty array stands in when there is no scheme or the scheme has no
     * prices.
     */
    public PricingSchemes.Price[] getAdmissionPrices() {
        if (pricingScheme != null && pricingScheme.prices != null) {
            return pricingScheme.prices;
        }
        return new PricingSchemes.Price[0];
    }
}
