/*
 * Gson model for an event's ticket pricing schemes, each holding links and an array of prices.
 * Both insert methods throw, so this data is used only as parsed objects and never becomes
 * database operations.
 */
package uk.org.nt.android.app1.data.model.event;

import android.content.ContentProviderOperation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import uk.org.nt.android.app1.util.StringUtils;

public class PricingSchemes implements EventInsertable {

    public static class Embedded {
        /**
         * The alternate name lets JSON carrying either key fill this same field.
         */
        @SerializedName(value = "ticketPricingSchemes", alternate = "admissionPricingSchemes")
        public PricingScheme[] admissionPricingSchemes;
        @SerializedName("additionalPricingSchemes")
        public PricingScheme[] additionalPricingSchemes;
    }

    public static class PricingScheme {
        @SerializedName("_links")
        public Links links;
        public Price[] prices;

        public String getUrl() {
            // Returns the self link only when links, self and a non-blank href are all present;
            // otherwise it returns an empty string rather than null.
            if (links != null && links.self != null && !StringUtils.isBlank(links.self.href)) {
                return links.self.href;
            }
            return "";
        }
    }

    public static class Price {
        /**
         * Column names and a projection for prices. The TYPE column's matching field is
         * ticketType, and amount is a nullable Integer.
         */
        public static final String _ID = "_id";
        public static final String AMOUNT = "amount";
        public static final String CURRENCY = "currency";
        public static final String LABEL = "label";
        public static final String TYPE = "type";
        public Integer amount;
        public String currency;
        public String label;
        public String ticketType;
        public static final String[] PROJECTION = new String[]{
                AMOUNT,
                CURRENCY,
                LABEL,
                TYPE
        };
    }

    @SerializedName("_embedded")
    public Embedded embedded;

    @Override
    public ArrayList<ContentProviderOperation> insertOrUpdate(String eventId, long event_id, String etag) {
        // Always throws UnsupportedOperationException, so this model must not be handed to code
        // that builds batches through EventInsertable.
        throw new UnsupportedOperationException("Pricing schemes are not cached.");
    }

    public ArrayList<ContentProviderOperation> insert(String pricingSchemeUrl, long event_id, String availability, long occurrence_id, String etag) {
        throw new UnsupportedOperationException("Pricing schemes are not cached.");
    }
}
