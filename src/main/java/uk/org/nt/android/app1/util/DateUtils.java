/*
 * Converts between date strings, millisecond instants and display text with Joda-Time, using
 * shared immutable formatters. Millis are read and produced in the default time zone, and several
 * checks compare against the current clock, so their results change over time. The methods are
 * independent and share no state beyond the formatters.
 */
package uk.org.nt.android.app1.util;

import java.util.Calendar;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Interval;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@SuppressWarnings("unused")
public final class DateUtils {

    private DateUtils() {
    }

    public static final DateTimeFormatter JSON_DF = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.UK);

    public static final DateTimeFormatter JSON_DTF = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withLocale(Locale.UK);

    public static final DateTimeFormatter JSON_EVENTS_DTF = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").withLocale(Locale.UK);

    public static final DateTimeFormatter HEADER_DTF = DateTimeFormat.forPattern("EE, dd MMM yyyy HH:mm:ss 'GMT'").withLocale(Locale.UK);

    public static final DateTimeFormatter DISPLAY_DATE_DF = DateTimeFormat.forPattern("EEE d MMM YYYY");

    public static final DateTimeFormatter DISPLAY_DAY_DF = DateTimeFormat.forPattern("d MMM");

    public static final DateTimeFormatter EVENT_RANGE = DateTimeFormat.forPattern("yyyyMMddHHmmss");

    public static final DateTimeFormatter CALENDAR_ACCESSIBILITY_DATE_CELL_FORMAT = DateTimeFormat.forPattern("dd MMMM yyyy");

    public static final String MMM = "MMM";

    public static final String YYYY_MM_MDD = "yyyyMMdd";

    public static final String HH_MM = "HH:mm";

    /**
     * Keeps the first two colon-separated parts: "09:30:00" gives "09:30", while a value with no
     * colon, such as "0930", comes back unchanged.
     */
    public static String formatTime(String timeToFormat) {
        final String[] values = timeToFormat.split(":");
        return values.length >= 2 ? values[0] + ":" + values[1] : timeToFormat;
    }

    /**
     * Days from 20 up are cut to their last digit, so 22 gives "nd", 31 gives "st" and 30 gives
     * "th". Days below 20 are used whole, so 11, 12 and 13 fall to "th".
     */
    public static String getLastDigitSuffix(int day) {
        if (day >= 20) {
            day = day % 10;
        }

        switch (day) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * The time of day comes from the current clock, so the same string gives different millis on
     * each call.
     */
    public static long toMillisFromDate(String dateString) {
        return JSON_DF.parseLocalDate(dateString).toDateTimeAtCurrentTime().getMillis();
    }

    public static int getDaysBetween(final long startMillis, final long endMillis) {
        final DateTime start = new DateTime(startMillis);
        final DateTime end = new DateTime(endMillis);
        return Days.daysBetween(start, end).getDays();
    }

    public static String formatUpdatedTimestamp(String formatMask, final Long completionTime) {
        final DateTime timestamp = new DateTime(completionTime);

        final int day = timestamp.getDayOfMonth();
        final String date = day + getLastDigitSuffix(day) + " " + timestamp.toString(MMM);

        return String.format(formatMask, date, timestamp.toString(HH_MM));
    }

    public static LocalDate parseLocalDate(final String validatedDate) {
        return DateTimeFormat.forPattern(YYYY_MM_MDD).parseLocalDate(validatedDate);
    }

    /**
     * Builds a yyyyMMdd-shaped number (year*10000 + month*100 + day), so month 5 day 7 ends in
     * 0507 and the results sort in date order.
     */
    public static long toLocalDate(String opening) {
        LocalDate openingTime = JSON_DF.parseLocalDate(opening);
        final long result = (openingTime.getYear() * 100L + openingTime.getMonthOfYear()) * 100L + openingTime.getDayOfMonth();
        return result;
    }

    /**
     * The trailing Z is matched as literal text, and the parsed time is placed in the default
     * zone.
     */
    public static long toMillisFromDateTime(String dateTime) {
        return JSON_DTF.parseLocalDateTime(dateTime).toDateTime().getMillis();
    }

    public static String formatEventRange(long millis) {
        return EVENT_RANGE.print(millis);
    }

    public static long todayStartOfDay() {
        return DateTime.now().withTimeAtStartOfDay().getMillis();
    }

    /**
     * A Joda Interval includes its start but not its end, so the isEqual check counts the last day
     * as in range. An end before the start makes the Interval constructor throw.
     */
    public static boolean isInRange(LocalDate rangeStart, LocalDate rangeEnd, LocalDate date) {
        Interval interval = new Interval(rangeStart.toDateTimeAtStartOfDay(), rangeEnd.toDateTimeAtStartOfDay());
        return interval.contains(date.toDateTimeAtStartOfDay())
                || rangeEnd.isEqual(date);
    }

    /**
     * Ignores the day: November of one year to February of the next gives 12 + (1 - 10) = 3.
     * Calendar months are zero-based, but only their difference is used.
     */
    public static int getNumberOfMonthsInRange(Calendar startCal, Calendar endCal) {
        return (endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR)) * 12 + (endCal.get(Calendar.MONTH) - startCal.get(Calendar.MONTH));
    }

    public static long now() {
        return DateTime.now().getMillis();
    }

    /**
     * Here month is 1-based, as LocalDate expects, and an impossible date throws.
     */
    public static String getFormattedCalendarCellDate(int day, int month, int year) {
        return CALENDAR_ACCESSIBILITY_DATE_CELL_FORMAT.print(new LocalDate(year, month, day).toDateTimeAtStartOfDay().toDateTime(DateTimeZone.getDefault()));
    }

    /**
     * The window closes at the start of the day after the end day, so that whole day counts; the
     * strict isAfter excludes the exact opening midnight.
     */
    public static boolean isTodayInTheRange(long startOfDay, long endOfDay) {
        DateTime timeNow = DateTime.now();
        DateTime openTime = new DateTime(startOfDay).withTimeAtStartOfDay();
        DateTime closeTime = new DateTime(endOfDay).withTimeAtStartOfDay().plusDays(1);
        return timeNow.isAfter(openTime.getMillis()) && timeNow.isBefore(closeTime.getMillis());
    }

    public static boolean isAfterNow(long startOfDay) {
        DateTime time = new DateTime(startOfDay);
        return time.isAfter(DateTime.now());
    }

    public static boolean isBeforeNow(long endDate) {
        DateTime time = new DateTime(endDate);
        return time.isBefore(DateTime.now());
    }

    /**
     * Both bounds are strict, so the exact start of today returns false.
     */
    public static boolean isToday(long timestamp) {
        DateTime time = new DateTime(timestamp);

        DateTime startOfToday = new DateTime(todayStartOfDay());
        DateTime startOfTheNextDay = new DateTime(todayStartOfDay()).plusDays(1);

        return time.isAfter(startOfToday) && time.isBefore(startOfTheNextDay);
    }

    public static long toLocalDate(DateTime dateTime) {
        return toLocalDate(JSON_DF.print(dateTime));
    }

    /**
     * Positive when wheel is in the past; only whole hours count, so 90 minutes ago gives 1.
     */
    public static int getHoursBetweenNow(long wheel) {
        Period period = new Period(wheel, now(), PeriodType.hours());
        return period.getHours();
    }
}
