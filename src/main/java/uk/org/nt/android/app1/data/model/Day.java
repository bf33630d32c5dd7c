/*
 * Holds one day's start, end, name and description strings, with static accessors that return null
 * for a null Day so callers need no null checks.
 */
package uk.org.nt.android.app1.data.model;

public class Day {

    public String start;
    public String end;
    public String name;
    public String description;

    public static String start(Day d) {
        return (d != null) ? d.start : null;
    }

    public static String end(Day d) {
        return (d != null) ? d.end : null;
    }

    public static String name(Day d) {
        return (d != null) ? d.name : null;
    }

    public static String description(Day d) {
        return (d != null) ? d.description : null;
    }
}
