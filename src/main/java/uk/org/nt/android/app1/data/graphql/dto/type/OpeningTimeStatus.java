/*
 * Models the schema's three opening states as shared instances, plus an UNKNOWN__ subclass for any
 * other string, so unrecognised values parse instead of failing. safeValueOf maps a raw string to
 * one of these. rawValue keeps the exact text so it can be written back unchanged.
 */
package uk.org.nt.android.app1.data.graphql.dto.type;

import com.apollographql.apollo3.api.EnumType;

import java.util.Arrays;

public class OpeningTimeStatus {
  public static EnumType type = new EnumType("OpeningTimeStatus", Arrays.asList(
    "FULLY_OPEN",
    "PARTIALLY_OPEN",
    "CLOSED"
  ));

  public static OpeningTimeStatus FULLY_OPEN = new OpeningTimeStatus("FULLY_OPEN");

  public static OpeningTimeStatus PARTIALLY_OPEN = new OpeningTimeStatus("PARTIALLY_OPEN");

  public static OpeningTimeStatus CLOSED = new OpeningTimeStatus("CLOSED");

  public String rawValue;

  public OpeningTimeStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Known values return the shared constants, so they can be compared with ==. A null rawValue
   * makes the string switch throw NullPointerException.
   */
  public static OpeningTimeStatus safeValueOf(String rawValue) {
    switch (rawValue) {
      case "FULLY_OPEN":
        return FULLY_OPEN;
      case "PARTIALLY_OPEN":
        return PARTIALLY_OPEN;
      case "CLOSED":
        return CLOSED;
      default:
        return new UNKNOWN__(rawValue);
    }
  }

  public static class UNKNOWN__ extends OpeningTimeStatus {
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UNKNOWN__(String rawValue) {
      super(rawValue);
    }

    /**
     * Any two UNKNOWN__ instances are equal whatever their rawValue, and hashCode is always 1 to
     * stay consistent with that.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      return o instanceof UNKNOWN__;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UNKNOWN__{" +
            "}";
      }
      return $toString;
    }
  }
}
