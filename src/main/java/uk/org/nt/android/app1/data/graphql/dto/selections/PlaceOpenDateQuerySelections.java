package uk.org.nt.android.app1.data.graphql.dto.selections;

import com.apollographql.apollo3.api.A_2;
import com.apollographql.apollo3.api.j_2;
import com.apollographql.apollo3.api.k_2;
import com.apollographql.apollo3.api.l_2;
import com.apollographql.apollo3.api.n_2;
import com.apollographql.apollo3.api.o_2;
import com.apollographql.apollo3.api.q_2;

import java.util.Arrays;
import java.util.List;

import uk.org.nt.android.app1.data.graphql.dto.type.DayOpeningTime;
import uk.org.nt.android.app1.data.graphql.dto.type.GraphQLInt;
import uk.org.nt.android.app1.data.graphql.dto.type.OpeningTimeStatus;
import uk.org.nt.android.app1.data.graphql.dto.type.Place;

/**
 * Field names here must match RESPONSE_NAMES in the response adapter, or the parsed fields stay
 * null.
 */
public class PlaceOpenDateQuerySelections {
  private static List<o_2> __dayOpeningTimes = Arrays.asList(
    new k_2.a_2("openingTimeStatus", OpeningTimeStatus.type).b()
  );

  private static List<o_2> __places = Arrays.asList(
    new k_2.a_2("id", new n_2(GraphQLInt.type)).b(),
    new k_2.a_2("dayOpeningTimes", new l_2(DayOpeningTime.type)).c(__dayOpeningTimes).b()
  );

  /**
   * Both ends of the range use the same "date" variable, so the request starts and ends on one
   * date. publicationChannel is a fixed literal, not a variable.
   */
  public static List<o_2> __root = Arrays.asList(
    new k_2.a_2("places", new l_2(Place.type)).a(
          Arrays.asList(
            new j_2.a_2("request", new A_2()
              .b("openFromDate", new q_2("date"))
              .b("openToDate", new q_2("date"))
              .b("publicationChannel", "NATIONAL_TRUST_MOBILE_APPLICATION")
              .a()
            ).a()
          )
      ).c(__places).b()
  );
}
