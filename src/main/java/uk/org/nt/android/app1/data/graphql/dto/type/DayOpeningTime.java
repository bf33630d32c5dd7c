/*
 * Names the schema object type DayOpeningTime for use in compiled selections.
 */
package uk.org.nt.android.app1.data.graphql.dto.type;

import com.apollographql.apollo3.api.ObjectType;

public class DayOpeningTime {
  public static ObjectType type = new ObjectType.Builder("DayOpeningTime").build();
}
