/*
 * Names the schema object type Place for use in compiled selections.
 */
package uk.org.nt.android.app1.data.graphql.dto.type;

import com.apollographql.apollo3.api.ObjectType;

public class Place {
  public static ObjectType type = new ObjectType.Builder("Place").build();
}
