package uk.org.nt.android.app1.data.graphql.dto.type;

import com.apollographql.apollo3.api.s_2;

/**
 * Maps the schema scalar String to java.lang.String; this query selects no String field.
 */
public class GraphQLString {
  public static s_2 type = new s_2("String", "java.lang.String");
}
