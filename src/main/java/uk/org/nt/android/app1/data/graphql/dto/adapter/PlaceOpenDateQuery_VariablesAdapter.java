package uk.org.nt.android.app1.data.graphql.dto.adapter;

import com.apollographql.apollo3.api.b_2;
import com.apollographql.apollo3.api.d_2;
import com.apollographql.apollo3.api.r_2;

import java.io.IOException;

import uk.org.nt.android.app1.data.graphql.dto.PlaceOpenDateQuery;

import w0.f_2;
import w0.g_2;

/**
 * This adapter only writes variables; reading a query back from JSON always throws.
 */
public enum PlaceOpenDateQuery_VariablesAdapter implements b_2<PlaceOpenDateQuery> {
  INSTANCE;

  @Override
  public PlaceOpenDateQuery fromJson(f_2 reader, r_2 customScalarAdapters)
      throws IOException {
    throw new IllegalStateException("Input type used in output position");
  }

  @Override
  public void toJson(g_2 writer, r_2 customScalarAdapters,
      PlaceOpenDateQuery value) throws IOException {
    // This one "date" variable feeds both openFromDate and openToDate in the selections.
    writer.B0("date");
    d_2.a.toJson(writer, customScalarAdapters, value.date);
  }
}
