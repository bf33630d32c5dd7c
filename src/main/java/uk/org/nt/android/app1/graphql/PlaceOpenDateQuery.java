/*
 * Describes a GraphQL query for the places open on one given date and turns the response into
 * immutable Data, Place and DayOpeningTime objects. A caller builds it with the constructor or
 * Builder, and the single date string fills both openFromDate and openToDate. Responses are read
 * by Data.Mapper, which hands each list item to Place.Mapper and then to DayOpeningTime.Mapper.
 * Each model's marshaller writes the same fields back in the order of its $responseFields array.
 * The parse and composeRequestBody overloads that take no scalar adapters pass q.b_3 instead.
 */
package uk.org.nt.android.app1.graphql;

import g.b.a.g.l;
import g.b.a.g.m;
import g.b.a.g.n;
import g.b.a.g.o;
import g.b.a.g.q;
import g.b.a.g.s.g_2;
import g.b.a.g.s.h_2;
import g.b.a.g.s.k_2;
import g.b.a.g.s.p;
import g.b.a.g.s.s;
import g.b.a.g.s.t;

import i.f_2;
import i.i_2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import uk.org.nt.android.app1.graphql.type.OpeningTimeStatus;

public final class PlaceOpenDateQuery implements m<PlaceOpenDateQuery.Data, PlaceOpenDateQuery.Data, PlaceOpenDateQuery.Variables> {
  public static final String OPERATION_ID = "f213b08bd6d32348cc92b5277cdc452035b8de33bfcdf9c38fcacb7efe37bfeb";

  /**
   * $date is the only declared variable and is used for both ends of the date range, so the
   * request covers a single day. The publication channel is fixed in the text, so callers cannot
   * change it. The selected fields must stay in step with the $responseFields arrays below,
   * because the mappers and marshallers read and write by those entries.
   */
  public static final String QUERY_DOCUMENT = k_2.a(
    "query PlaceOpenDateQuery($date: String!) {\n"
        + "  places(request: {openFromDate: $date, openToDate: $date, publicationChannel: NATIONAL_TRUST_MOBILE_APPLICATION}) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    dayOpeningTimes {\n"
        + "      __typename\n"
        + "      openingTimeStatus\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final l OPERATION_NAME = new l() {
    @Override
    public String name() {
      return "PlaceOpenDateQuery";
    }
  };

  /**
   * Created once in the constructor and handed out unchanged by variables(), so every request
   * built from this instance carries the same date.
   */
  private final PlaceOpenDateQuery.Variables variables;

  /**
   * The date is passed to t.b with the text "date == null" before it is stored. Its format is not
   * examined here; the string goes into the request as given.
   */
  public PlaceOpenDateQuery(String date) {
    t.b(date, "date == null");
    variables = new PlaceOpenDateQuery.Variables(date);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns its argument unchanged, because this query uses Data for both its data type and its
   * wrapped type.
   */
  @Override
  public PlaceOpenDateQuery.Data wrapData(PlaceOpenDateQuery.Data data) {
    return data;
  }

  @Override
  public PlaceOpenDateQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call. That mapper builds its own Place.Mapper, which in turn
   * builds one DayOpeningTime.Mapper.
   */
  @Override
  public g.b.a.g.s.m<PlaceOpenDateQuery.Data> responseFieldMapper() {
    return new PlaceOpenDateQuery.Data.Mapper();
  }

  @Override
  public l name() {
    return OPERATION_NAME;
  }

  /**
   * This overload and the next one fix withDataFields to false and autoPersistQuery to true. Only
   * the three-argument form lets the caller choose those flags.
   */
  public i_2 composeRequestBody() {
    return h_2.a(this, false, true, q.b_3);
  }

  public i_2 composeRequestBody(q scalarTypeAdapters) {
    return h_2.a(this, false, true, scalarTypeAdapters);
  }

  @Override
  public i_2 composeRequestBody(boolean withDataFields, boolean autoPersistQuery,
      q scalarTypeAdapters) {
    return h_2.a(this, withDataFields, autoPersistQuery, scalarTypeAdapters);
  }

  /**
   * Every parse overload ends in the two-argument source form, which is the only one that calls
   * g.b.a.g.s.q.b. The others fill in q.b_3 or turn bytes into a source first.
   */
  public n<PlaceOpenDateQuery.Data> parse(i.h_2 source) throws IOException {
    return parse(source, q.b_3);
  }

  public n<PlaceOpenDateQuery.Data> parse(i.h_2 source,
      q scalarTypeAdapters) throws IOException {
    return g.b.a.g.s.q.b(source, this, scalarTypeAdapters);
  }

  public n<PlaceOpenDateQuery.Data> parse(i_2 byteString) throws IOException {
    return parse(byteString, q.b_3);
  }

  public n<PlaceOpenDateQuery.Data> parse(i_2 byteString,
      q scalarTypeAdapters) throws IOException {
    // The byte string is handed to a new f_2 buffer so that the source overload can read it, and
    // both input kinds reach the same parse path.
    f_2 buffer = new f_2();
    buffer.U0(byteString);
    return parse(buffer, scalarTypeAdapters);
  }

  public static PlaceOpenDateQuery.Builder builder() {
    return new PlaceOpenDateQuery.Builder();
  }

  /**
   * date stays null until date(...) is called. build() passes it to t.b and then calls the
   * constructor, which does the same step again.
   */
  public static final class Builder {
    private String date;

    Builder() {
    }

    public PlaceOpenDateQuery.Builder date(String date) {
      this.date = date;
      return this;
    }

    public PlaceOpenDateQuery build() {
      t.b(date, "date == null");
      return new PlaceOpenDateQuery(date);
    }
  }

  /**
   * valueMap is a LinkedHashMap whose only key is "date", and the marshaller writes that same key.
   * If a variable is added, both places need it. Being transient, the map is left out of Java
   * serialization.
   */
  public static final class Variables extends g.b.a.g.k_2.c {
    private final String date;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String date) {
      this.date = date;
      this.valueMap.put("date", date);
    }

    public String date() {
      return date;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public g.b.a.g.s.f_2 marshaller() {
      return new g.b.a.g.s.f_2() {
        @Override
        public void marshal(g_2 writer) throws IOException {
          writer.a("date", date);
        }
      };
    }
  }

  /**
   * places may be null. equals and hashCode treat a null list as equal only to another null list.
   */
  public static class Data implements g.b.a.g.k_2.b {
    /**
     * The single "places" entry repeats the request arguments from QUERY_DOCUMENT. openFromDate
     * and openToDate both point at the variable "date", and the channel is a literal.
     */
    static final o[] $responseFields = {
      o.b("places", "places", new s(1)
        .b("request", new s(3)
          .b("openFromDate", new s(2)
            .b("kind", "Variable")
            .b("variableName", "date")
            .a())
          .b("openToDate", new s(2)
            .b("kind", "Variable")
            .b("variableName", "date")
            .a())
          .b("publicationChannel", "NATIONAL_TRUST_MOBILE_APPLICATION")
          .a())
        .a(), true, Collections.emptyList())
    };

    final List<Place> places;

    /**
     * These three volatile fields cache toString and hashCode lazily. This is valid because all
     * model fields are final, so the cached values never go stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Place> places) {
      this.places = places;
    }

    public List<Place> places() {
      return this.places;
    }

    @Override
    public g.b.a.g.s.n marshaller() {
      return new g.b.a.g.s.n() {
        @Override
        public void marshal(p writer) {
          // Each Place writes its own fields through its marshaller, which keeps the item format
          // defined in one place. The cast to List<Place> is unchecked.
          writer.c($responseFields[0], places, new p.b() {
            @Override
            public void write(List items, p.a listItemWriter) {
              for (Place $item : (List<Place>)items) {
                listItemWriter.a($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "places=" + places
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.places == null) ? (that.places == null) : this.places.equals(that.places));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the volatile flag is set. A thread that sees the flag as true
      // therefore also sees the stored hash, so this order must not be swapped. For null places, h
      // = 1 × 1000003 = 1000003, and XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (places == null) ? 0 : places.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One placeFieldMapper is shared across all list items rather than created per item.
     */
    public static final class Mapper implements g.b.a.g.s.m<Data> {
      final Place.Mapper placeFieldMapper = new Place.Mapper();

      @Override
      public Data map(g.b.a.g.s.o reader) {
        // For each list element, the item reader supplies an object reader, which is passed to
        // Place.Mapper. The result keeps the response's order.
        final List<Place> places = reader.a($responseFields[0], new g.b.a.g.s.o.b<Place>() {
          @Override
          public Place read(g.b.a.g.s.o.a listItemReader) {
            return listItemReader.a(new g.b.a.g.s.o.c<Place>() {
              @Override
              public Place read(g.b.a.g.s.o reader) {
                return placeFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(places);
      }
    }
  }

  /**
   * __typename goes through t.b in the constructor. id is a primitive int, so it cannot be absent.
   * dayOpeningTimes may be null.
   */
  public static class Place {
    /**
     * The marshaller and the Mapper both reach fields by index 0 to 2. Reordering this array
     * changes which field each index reads or writes.
     */
    static final o[] $responseFields = {
      o.c("__typename", "__typename", null, false, Collections.emptyList()),
      o.a("id", "id", null, false, Collections.emptyList()),
      o.b("dayOpeningTimes", "dayOpeningTimes", null, true, Collections.emptyList())
    };

    final String __typename;

    final int id;

    final List<DayOpeningTime> dayOpeningTimes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Place(String __typename, int id, List<DayOpeningTime> dayOpeningTimes) {
      t.b(__typename, "__typename == null");
      this.__typename = __typename;
      this.id = id;
      this.dayOpeningTimes = dayOpeningTimes;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public List<DayOpeningTime> dayOpeningTimes() {
      return this.dayOpeningTimes;
    }

    public g.b.a.g.s.n marshaller() {
      return new g.b.a.g.s.n() {
        @Override
        public void marshal(p writer) {
          writer.b($responseFields[0], __typename);
          writer.a($responseFields[1], id);
          writer.c($responseFields[2], dayOpeningTimes, new p.b() {
            @Override
            public void write(List items, p.a listItemWriter) {
              for (DayOpeningTime $item : (List<DayOpeningTime>)items) {
                listItemWriter.a($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Place{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "dayOpeningTimes=" + dayOpeningTimes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Place) {
        Place that = (Place) o;
        // Two places are equal only when the type name, id and opening-time list all match, with a
        // null list matching only null.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.dayOpeningTimes == null) ? (that.dayOpeningTimes == null) : this.dayOpeningTimes.equals(that.dayOpeningTimes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // The id is XORed in directly. With type-name hash T, id 5 and a null list, h = ((1000003
        // ^ T) × 1000003 ^ 5) × 1000003, where int multiplication wraps on overflow.
        h ^= id;
        h *= 1000003;
        h ^= (dayOpeningTimes == null) ? 0 : dayOpeningTimes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements g.b.a.g.s.m<Place> {
      final DayOpeningTime.Mapper dayOpeningTimeFieldMapper = new DayOpeningTime.Mapper();

      @Override
      public Place map(g.b.a.g.s.o reader) {
        // Fields are read in $responseFields order. id is read with reader.b, matching the o.a
        // entry used for it.
        final String __typename = reader.c($responseFields[0]);
        final int id = reader.b($responseFields[1]);
        final List<DayOpeningTime> dayOpeningTimes = reader.a($responseFields[2], new g.b.a.g.s.o.b<DayOpeningTime>() {
          @Override
          public DayOpeningTime read(g.b.a.g.s.o.a listItemReader) {
            return listItemReader.a(new g.b.a.g.s.o.c<DayOpeningTime>() {
              @Override
              public DayOpeningTime read(g.b.a.g.s.o reader) {
                return dayOpeningTimeFieldMapper.map(reader);
              }
            });
          }
        });
        return new Place(__typename, id, dayOpeningTimes);
      }
    }
  }

  /**
   * openingTimeStatus may be null, both when the response omits it and when it was marshalled from
   * null.
   */
  public static class DayOpeningTime {
    static final o[] $responseFields = {
      o.c("__typename", "__typename", null, false, Collections.emptyList()),
      o.c("openingTimeStatus", "openingTimeStatus", null, true, Collections.emptyList())
    };

    final String __typename;

    final OpeningTimeStatus openingTimeStatus;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DayOpeningTime(String __typename, OpeningTimeStatus openingTimeStatus) {
      t.b(__typename, "__typename == null");
      this.__typename = __typename;
      this.openingTimeStatus = openingTimeStatus;
    }

    public String __typename() {
      return this.__typename;
    }

    public OpeningTimeStatus openingTimeStatus() {
      return this.openingTimeStatus;
    }

    public g.b.a.g.s.n marshaller() {
      return new g.b.a.g.s.n() {
        @Override
        public void marshal(p writer) {
          writer.b($responseFields[0], __typename);
          // The enum is written as its rawValue string, the same form the Mapper reads back before
          // converting. A null status is written as null.
          writer.b($responseFields[1], openingTimeStatus != null ? openingTimeStatus.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DayOpeningTime{"
          + "__typename=" + __typename + ", "
          + "openingTimeStatus=" + openingTimeStatus
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DayOpeningTime) {
        DayOpeningTime that = (DayOpeningTime) o;
        return this.__typename.equals(that.__typename)
         && ((this.openingTimeStatus == null) ? (that.openingTimeStatus == null) : this.openingTimeStatus.equals(that.openingTimeStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (openingTimeStatus == null) ? 0 : openingTimeStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements g.b.a.g.s.m<DayOpeningTime> {
      @Override
      public DayOpeningTime map(g.b.a.g.s.o reader) {
        final String __typename = reader.c($responseFields[0]);
        final String openingTimeStatusValue = reader.c($responseFields[1]);
        // A missing status stays null and never reaches safeValueOf. Only non-null strings are
        // converted to OpeningTimeStatus.
        final OpeningTimeStatus openingTimeStatus = openingTimeStatusValue != null ? OpeningTimeStatus.safeValueOf(openingTimeStatusValue) : null;
        return new DayOpeningTime(__typename, openingTimeStatus);
      }
    }
  }
}
