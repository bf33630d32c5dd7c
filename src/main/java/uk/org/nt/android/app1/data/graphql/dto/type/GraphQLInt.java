package uk.org.nt.android.app1.data.graphql.dto.type;

import com.apollographql.apollo3.api.s_2;

/**
 * Maps Int to java.lang.Integer, matching the Integer id that the Place adapter reads.
 */
public class GraphQLInt {
  public static s_2 type = new s_2("Int", "java.lang.Integer");
}
