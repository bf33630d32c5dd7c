/*
 * Declares the schema Float scalar, mapped to java.lang.Float.
 */
package uk.org.nt.android.app1.data.graphql.dto.type;

import com.apollographql.apollo3.api.CustomScalarType;

public class GraphQLFloat {
  public static CustomScalarType type = new CustomScalarType("Float", "java.lang.Float");
}
