/*
 * Declares the schema Boolean scalar, mapped to the Java type java.lang.Boolean.
 */
package uk.org.nt.android.app1.data.graphql.dto.type;

import com.apollographql.apollo3.api.CustomScalarType;

public class GraphQLBoolean {
  public static CustomScalarType type = new CustomScalarType("Boolean", "java.lang.Boolean");
}
