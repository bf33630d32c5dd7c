/*
 * Names the schema root object type Query as an ObjectType descriptor.
 */
package uk.org.nt.android.app1.data.graphql.dto.type;

import com.apollographql.apollo3.api.ObjectType;

public class Query {
  public static ObjectType type = new ObjectType.Builder("Query").build();
}
