package uk.org.nt.android.app1.data.graphql.dto.type;

import com.apollographql.apollo3.api.s_2;

/**
 * Maps the schema scalar ID to java.lang.String, not to a numeric type.
 */
public class GraphQLID {
  public static s_2 type = new s_2("ID", "java.lang.String");
}
