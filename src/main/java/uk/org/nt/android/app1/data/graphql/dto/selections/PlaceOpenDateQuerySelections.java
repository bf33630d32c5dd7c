/*
 * Describes the fields the query requests as a tree of compiled selections: root places, each
 * place's id and dayOpeningTimes, and each day's openingTimeStatus. __root is the public entry
 * point. The inner lists must be built before it, and the static initialisation order in this
 * class ensures that.
 */
package uk.org.nt.android.app1.data.graphql.dto.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ImmutableMapBuilder;

import java.util.Arrays;
import java.util.List;

import uk.org.nt.android.app1.data.graphql.dto.type.DayOpeningTime;
import uk.org.nt.android.app1.data.graphql.dto.type.GraphQLInt;
import uk.org.nt.android.app1.data.graphql.dto.type.OpeningTimeStatus;
import uk.org.nt.android.app1.data.graphql.dto.type.Place;

public class PlaceOpenDateQuerySelections {
  private static List<CompiledSelection> __dayOpeningTimes = Arrays.asList(
    new CompiledField.Builder("openingTimeStatus", OpeningTimeStatus.type).build()
  );

  private static List<CompiledSelection> __places = Arrays.asList(
    new CompiledField.Builder("id", new CompiledNotNullType(GraphQLInt.type)).build(),
    new CompiledField.Builder("dayOpeningTimes", new CompiledListType(DayOpeningTime.type)).selections(__dayOpeningTimes).build()
  );

  /**
   * The date variable feeds both openFromDate and openToDate, so the request covers a single day.
   * publicationChannel is a fixed literal, not a variable.
   */
  public static List<CompiledSelection> __root = Arrays.asList(
    new CompiledField.Builder("places", new CompiledListType(Place.type)).arguments(
          Arrays.asList(
            new CompiledArgument.Builder("request", new ImmutableMapBuilder()
              .put("openFromDate", new CompiledVariable("date"))
              .put("openToDate", new CompiledVariable("date"))
              .put("publicationChannel", "NATIONAL_TRUST_MOBILE_APPLICATION")
              .build()
            ).build()
          )
      ).selections(__places).build()
  );
}
