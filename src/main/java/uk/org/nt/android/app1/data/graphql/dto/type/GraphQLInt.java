/*
 * Declares the schema Int scalar, mapped to java.lang.Integer for place ids.
 */
package uk.org.nt.android.app1.data.graphql.dto.type;

import com.apollographql.apollo3.api.CustomScalarType;

public class GraphQLInt {
  public static CustomScalarType type = new CustomScalarType("Int", "java.lang.Integer");
}
