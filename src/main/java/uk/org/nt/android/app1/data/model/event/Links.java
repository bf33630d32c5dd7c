/*
 * Gson holder for an event's named links; Event.toValues stores four of their hrefs.
 */
package uk.org.nt.android.app1.data.model.event;

public class Links {

    public Link occurrences;
    public Link self;
    public Link notes;
    public Link ticketPricingSchemes;
    public Link additionalPricingSchemes;
    public Link contact;
    public Link place;
}
