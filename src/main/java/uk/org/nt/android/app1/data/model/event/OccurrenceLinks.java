/*
 * Gson holder for an occurrence's ticket pricing scheme link.
 */
package uk.org.nt.android.app1.data.model.event;

import com.google.gson.annotations.SerializedName;

public class OccurrenceLinks {

    @SerializedName("ticketPricingScheme")
    public Link ticketPricingScheme;
}
