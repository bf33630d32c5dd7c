/*
 * Holds a place's admission prices as a tree of categories, each with individual prices and group
 * prices, and maps rows to and from database columns. AdmissionPrice.toValues flattens one price
 * into column values, while admissionPrice copies a cursor row back out; the string constants name
 * the columns and PROJECTION lists all ten of them.
 */
package uk.org.nt.android.app1.data.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.provider.BaseColumns;

public class AdmissionPrices extends PlaceInsertable {

    public String htmlNote;
    public Category[] categories;

    public static class Amount {
        public int amount;
        public String currency;
    }

    public static class Category {
        public String name;
        public AdmissionPrice[] admissionPrices;

        public GroupAdmissionPrice[] groupAdmissionPrices;

        public static class AdmissionPrice {
            public String name;
            public Amount standardAmount;
            public Amount giftAidAmount;

            /**
             * Fills only NAME and the amount and currency columns; an absent standard or gift-aid
             * amount leaves its two columns unset rather than null, and PLACE_ID, CATEGORY and the
             * group columns are not filled here.
             */
            public ContentValues toValues() {
                ContentValues v = new ContentValues();
                v.put(NAME, name);
                if (standardAmount != null) {
                    v.put(STANDARD_AMOUNT, standardAmount.amount);
                    v.put(STANDARD_CURRENCY, standardAmount.currency);
                }
                if (giftAidAmount != null) {
                    v.put(GIFT_AID_AMOUNT, giftAidAmount.amount);
                    v.put(GIFT_AID_CURRENCY, giftAidAmount.currency);
                }
                return v;

            }
        }

        /**
         * Group prices carry their own name and minimum value alongside a nested list of
         * AdmissionPrice entries.
         */
        public static class GroupAdmissionPrice {
            public String name;
            public int minimum;
            public AdmissionPrice[] admissionPrices;
        }
    }

    /**
     * Copies every column of the cursor's current row into a new ContentValues; the cursor must
     * already be positioned on a row.
     */
    public static ContentValues admissionPrice(Cursor c) {
        ContentValues v = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(c, v);
        return v;
    }


    public static final String _ID = BaseColumns._ID;
    public static final String PLACE_ID = "place_id";
    public static final String CATEGORY = "category";
    public static final String NAME = "name";
    public static final String GIFT_AID_AMOUNT = "gift_aid_amount";
    public static final String GIFT_AID_CURRENCY = "gift_aid_currency";
    public static final String GROUP_MINIMUM = "group_minimum";
    public static final String GROUP_NAME = "group_name";
    public static final String STANDARD_AMOUNT = "standard_amount";
    public static final String STANDARD_CURRENCY = "standard_currency";

    public static final String[] PROJECTION = {
            _ID, PLACE_ID, CATEGORY, NAME, GIFT_AID_AMOUNT, GIFT_AID_CURRENCY, GROUP_MINIMUM, GROUP_NAME, STANDARD_AMOUNT, STANDARD_CURRENCY
    };
}
