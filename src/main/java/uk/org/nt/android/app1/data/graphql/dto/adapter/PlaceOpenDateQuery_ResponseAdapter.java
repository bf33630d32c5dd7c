/*
 * Turns the JSON response of the place opening query into PlaceOpenDateQuery objects and back.
 * Data reads the places list and hands each element to Place. Place reads id and dayOpeningTimes
 * and hands each day to DayOpeningTime, which reads openingTimeStatus through
 * OpeningTimeStatus_ResponseAdapter. Each level is a stateless singleton enum. The nested
 * NullableAdapter, ListAdapter and ObjectAdapter wrappers deal with nulls, arrays and object
 * nesting, so each fromJson and toJson only handles the field names inside one object.
 */
package uk.org.nt.android.app1.data.graphql.dto.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.Assertions;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import uk.org.nt.android.app1.data.graphql.dto.PlaceOpenDateQuery;
import uk.org.nt.android.app1.data.graphql.dto.type.OpeningTimeStatus;
import uk.org.nt.android.app1.data.graphql.dto.type.adapter.OpeningTimeStatus_ResponseAdapter;

public class PlaceOpenDateQuery_ResponseAdapter {
  public enum DayOpeningTime implements Adapter<PlaceOpenDateQuery.DayOpeningTime> {
    INSTANCE;

    /**
     * The index of each name in this list is the case number that selectName returns, so the order
     * here must match the switch cases below.
     */
    private static final List<String> RESPONSE_NAMES = Arrays.asList("openingTimeStatus");

    @Override
    public PlaceOpenDateQuery.DayOpeningTime fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters)
        throws IOException {
      // Stays null when the field is absent or JSON null. The field is nullable, so no
      // missing-field check follows the loop.
      OpeningTimeStatus openingTimeStatus = null;
      // selectName returns the field's index in RESPONSE_NAMES. 0 is the only case here, and any
      // other result ends the loop.
      parsing: while (true) {
        switch (reader.selectName(RESPONSE_NAMES)) {
          case 0: openingTimeStatus = new NullableAdapter<OpeningTimeStatus>(OpeningTimeStatus_ResponseAdapter.INSTANCE).fromJson(reader, customScalarAdapters);break;
          default: break parsing;
        }
      }
      return new PlaceOpenDateQuery.DayOpeningTime(
          openingTimeStatus
      );
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
        PlaceOpenDateQuery.DayOpeningTime value) throws IOException {
      // Writes only the name/value pair. The enclosing object comes from the ObjectAdapter that
      // wraps this adapter inside Place.
      writer.name("openingTimeStatus");
      new NullableAdapter<OpeningTimeStatus>(OpeningTimeStatus_ResponseAdapter.INSTANCE).toJson(writer, customScalarAdapters, value.openingTimeStatus);
    }
  }

  public enum Place implements Adapter<PlaceOpenDateQuery.Place> {
    INSTANCE;

    private static final List<String> RESPONSE_NAMES = Arrays.asList("id", "dayOpeningTimes");

    @Override
    public PlaceOpenDateQuery.Place fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters)
        throws IOException {
      // Boxed so that null can mark id as not yet seen, for the check after the loop.
      Integer id = null;
      List<PlaceOpenDateQuery.DayOpeningTime> dayOpeningTimes = null;
      parsing: while (true) {
        switch (reader.selectName(RESPONSE_NAMES)) {
          case 0: id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters);break;
          // Both the list and each element may be null, matching the nullable list type of
          // dayOpeningTimes in the selections. A null element stays null instead of being parsed
          // as an object.
          case 1: dayOpeningTimes = new NullableAdapter<List<PlaceOpenDateQuery.DayOpeningTime>>(new ListAdapter<PlaceOpenDateQuery.DayOpeningTime>(new NullableAdapter<PlaceOpenDateQuery.DayOpeningTime>(new ObjectAdapter<PlaceOpenDateQuery.DayOpeningTime>(DayOpeningTime.INSTANCE, false)))).fromJson(reader, customScalarAdapters);break;
          default: break parsing;
        }
      }
      // id is declared not-null in the selections, so a response that never supplied it throws
      // here instead of producing a Place with a null id.
      Assertions.checkFieldNotMissing(id, "id");
      return new PlaceOpenDateQuery.Place(
          id,
          dayOpeningTimes
      );
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PlaceOpenDateQuery.Place
        value) throws IOException {
      writer.name("id");
      // Written without a NullableAdapter, unlike dayOpeningTimes, because id is non-null.
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id);

      writer.name("dayOpeningTimes");
      new NullableAdapter<List<PlaceOpenDateQuery.DayOpeningTime>>(new ListAdapter<PlaceOpenDateQuery.DayOpeningTime>(new NullableAdapter<PlaceOpenDateQuery.DayOpeningTime>(new ObjectAdapter<PlaceOpenDateQuery.DayOpeningTime>(DayOpeningTime.INSTANCE, false)))).toJson(writer, customScalarAdapters, value.dayOpeningTimes);
    }
  }

  public enum Data implements Adapter<PlaceOpenDateQuery.Data> {
    INSTANCE;

    private static final List<String> RESPONSE_NAMES = Arrays.asList("places");

    @Override
    public PlaceOpenDateQuery.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters)
        throws IOException {
      List<PlaceOpenDateQuery.Place> places = null;
      parsing: while (true) {
        switch (reader.selectName(RESPONSE_NAMES)) {
          // places may be null and may contain null entries. Each non-null entry is read by Place
          // inside its own object.
          case 0: places = new NullableAdapter<List<PlaceOpenDateQuery.Place>>(new ListAdapter<PlaceOpenDateQuery.Place>(new NullableAdapter<PlaceOpenDateQuery.Place>(new ObjectAdapter<PlaceOpenDateQuery.Place>(Place.INSTANCE, false)))).fromJson(reader, customScalarAdapters);break;
          default: break parsing;
        }
      }
      // Data is built even when places was absent, and places is then left null.
      return new PlaceOpenDateQuery.Data(
          places
      );
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
        PlaceOpenDateQuery.Data value) throws IOException {
      writer.name("places");
      new NullableAdapter<List<PlaceOpenDateQuery.Place>>(new ListAdapter<PlaceOpenDateQuery.Place>(new NullableAdapter<PlaceOpenDateQuery.Place>(new ObjectAdapter<PlaceOpenDateQuery.Place>(Place.INSTANCE, false)))).toJson(writer, customScalarAdapters, value.places);
    }
  }
}
