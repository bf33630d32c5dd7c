/*
 * Describes one GraphQL query for places open on a given date, with what a client needs to send it
 * and read the reply. The single date variable is written by the variables adapter in
 * serializeVariables. The reply is parsed by the adapter from adapter() into nested Data, Place
 * and DayOpeningTime objects, guided by the selection tree from rootField. Each class caches its
 * hash code and string form in transient volatile fields on first use.
 */
package uk.org.nt.android.app1.data.graphql.dto;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.Operation;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;
import java.util.List;

import uk.org.nt.android.app1.data.graphql.dto.adapter.PlaceOpenDateQuery_ResponseAdapter;
import uk.org.nt.android.app1.data.graphql.dto.adapter.PlaceOpenDateQuery_VariablesAdapter;
import uk.org.nt.android.app1.data.graphql.dto.selections.PlaceOpenDateQuerySelections;
import uk.org.nt.android.app1.data.graphql.dto.type.OpeningTimeStatus;
import uk.org.nt.android.app1.data.graphql.dto.type.Query;

public class PlaceOpenDateQuery implements com.apollographql.apollo3.api.Query {

    /**
     * Returned by id() as the operation's identifier.
     */
    public static final String OPERATION_ID = "25514b233627478a32bbfdb5a57b51f4c37741cf022e6506b8e30370cee0c3dc";

    public static final String OPERATION_NAME = "PlaceOpenDateQuery";

    /**
     * Asks for places whose opening range both starts and ends on $date for one publication
     * channel. For each place it returns the id and the status of each day opening time.
     */
    public static final String OPERATION_DOCUMENT = "query PlaceOpenDateQuery($date: String!) { places(request: { openFromDate: $date openToDate: $date publicationChannel: NATIONAL_TRUST_MOBILE_APPLICATION } ) { id dayOpeningTimes { openingTimeStatus } } }";

    /**
     * Caches for hashCode and toString. Transient keeps them out of serialized form, and volatile
     * lets other threads see a stored value.
     */
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    private transient volatile String $toString;

    public final String date;

    public PlaceOpenDateQuery(String date) {
        this.date = date;
    }

    public String id() {
        return OPERATION_ID;
    }

    public String name() {
        return OPERATION_NAME;
    }

    public String document() {
        return OPERATION_DOCUMENT;
    }

    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters) throws IOException {
        // Writes the date variable by handing this query to the variables adapter singleton.
        PlaceOpenDateQuery_VariablesAdapter.INSTANCE.toJson(writer, customScalarAdapters, this);
    }

    public static Builder builder() {
        return new Builder();
    }

    public Adapter adapter() {
        // Wraps the Data adapter so the reply's data object is read into a Data instance.
        return new ObjectAdapter(PlaceOpenDateQuery_ResponseAdapter.Data.INSTANCE, false);
    }

    public CompiledField rootField() {
        // Root of the selection tree: a field named data of the Query type, whose children come
        // from PlaceOpenDateQuerySelections.__root.
        return new CompiledField.Builder(
                "data",
                Query.type
        )
                .selections(PlaceOpenDateQuerySelections.__root)
                .build();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof PlaceOpenDateQuery) {
            PlaceOpenDateQuery that = (PlaceOpenDateQuery) o;

            // Equality rests on date alone, with two null dates counting as equal.
            return (this.date == null) ? (that.date == null) : this.date.equals(that.date);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With a null date, h stays 1 * 1000003 = 1000003. Otherwise that value is XORed with the
        // string's hash. Two threads may both compute it, but they store the same value.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= (date == null) ? 0 : date.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    @Override
    public String toString() {
        // Built once. Date is final, so the cached text always matches the field.
        if ($toString == null) {
            StringBuilder builder = new StringBuilder("PlaceOpenDateQuery{");
            builder.append("date=").append(date);
            $toString = builder.append("}").toString();
        }
        return $toString;
    }

    public static final class Builder {
        private String date;

        /**
         * Package-private, so other packages get a Builder only through builder(). A date left
         * unset builds a query with a null date.
         */
        Builder() {
        }

        public Builder date(String date) {
            this.date = date;
            return this;
        }

        public PlaceOpenDateQuery build() {
            return new PlaceOpenDateQuery(date);
        }
    }

    /**
     * Top of the parsed reply: the list of places returned.
     */
    public static class Data implements Operation.Data {
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public List<Place> places;

        public Data(List<Place> places) {
            this.places = places;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (o instanceof Data) {
                Data that = (Data) o;

                // Uses list equality, so the same places in a different order are unequal.
                return ((this.places == null) ? (that.places == null) : this.places.equals(that.places));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Places is public and not final, so a value cached here is not recomputed if the
            // field is reassigned later.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (places == null) ? 0 : places.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                StringBuilder builder = new StringBuilder("Data{");
                builder.append("places=").append(places);
                $toString = builder.append("}").toString();
            }
            return $toString;
        }
    }

    /**
     * One place in the reply: its id and the opening statuses listed for it.
     */
    public static class Place {
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public Integer id;

        public List<DayOpeningTime> dayOpeningTimes;

        public Place(Integer id, List<DayOpeningTime> dayOpeningTimes) {
            this.id = id;
            this.dayOpeningTimes = dayOpeningTimes;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (o instanceof Place) {
                Place that = (Place) o;

                // Both fields must match, each with null equal only to null.
                return ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.dayOpeningTimes == null) ? (that.dayOpeningTimes == null) : this.dayOpeningTimes.equals(that.dayOpeningTimes));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes two fields. For id 7 the first step gives 1000003 ^ 7 = 1000004. That is
            // multiplied by 1000003, with int overflow wrapping, then XORed with the list's hash.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (dayOpeningTimes == null) ? 0 : dayOpeningTimes.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                StringBuilder builder = new StringBuilder("Place{");
                // Yields text like Place{id=7, dayOpeningTimes=[...]}.
                builder.append("id=").append(id).append(", ");

                builder.append("dayOpeningTimes=").append(dayOpeningTimes);
                $toString = builder.append("}").toString();
            }
            return $toString;
        }
    }

    /**
     * One entry of a place's day opening times, holding only its status.
     */
    public static class DayOpeningTime {
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public OpeningTimeStatus openingTimeStatus;

        public DayOpeningTime(OpeningTimeStatus openingTimeStatus) {
            this.openingTimeStatus = openingTimeStatus;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (o instanceof DayOpeningTime) {
                DayOpeningTime that = (DayOpeningTime) o;

                // Null statuses on both sides count as equal.
                return ((this.openingTimeStatus == null) ? (that.openingTimeStatus == null) : this.openingTimeStatus.equals(that.openingTimeStatus));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A null status leaves the hash at 1000003, the same as a null date in the query
            // class.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (openingTimeStatus == null) ? 0 : openingTimeStatus.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // Cached on first call, so reassigning openingTimeStatus afterwards leaves the old
            // text in place.
            if ($toString == null) {
                StringBuilder builder = new StringBuilder("DayOpeningTime{");
                builder.append("openingTimeStatus=").append(openingTimeStatus);
                $toString = builder.append("}").toString();
            }
            return $toString;
        }
    }
}
