package uk.org.nt.android.app1.data.loader.events;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Arrays;

import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.model.event.PricingSchemes;

/**
 * Holds the outcome of one pricing load and gives null-safe views of it. The count methods walk
 * the nested embedded arrays and return zero when any level is null. The price getters and
 * isFreeEvent build on those counts, so callers need no null checks of their own.
 */
public class EventPricingSchemesResult {
    public PricingSchemes additionalPricingSchemes;
    public PricingSchemes admissionsPricingSchemes;
    public ContentValues placeAdmissionPrices;
    public FetchException fetchException;

    public int countAdditionalPricingSchemes() {
        // Zero when the schemes object, its embedded part or the array is missing; otherwise the
        // array length, for example 3 for three schemes.
        return additionalPricingSchemes != null && additionalPricingSchemes.embedded != null && additionalPricingSchemes.embedded.additionalPricingSchemes != null ? additionalPricingSchemes.embedded.additionalPricingSchemes.length : 0;
    }

    public int countAdmissionPricingSchemes() {
        return admissionsPricingSchemes != null && admissionsPricingSchemes.embedded != null && admissionsPricingSchemes.embedded.admissionPricingSchemes != null ? admissionsPricingSchemes.embedded.admissionPricingSchemes.length : 0;
    }

    /**
     * Flattens the prices of each additional scheme, in array order, into a new list, skipping
     * schemes whose prices are null. The list is empty when there are no schemes.
     */
    public ArrayList<PricingSchemes.Price> getAdditionalPrices() {
        ArrayList<PricingSchemes.Price> prices = new ArrayList<>();
        if (countAdditionalPricingSchemes() > 0) {
            PricingSchemes.PricingScheme[] pricingSchemes = additionalPricingSchemes.embedded.additionalPricingSchemes;
            for (PricingSchemes.PricingScheme scheme : pricingSchemes) {
                if (scheme.prices != null) {
                    prices.addAll(Arrays.asList(scheme.prices));
                }
            }
        }
        return prices;
    }

    /**
     * Same flattening as getAdditionalPrices, applied to the admission schemes.
     */
    public ArrayList<PricingSchemes.Price> getAdmissionPrices() {
        ArrayList<PricingSchemes.Price> prices = new ArrayList<>();
        if (countAdmissionPricingSchemes() > 0) {
            PricingSchemes.PricingScheme[] pricingSchemes = admissionsPricingSchemes.embedded.admissionPricingSchemes;
            for (PricingSchemes.PricingScheme scheme : pricingSchemes) {
                if (scheme.prices != null) {
                    prices.addAll(Arrays.asList(scheme.prices));
                }
            }
        }
        return prices;
    }

    public boolean hasPlaceAdmissionPrices() {
        // A ContentValues that is present but empty counts as having no place prices.
        return placeAdmissionPrices != null && placeAdmissionPrices.size() > 0;
    }

    public boolean isFreeEvent() {
        // True whenever both counts are zero. That also covers blank URLs and failed fetches,
        // since those leave the fields null.
        return countAdmissionPricingSchemes() == 0 && countAdditionalPricingSchemes() == 0;
    }

    @Override
    public String toString() {
        return "EventPricingSchemesResult{" +
                "additionalPricingSchemes=" + additionalPricingSchemes +
                ", admissionsPricingSchemes=" + admissionsPricingSchemes +
                ", placeAdmissionPrices=" + placeAdmissionPrices +
                ", fetchException=" + fetchException +
                '}';
    }
}
