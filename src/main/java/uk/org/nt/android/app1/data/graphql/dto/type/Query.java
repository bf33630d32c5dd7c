package uk.org.nt.android.app1.data.graphql.dto.type;

import com.apollographql.apollo3.api.E_2;

/**
 * Schema name of the root Query type, which must match the schema spelling.
 */
public class Query {
  public static E_2 type = new E_2.a_2("Query").a();
}
