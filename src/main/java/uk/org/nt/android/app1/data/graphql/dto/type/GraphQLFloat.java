package uk.org.nt.android.app1.data.graphql.dto.type;

import com.apollographql.apollo3.api.s_2;

/**
 * Maps the schema scalar Float to java.lang.Float; this query selects no Float field.
 */
public class GraphQLFloat {
  public static s_2 type = new s_2("Float", "java.lang.Float");
}
