/*
 * Maps raw status strings to enum constants and back: safeValueOf turns a string into a constant,
 * and rawValue returns the string each constant was built with.
 */
package uk.org.nt.android.app1.graphql.type;

public enum OpeningTimeStatus {
  FULLY_OPEN("FULLY_OPEN"),
  PARTIALLY_OPEN("PARTIALLY_OPEN"),
  CLOSED("CLOSED"),
  /**
   * Fallback for raw values that match no other constant
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  OpeningTimeStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * The scan is a case-sensitive exact match, so "CLOSED" gives CLOSED, while "closed" or null
   * fall through to $UNKNOWN.
   */
  public static OpeningTimeStatus safeValueOf(String rawValue) {
    for (OpeningTimeStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }

}
