package uk.org.nt.android.app1.data.graphql.dto.type;

import com.apollographql.apollo3.api.E_2;

/**
 * Schema type name for the entries selected under dayOpeningTimes.
 */
public class DayOpeningTime {
  public static E_2 type = new E_2.a_2("DayOpeningTime").a();
}
