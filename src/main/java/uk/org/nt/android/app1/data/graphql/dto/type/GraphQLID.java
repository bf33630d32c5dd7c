/*
 * Declares the schema ID scalar, carried in Java as a String.
 */
package uk.org.nt.android.app1.data.graphql.dto.type;

import com.apollographql.apollo3.api.CustomScalarType;

public class GraphQLID {
  public static CustomScalarType type = new CustomScalarType("ID", "java.lang.String");
}
