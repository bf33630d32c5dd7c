package uk.org.nt.android.app1.data.graphql.dto.type;

import com.apollographql.apollo3.api.s_2;

/**
 * Maps the schema scalar Boolean to java.lang.Boolean; this query selects no Boolean field.
 */
public class GraphQLBoolean {
  public static s_2 type = new s_2("Boolean", "java.lang.Boolean");
}
