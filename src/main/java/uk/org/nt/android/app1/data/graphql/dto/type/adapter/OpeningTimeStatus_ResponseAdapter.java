package uk.org.nt.android.app1.data.graphql.dto.type.adapter;

import com.apollographql.apollo3.api.b_2;
import com.apollographql.apollo3.api.r_2;

import java.io.IOException;

import uk.org.nt.android.app1.data.graphql.dto.type.OpeningTimeStatus;

import w0.f_2;
import w0.g_2;

public enum OpeningTimeStatus_ResponseAdapter implements b_2<OpeningTimeStatus> {
  INSTANCE;

  @Override
  public OpeningTimeStatus fromJson(f_2 reader, r_2 customScalarAdapters)
      throws IOException {
    // Unknown text becomes UNKNOWN__ instead of failing the read.
    String rawValue = reader.nextString();
    return OpeningTimeStatus.safeValueOf(rawValue);
  }

  @Override
  public void toJson(g_2 writer, r_2 customScalarAdapters,
      OpeningTimeStatus value) throws IOException {
    // Writes back rawValue, so an unknown status keeps its original text.
    writer.R(value.rawValue);
  }
}
