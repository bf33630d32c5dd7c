/*
 * Maps string keys to icon glyphs drawn from a set of icon fonts. Each enum constant pairs a
 * display name with a font resource id, which it exposes through the TextStyle getters. MAP
 * resolves a key to both the character to draw and the constant whose font contains it. Callers
 * therefore need both halves of the pair to render an icon correctly.
 */
package uk.org.nt.android.app1.ui.font;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.features.TextStyle;

public enum NtIconFont implements TextStyle {

  ICO1("NTIcons-One", R.font.nticons_one),
  ICO2("NTIcons-Two", R.font.nticons_two),
  ICO3("NTIcons-Three", R.font.nticons_three),
  ICO4("NTIcons-Four", R.font.nticons_four),
  ICO5("NTIcons-Calendar", R.font.nticons_calendar);

  /**
   * A lookup for a key that was never put returns null. The map is a public mutable HashMap, so
   * any caller can add or replace entries at runtime.
   */
  public static final Map<String, Pair<Character, NtIconFont>> MAP = new HashMap<>();

  static {
    // The static block runs after all enum constants are constructed, so every referenced constant
    // is already non-null here.
    MAP.put("calendarToday", Pair.create('\ue96e', ICO5));
    MAP.put("calendarDate", Pair.create('\ue96d', ICO5));

    //nticons-one
    MAP.put("houses", Pair.create('H', ICO1));
    // A character only means something together with its font: 'A' is countryside in ICO1 but
    // familyFriendly in ICO3. Different keys may share one pair, as houses and
    // houseAndBuildingAccess both give 'H' in ICO1.
    MAP.put("coast", Pair.create('S', ICO1));
    MAP.put("countryside", Pair.create('A', ICO1));
    MAP.put("gardens", Pair.create('G', ICO1));
    MAP.put("monuments", Pair.create('R', ICO1));

    MAP.put("weddings", Pair.create('W', ICO2));
    MAP.put("inductionLoop", Pair.create('I', ICO2));
    MAP.put("brailleGuideOrLargerPrintGuideOrVirtualTour", Pair.create('5', ICO2));
    MAP.put("brailleGuideOrLargerPrintGuideOrAudioGuide", Pair.create('v', ICO1));
    MAP.put("disabledAccess", Pair.create('w', ICO1));

    MAP.put("cycling", Pair.create('9', ICO3));
    MAP.put("filterCycling", Pair.create('6', ICO2));
    MAP.put("dogWalking", Pair.create('D', ICO1));
    MAP.put("familyFriendly", Pair.create('A', ICO3));

    MAP.put("train", Pair.create('q', ICO1));
    MAP.put("road", Pair.create('B', ICO3));
    MAP.put("foot", Pair.create('W', ICO1));
    MAP.put("ferry", Pair.create('5', ICO3));
    MAP.put("bus", Pair.create('U', ICO1));
    MAP.put("underground", Pair.create('r', ICO2));
    MAP.put("cycle", Pair.create('J', ICO3));
    MAP.put("allAccess", Pair.create('C', ICO1));
    MAP.put("parklandAccess", Pair.create('s', ICO3));
    MAP.put("estateAccess", Pair.create('p', ICO4));
    MAP.put("houseAndBuildingAccess", Pair.create('H', ICO1));
    MAP.put("gardenAccess", Pair.create('G', ICO1));
    MAP.put("freeParking", Pair.create('Y', ICO1));
    MAP.put("parkingCharges", Pair.create('y', ICO1));
  }

  private final String mName;
  private final int mFontResource;

  NtIconFont(String name, int fontResource) {
    mName = name;
    mFontResource = fontResource;
  }

  @Override public int getFontResource() {
    return mFontResource;
  }

  @Override public String getName() {
    return mName;
  }
}
