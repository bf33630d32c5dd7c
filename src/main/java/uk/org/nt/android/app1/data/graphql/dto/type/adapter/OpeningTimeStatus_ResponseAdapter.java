/*
 * Reads and writes OpeningTimeStatus as a plain JSON string. fromJson passes the text through
 * safeValueOf, and toJson writes rawValue. An unrecognised status is therefore written back with
 * the same text it was read with.
 */
package uk.org.nt.android.app1.data.graphql.dto.type.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;

import uk.org.nt.android.app1.data.graphql.dto.type.OpeningTimeStatus;

public enum OpeningTimeStatus_ResponseAdapter implements Adapter<OpeningTimeStatus> {
  INSTANCE;

  @Override
  public OpeningTimeStatus fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters)
      throws IOException {
    String rawValue = reader.nextString();
    return OpeningTimeStatus.safeValueOf(rawValue);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
      OpeningTimeStatus value) throws IOException {
    writer.value(value.rawValue);
  }
}
