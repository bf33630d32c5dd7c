/*
 * Writes the query's single variable, date, as a JSON string for the request. Reading variables
 * back is not supported.
 */
package uk.org.nt.android.app1.data.graphql.dto.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;

import uk.org.nt.android.app1.data.graphql.dto.PlaceOpenDateQuery;

public enum PlaceOpenDateQuery_VariablesAdapter implements Adapter<PlaceOpenDateQuery> {
  INSTANCE;

  @Override
  public PlaceOpenDateQuery fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters)
      throws IOException {
    // Variables only go out with the request, so any attempt to parse them fails immediately.
    throw new IllegalStateException("Input type used in output position");
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
      PlaceOpenDateQuery value) throws IOException {
    // This name must match the CompiledVariable name used in the selections.
    writer.name("date");
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.date);
  }
}
