package uk.org.nt.android.app1.data.graphql.dto.adapter;

import com.apollographql.apollo3.api.B_2;
import com.apollographql.apollo3.api.C_2;
import com.apollographql.apollo3.api.D_2;
import com.apollographql.apollo3.api.b_2;
import com.apollographql.apollo3.api.d_2;
import com.apollographql.apollo3.api.h_2;
import com.apollographql.apollo3.api.r_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import uk.org.nt.android.app1.data.graphql.dto.PlaceOpenDateQuery;
import uk.org.nt.android.app1.data.graphql.dto.type.OpeningTimeStatus;
import uk.org.nt.android.app1.data.graphql.dto.type.adapter.OpeningTimeStatus_ResponseAdapter;

import w0.f_2;
import w0.g_2;

/**
 * Reads and writes the PlaceOpenDateQuery response tree: Data holds places, and each Place holds
 * dayOpeningTimes.
 */
public class PlaceOpenDateQuery_ResponseAdapter {
  public enum DayOpeningTime implements b_2<PlaceOpenDateQuery.DayOpeningTime> {
    INSTANCE;

    /**
     * Each position in this list is a case number in fromJson, so reordering the list means
     * renumbering the cases.
     */
    private static final List<String> RESPONSE_NAMES = Arrays.asList("openingTimeStatus");

    @Override
    public PlaceOpenDateQuery.DayOpeningTime fromJson(f_2 reader, r_2 customScalarAdapters)
        throws IOException {
      OpeningTimeStatus openingTimeStatus = null;
      // Any result other than a listed case ends parsing, so a field that never appears stays
      // null.
      parsing: while (true) {
        switch (reader.f0(RESPONSE_NAMES)) {
          case 0: openingTimeStatus = new C_2<OpeningTimeStatus>(OpeningTimeStatus_ResponseAdapter.INSTANCE).fromJson(reader, customScalarAdapters);break;
          default: break parsing;
        }
      }
      return new PlaceOpenDateQuery.DayOpeningTime(
          openingTimeStatus
      );
    }

    /**
     * Writes the field even when openingTimeStatus is null, through the same wrapper that fromJson
     * uses.
     */
    @Override
    public void toJson(g_2 writer, r_2 customScalarAdapters,
        PlaceOpenDateQuery.DayOpeningTime value) throws IOException {
      writer.B0("openingTimeStatus");
      new C_2<OpeningTimeStatus>(OpeningTimeStatus_ResponseAdapter.INSTANCE).toJson(writer, customScalarAdapters, value.openingTimeStatus);
    }
  }

  public enum Place implements b_2<PlaceOpenDateQuery.Place> {
    INSTANCE;

    /**
     * "id" is case 0 and "dayOpeningTimes" is case 1, and toJson writes them in this same order.
     */
    private static final List<String> RESPONSE_NAMES = Arrays.asList("id", "dayOpeningTimes");

    @Override
    public PlaceOpenDateQuery.Place fromJson(f_2 reader, r_2 customScalarAdapters)
        throws IOException {
      Integer id = null;
      List<PlaceOpenDateQuery.DayOpeningTime> dayOpeningTimes = null;
      parsing: while (true) {
        switch (reader.f0(RESPONSE_NAMES)) {
          case 0: id = d_2.b.fromJson(reader, customScalarAdapters);break;
          // This wrapper chain must match the one in toJson, or written data will not read back
          // the same way.
          case 1: dayOpeningTimes = new C_2<List<PlaceOpenDateQuery.DayOpeningTime>>(new B_2<PlaceOpenDateQuery.DayOpeningTime>(new C_2<PlaceOpenDateQuery.DayOpeningTime>(new D_2<PlaceOpenDateQuery.DayOpeningTime>(DayOpeningTime.INSTANCE, false)))).fromJson(reader, customScalarAdapters);break;
          default: break parsing;
        }
      }
      // Only id goes through this check after parsing; dayOpeningTimes may still be null here.
      h_2.a(id, "id");
      return new PlaceOpenDateQuery.Place(
          id,
          dayOpeningTimes
      );
    }

    @Override
    public void toJson(g_2 writer, r_2 customScalarAdapters, PlaceOpenDateQuery.Place
        value) throws IOException {
      writer.B0("id");
      d_2.b.toJson(writer, customScalarAdapters, value.id);

      writer.B0("dayOpeningTimes");
      new C_2<List<PlaceOpenDateQuery.DayOpeningTime>>(new B_2<PlaceOpenDateQuery.DayOpeningTime>(new C_2<PlaceOpenDateQuery.DayOpeningTime>(new D_2<PlaceOpenDateQuery.DayOpeningTime>(DayOpeningTime.INSTANCE, false)))).toJson(writer, customScalarAdapters, value.dayOpeningTimes);
    }
  }

  public enum Data implements b_2<PlaceOpenDateQuery.Data> {
    INSTANCE;

    /**
     * This is the single top-level field, and places stays null if the response omits it.
     */
    private static final List<String> RESPONSE_NAMES = Arrays.asList("places");

    @Override
    public PlaceOpenDateQuery.Data fromJson(f_2 reader, r_2 customScalarAdapters)
        throws IOException {
      List<PlaceOpenDateQuery.Place> places = null;
      parsing: while (true) {
        switch (reader.f0(RESPONSE_NAMES)) {
          case 0: places = new C_2<List<PlaceOpenDateQuery.Place>>(new B_2<PlaceOpenDateQuery.Place>(new C_2<PlaceOpenDateQuery.Place>(new D_2<PlaceOpenDateQuery.Place>(Place.INSTANCE, false)))).fromJson(reader, customScalarAdapters);break;
          default: break parsing;
        }
      }
      return new PlaceOpenDateQuery.Data(
          places
      );
    }

    @Override
    public void toJson(g_2 writer, r_2 customScalarAdapters,
        PlaceOpenDateQuery.Data value) throws IOException {
      writer.B0("places");
      new C_2<List<PlaceOpenDateQuery.Place>>(new B_2<PlaceOpenDateQuery.Place>(new C_2<PlaceOpenDateQuery.Place>(new D_2<PlaceOpenDateQuery.Place>(Place.INSTANCE, false)))).toJson(writer, customScalarAdapters, value.places);
    }
  }
}
