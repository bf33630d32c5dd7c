/*
 * Turns event, place and price data, mostly ContentValues rows read by column names such as
 * start_date_time, into display strings and styled SpannableStringBuilders. The event
 * date-and-time block runs through getEventDateTime. It gets the date line from getEventDate, then
 * times from one of the two appendTimes helpers, which build stacked or single-line ranges through
 * eventTime and eventTimeNoNewLines. It then splices those times in before the "other dates"
 * label. The only instance state is the injected Context, which supplies strings, styles, colours
 * and fonts.
 */
package uk.org.nt.android.app1.util;

import android.content.ContentValues;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.model.Address;
import uk.org.nt.android.app1.ui.discover.OccurrenceChecker;
import uk.org.nt.android.app1.ui.font.NtIconFont;
import uk.org.nt.android.app1.ui.font.TypefaceSpan;

@Singleton
public final class TextFormatter
{

    final private Context mContext;

    @Inject
    public TextFormatter(Context context) {
        mContext = context;
    }

    /**
     * Town and county are joined with ", ", and either is left out when blank. If both are blank
     * the result is "".
     */
    public String address(Address address) {
        String string = "";
        if (!StringUtils.isBlank(address.town)) {
            string += address.town;
        }
        if (!StringUtils.isBlank(address.county)) {
            if (string.length() > 0) {
                string += ", ";
            }
            string += address.county;
        }
        return string;
    }

    public String address(ContentValues cv) {
        return address(new Address(cv.getAsString("postal_address_town"),
                cv.getAsString("postal_address_county")));
    }

    public String calendarAddress(ContentValues cv) {
        // Prefixes the row's name to the town/county text built by address(ContentValues).
        return cv.getAsString("name") + ", " + address(cv);
    }

    public String distanceInMiles(double kilometers) {
        // 1 kilometer is approximately 0.621371 miles
        final float KM_IN_MILES = 0.6213f;
        // Rounds down to whole miles: 10 km times 0.6213 is 6.213, giving 6. MessageFormat then
        // applies locale grouping to large values.
        int distanceInMiles = (int)Math.floor(kilometers * KM_IN_MILES);
        return MessageFormat.format(mContext.getString(R.string.distance_in_miles), distanceInMiles);
    }

    /**
     * The trimmed status gets the paragraph style. A second range, from the newline through
     * "(timestamp)", gets body style and the error colour. Because lastPosition is re-read after
     * the newline, that newline belongs to the second range.
     */
    public SpannableStringBuilder emergencyNotice(String status, Long statusDate) {
        SpannableStringBuilder noticeText = new SpannableStringBuilder();
        noticeText.append(status.trim());

        int lastPosition = noticeText.length();

        noticeText.setSpan(
                new TextAppearanceSpan(mContext, R.style.BodyParagraph1Theme),
                0,
                lastPosition,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        noticeText.append("\n");
        lastPosition = noticeText.length();
        noticeText.append("(");
        noticeText.append(DateUtils.formatUpdatedTimestamp(mContext.getResources().getString(
                R.string.whats_happening_status_update), statusDate));
        noticeText.append(")");

        noticeText.setSpan(
                new TextAppearanceSpan(mContext, R.style.BodyText),
                lastPosition,
                noticeText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        noticeText.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.errorAlert)),
                lastPosition,
                noticeText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return noticeText;
    }

    /**
     * Single-line form of eventTime: "start <to> finish", with spaces instead of newlines. Only
     * the separator word from R.string.event_date_to is styled, in body text and the caHeaderA
     * colour. Returns null if either formatted time is blank.
     */
    private SpannableStringBuilder eventTimeNoNewLines(long start, long finish) {
        String startTime = new DateTime(start).toString("HH:mm");
        String finishTime = new DateTime(finish).toString("HH:mm");

        if (!StringUtils.isBlank(startTime) && !StringUtils.isBlank(finishTime)) {
            SpannableStringBuilder start_time = new SpannableStringBuilder(
                    eventTime(startTime)).append(" ");
            // Records where the separator text starts and ends so that only it is styled.
            int separatorLength = start_time.length();
            start_time.append(mContext.getResources().getString(R.string.event_date_to));
            int separatorToLength = start_time.length();
            start_time.append(" ");
            start_time.append(eventTime(finishTime));

            start_time.setSpan(
                    new TextAppearanceSpan(mContext, R.style.BodyText),
                    separatorLength,
                    separatorToLength,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            start_time.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.caHeaderA)),
                    separatorLength,
                    separatorToLength,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return start_time;
        } else {
            return null;
        }
    }

    /**
     * Outside visit mode, the text is only the "other times" label. Otherwise it is the first
     * occurrence's time range: stacked for detail views, single-line for list items. With
     * isOtherTimes, blank lines and the "other dates" label follow. Both start and finish keys
     * must hold values, since they are unboxed to long.
     */
    public SpannableStringBuilder eventTimeWithMultipleOccurrences(ContentValues firstOccurrence, boolean isOutsideVisitMode, boolean isOtherTimes, boolean isEventListItem) {
        SpannableStringBuilder eventTimeSpannable;
        if (isOutsideVisitMode) {
            eventTimeSpannable = new SpannableStringBuilder();
            eventTimeSpannable.append(mContext.getResources().getString(R.string.event_detail_other_times));
            eventTimeSpannable.setSpan(
                    new TextAppearanceSpan(mContext, R.style.BodyText),
                    0,
                    eventTimeSpannable.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            eventTimeSpannable.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.caHeaderA)),
                    0,
                    eventTimeSpannable.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            if (!isEventListItem) {
                eventTimeSpannable = eventTime(
                        firstOccurrence.getAsLong("start_date_time"),
                        firstOccurrence.getAsLong("finish_date_time"),
                        R.color.caHeaderA);
            } else {
                eventTimeSpannable = eventTimeNoNewLines(
                        firstOccurrence.getAsLong("start_date_time"),
                        firstOccurrence.getAsLong("finish_date_time"));
            }
        }

        if (isOtherTimes) {
            // The span starts at oldLen, so the added newlines are styled together with the label.
            // Detail views get one extra newline compared with list items.
            int oldLen = eventTimeSpannable.length();
            if (!isEventListItem) {
                eventTimeSpannable.append("\n");
            }
            eventTimeSpannable.append("\n");
            eventTimeSpannable.append("\n");
            eventTimeSpannable.append(
                    mContext.getResources().getString(R.string.event_detail_other_dates));

            eventTimeSpannable.setSpan(
                    new TextAppearanceSpan(mContext, R.style.BodyText),
                    oldLen,
                    eventTimeSpannable.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            eventTimeSpannable.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.caHeaderA)),
                    oldLen,
                    eventTimeSpannable.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return eventTimeSpannable;
    }

    /**
     * Stacked time range, "start", newline, separator, newline, "finish". Only the separator gets
     * body style and the given colour, which lets callers mark past occurrences differently.
     * Returns null if either time is blank.
     */
    private SpannableStringBuilder eventTime(long start, long finish, int colour) {
        String startTime = new DateTime(start).toString("HH:mm");
        String finishTime = new DateTime(finish).toString("HH:mm");

        if (!StringUtils.isBlank(startTime) && !StringUtils.isBlank(finishTime)) {
            SpannableStringBuilder start_time = new SpannableStringBuilder(
                    eventTime(startTime)).append("\n");
            int separatorLength = start_time.length();
            start_time.append(mContext.getResources().getString(R.string.event_date_to));
            int separatorToLength = start_time.length();
            start_time.append("\n");
            start_time.append(eventTime(finishTime));

            start_time.setSpan(
                    new TextAppearanceSpan(mContext, R.style.BodyText),
                    separatorLength,
                    separatorToLength,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            start_time.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(mContext, colour)),
                    separatorLength,
                    separatorToLength,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return start_time;
        } else {
            return null;
        }
    }

    /**
     * Keeps hours and minutes from an "HH:mm"-style string: "09:30" stays "09:30", and a value
     * without a colon such as "9" becomes "9:00".
     */
    private String eventTime(final String time) {
        final String[] split = time.split(":");

        if (split.length >= 2) {
            return split[0] + ":" + split[1];
        } else {
            return split[0] + ":00";
        }
    }

    /**
     * Prefixes a plural "N dates" label, then shortens the range by shared parts. Same day gives
     * "d MMM yyyy", same month "d - d MMM yyyy", same year "d MMM - d MMM yyyy", otherwise full
     * dates at both ends. With only one end present, just that date is shown. With neither, only
     * the label and a trailing space remain.
     */
    public String eventDatesRange(final int count, final LocalDate start, final LocalDate end) {
        String numberOfDates = mContext.getResources().getQuantityString(R.plurals.whats_on_number_of_dates,
                count,
                count);
        StringBuilder datesRangeString = new StringBuilder(numberOfDates);
        datesRangeString.append(" ");

        if (start != null && end != null) {
            if (start.getYear() == end.getYear()) {
                if (start.getMonthOfYear() == end.getMonthOfYear()) {
                    if (start.getDayOfMonth() == end.getDayOfMonth()) {
                        datesRangeString.append(start.toString("d MMM yyyy"));
                    } else {
                        datesRangeString.append(start.toString("d"));
                        datesRangeString.append(" - ");
                        datesRangeString.append(end.toString("d MMM yyyy"));
                    }
                } else {
                    datesRangeString.append(start.toString("d MMM"));
                    datesRangeString.append(" - ");
                    datesRangeString.append(end.toString("d MMM yyyy"));
                }
            } else {
                datesRangeString.append(start.toString("d MMM yyyy"));
                datesRangeString.append(" - ");
                datesRangeString.append(end.toString("d MMM yyyy"));
            }
        } else if (start == null && end != null) {
            datesRangeString.append(end.toString("d MMM yyyy"));
        } else if (start != null) {
            datesRangeString.append(start.toString("d MMM yyyy"));
        }

        return datesRangeString.toString();
    }

    /**
     * Converts HTML to a Spanned, dropping surrounding line breaks and trailing newlines.
     * Blank input gives the result of Html.fromHtml("").
     */
    public Spanned html(String html) {
        Spanned result = Html.fromHtml("");
        if (!StringUtils.isBlank(html)) {
            html = html.trim();
            // After trim, the pattern matches only when no line break is left inside the text, and
            // group 1 is then the whole trimmed string. Multi-line HTML is passed on unchanged.
            Matcher matcher = newLine.matcher(html);
            if (matcher.find()) {
                html = matcher.group(1);
            }
            result = trimTrailingNewlines(Html.fromHtml(html));
        }
        return result;
    }

    public Spanned htmlForTextView(String html) {
        return trimTrailingNewlines(htmlSpannableBuilderForTextView(html));
    }

    /**
     * Converts HTML and restyles its headings, so size-scaled header text uses the app's heading
     * appearances and semibold font instead of plain relative sizing.
     */
    public SpannableStringBuilder htmlSpannableBuilderForTextView(String html) {

        // Curly single and double quotes become straight ones, and a space is appended, before
        // parsing.
        Spanned spannedFromHtml = Html.fromHtml(
                html.replaceAll("[\\u2018\\u2019]", "'").replaceAll("[\\u201C\\u201D]", "\"") + " ");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannedFromHtml);

        // Each RelativeSizeSpan is replaced over the same range by a heading TextAppearanceSpan
        // and a semibold TypefaceSpan. Positions are read from the unmodified parse result, so
        // removing spans from the builder does not affect the loop.
        for (RelativeSizeSpan span : spannedFromHtml.getSpans(0, spannedFromHtml.length(), RelativeSizeSpan.class)) {
            int headerStyle = getHeaderStyle(span);
            int start = spannedFromHtml.getSpanStart(span);
            int end = spannedFromHtml.getSpanEnd(span);
            spannableStringBuilder.removeSpan(span);
            spannableStringBuilder.setSpan(new TextAppearanceSpan(mContext, headerStyle), start, end, 0x21);
            spannableStringBuilder.setSpan(new TypefaceSpan(mContext, R.font.inter_semibold), start, end, 0x21);
        }
        return spannableStringBuilder;
    }

    /**
     * Maps a size factor to a "Heading0N" style by position in the table: 1.5 gives Heading01, 1.3
     * gives Heading03, and 1.0 gives Heading06. Sizes not in the table, or styles not found, give
     * 0.
     */
    private int getHeaderStyle(RelativeSizeSpan span) {
        float[] headerSize = new float[]{1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1.0f};
        int headerStyle = 0;
        for (int i = 0; i < headerSize.length; i++) {
            if (Float.compare(span.getSizeChange(), headerSize[i]) == 0) {
                headerStyle = mContext.getResources().getIdentifier("Heading0" + (i + 1), "style", mContext.getApplicationInfo().packageName);
                break;
            }
        }
        return headerStyle;
    }

    /**
     * Strips every trailing '\n' one character at a time. The cast to Spanned relies on
     * subSequence of a Spanned input keeping its span type.
     */
    private Spanned trimTrailingNewlines(CharSequence html) {
        if (html != null && html.length() > 0) {
            while (html.length() > 0 && html.charAt(html.length() - 1) == '\n') {
                html = html.subSequence(0, html.length() - 1);
            }
        }
        return (Spanned)html;
    }

    /**
     * Lines have their newlines turned into ", ", then town/county, then the postcode. For
     * example, lines "A\nB", town "T" and postcode "P" give "A, B, T, P".
     */
    public String postalAddress(ContentValues cv) {
        String postalAddress = "";

        StringBuilder stringBuilder = new StringBuilder();
        String postalAddressLines = cv.getAsString("postal_address_lines");
        if (!StringUtils.isBlank(postalAddressLines)) {
            stringBuilder.append(
                    postalAddressLines.replaceAll("\n", ", "));
            stringBuilder.append(", ");
        }
        stringBuilder.append(address(cv));

        String postCode = cv.getAsString("postal_address_postcode");
        if (!StringUtils.isBlank(postCode)) {
            stringBuilder.append(", ");
            stringBuilder.append(postCode);
        }
        postalAddress = stringBuilder.toString();
        return postalAddress;
    }

    /**
     * Null, zero or negative pence gives "N/A". Any currency code, including GBP, uses the pound
     * sign, so 1250 becomes "£12.50". The format uses the default locale for the decimal
     * separator.
     */
    public String price(Integer priceInPence, String currencyCode) {

        String price = "N/A";

        if (priceInPence == null) return price;

        if (priceInPence > 0) {
            String currencySymbol;
            switch (currencyCode) {
                case "GBP":
                default:
                    currencySymbol = "\u00A3";
            }
            Float priceInPounds = Float.valueOf(priceInPence / 100f);
            price = currencySymbol + String.format("%.02f", priceInPounds);
        }

        return price;

    }

    /**
     * Both parts are capitalised. When a price line exists, the joining-ticket text goes on a new
     * line styled as secondary body text. When it stands alone it stays unstyled.
     */
    public SpannableStringBuilder priceLabel(String priceText, String joiningTicketText) {
        SpannableStringBuilder priceLabelBuilder = new SpannableStringBuilder();
        if (!StringUtils.isBlank(priceText)) {
            priceLabelBuilder.append(StringUtils.capitalise(priceText));
        }
        if (!StringUtils.isBlank(joiningTicketText)) {
            boolean hasText = priceLabelBuilder.length() > 0;
            int oldLen = priceLabelBuilder.length();
            if (hasText) {
                priceLabelBuilder.append("\n");
            }
            priceLabelBuilder.append(StringUtils.capitalise(joiningTicketText));

            if (hasText) {
                priceLabelBuilder.setSpan(
                        new TextAppearanceSpan(mContext, R.style.BodyText),
                        oldLen,
                        priceLabelBuilder.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                priceLabelBuilder.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.caHeaderA)),
                        oldLen,
                        priceLabelBuilder.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return priceLabelBuilder;
    }

    /**
     * Formats the next occurrence date for display.
     */
    public String eventNextOnDate(final LocalDate nextOccurrenceDate) {
        return nextOccurrenceDate.toString(DateUtils.DISPLAY_DATE_DF);
    }

    /**
     * Captures one line of text between any leading and trailing CR/LF characters. Used by html().
     */
    private static final Pattern newLine = Pattern.compile("^[\\r\\n]*([^\\r\\n]*)[\\r\\n]*$");
    /**
     * Chooses which date and time layout getEventDateTime builds.
     */
    public enum EventDateType { WHATS_ON, PLACE_PROPERTY, ALL_EVENTS, IN_VISIT_MODE }

    /**
     * Builds the date line only for PLACE_PROPERTY and ALL_EVENTS, and gives an empty builder
     * otherwise. Precedence: a non-zero passingDate, then "today" when now falls in start..finish,
     * then the start day. A zero start or finish counts as absent.
     */
    private SpannableStringBuilder getEventDate(ContentValues cv, EventDateType eventDateType, boolean otherDate, String otherDates, long passingDate) {
        SpannableStringBuilder dateTimeBuilder = new SpannableStringBuilder();
        if (cv != null && (eventDateType.equals(EventDateType.PLACE_PROPERTY) || eventDateType.equals(EventDateType.ALL_EVENTS)))
        {
            final long start = cv.getAsLong("start_date_time");
            final long finish = cv.getAsLong("finish_date_time");
            String startDate = start != 0
                    ? DateUtils.DISPLAY_DAY_DF.print(start) : null;
            String finishDate = finish != 0
                    ? DateUtils.DISPLAY_DAY_DF.print(finish) : null;
            if (passingDate != 0) {
                dateTimeBuilder.append(DateUtils.DISPLAY_DAY_DF.print(passingDate));
            } else if (start != 0 && finish != 0
                    && DateUtils.isTodayInTheRange(start, finish)) {
                dateTimeBuilder.append(mContext.getResources().getString(R.string.today));
            } else if (!StringUtils.isBlank(startDate)
                    && !StringUtils.isBlank(finishDate)
                    && !startDate.equals(finishDate)) {
                dateTimeBuilder.append(startDate);
            } else if (!StringUtils.isBlank(startDate)) {
                dateTimeBuilder.append(startDate != null ? startDate : "");
            }

            // Adds the "other dates" label when other occurrences exist or the event spans more
            // than one day. getEventDateTime later finds this label and inserts the times before
            // it.
            if ((otherDate || DateUtils.getDaysBetween(start, finish) > 0) && !eventDateType.equals(EventDateType.IN_VISIT_MODE)) {
                dateTimeBuilder.append("\n");
                dateTimeBuilder.append(otherDates);
            }
        }
        return dateTimeBuilder;
    }

    /**
     * In visit mode, appends a stacked range from the first occurrence's start to each
     * occurrence's finish, coloured caHeaderB once that finish has passed and caHeaderA otherwise.
     * Other modes append a newline and the "other times" label, styled from the starting length so
     * the newline is included.
     */
    private void appendTimesForOtherTimesOccurrences(ArrayList<ContentValues> occurrences, EventDateType eventDateType, ContentValues firstOccurrence, SpannableStringBuilder eventInfoBuilder) {
        int positionStart = eventInfoBuilder.length();
        if (eventDateType.equals(EventDateType.IN_VISIT_MODE)) {
            Iterator<ContentValues> occurrenceIterator = occurrences.iterator();
            while (occurrenceIterator.hasNext()) {
                ContentValues occurrence = occurrenceIterator.next();
                long occurrenceFinish = occurrence.getAsLong("finish_date_time");
                if (DateUtils.isBeforeNow(occurrenceFinish)) {
                    eventInfoBuilder.append(
                            eventTime(
                                    firstOccurrence.getAsLong("start_date_time"),
                                    occurrenceFinish,
                                    R.color.caHeaderB));
                } else {
                    eventInfoBuilder.append(
                            eventTime(
                                    firstOccurrence.getAsLong("start_date_time"),
                                    occurrenceFinish,
                                    R.color.caHeaderA));
                }
            }
        } else {
            eventInfoBuilder.append("\n");
            eventInfoBuilder.append(mContext.getResources().getString(R.string.event_detail_other_times));

            eventInfoBuilder.setSpan(
                    new TextAppearanceSpan(mContext, R.style.BodyText),
                    positionStart,
                    eventInfoBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            eventInfoBuilder.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.caHeaderA)),
                    positionStart,
                    eventInfoBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * WHATS_ON detail views get only a newline, while list items get the single-line range.
     * PLACE_PROPERTY and ALL_EVENTS add a newline and then fall into IN_VISIT_MODE's stacked
     * range.
     */
    private void appendTimesForOnlyFirstOccurrence(boolean isEventListItem, EventDateType eventDateType, ContentValues firstOccurrence, SpannableStringBuilder eventInfoBuilder) {
        switch (eventDateType) {
            case WHATS_ON:
                if (!isEventListItem) {
                    eventInfoBuilder.append("\n");
                } else {
                    eventInfoBuilder.append(eventTimeNoNewLines(
                            firstOccurrence.getAsLong("start_date_time"),
                            firstOccurrence.getAsLong("finish_date_time")));
                }
                break;
            case PLACE_PROPERTY:
            case ALL_EVENTS:
                eventInfoBuilder.append("\n");
                // falls through
            case IN_VISIT_MODE:
                eventInfoBuilder.append(eventTime(
                        firstOccurrence.getAsLong("start_date_time"),
                        firstOccurrence.getAsLong("finish_date_time"),
                        R.color.caHeaderA));
                break;
        }
    }

    /**
     * Returns an empty builder for no occurrences. otherDate needs at least two occurrences that
     * are not all on the first occurrence's day.
     */
    public SpannableStringBuilder getEventDateTime(ArrayList<ContentValues> occurrences, boolean isOutsideVisitMode, EventDateType eventDateType, long passingDate) {
        if (occurrences.isEmpty()) return new SpannableStringBuilder();

        ContentValues firstOccurrence = OccurrenceChecker.findFirstOccurrence(occurrences);

        boolean otherDate = occurrences.size() > 1
                && !OccurrenceChecker.hasAllOccurrencesOnTheSameDayCheck(firstOccurrence, occurrences);
        final String otherDates = mContext.getResources().getString(R.string.event_detail_other_dates);

        SpannableStringBuilder dateTimeBuilder = getEventDate(
                firstOccurrence, eventDateType, otherDate, otherDates, passingDate);

        SpannableStringBuilder eventInfoBuilder = new SpannableStringBuilder();

        boolean hasOtherDates = OccurrenceChecker.checkIfOccurrencesOtherTimes(firstOccurrence, occurrences);
        if (hasOtherDates) {
            appendTimesForOtherTimesOccurrences(occurrences, eventDateType, firstOccurrence, eventInfoBuilder);
        } else {
            // isOutsideVisitMode is passed as the helper's isEventListItem argument, so it picks
            // the single-line or stacked WHATS_ON form.
            appendTimesForOnlyFirstOccurrence(isOutsideVisitMode, eventDateType, firstOccurrence, eventInfoBuilder);
        }
        eventInfoBuilder.append("\n\n");

        // LITERAL keeps any regex characters in the resource label from being treated as a
        // pattern.
        Matcher matcher = Pattern.compile(otherDates, Pattern.LITERAL).matcher(dateTimeBuilder);

        if (matcher.find()) {
            int position = matcher.start();
            // The times go in just before the label. With a date line "<date>\n<label>", the
            // result is "<date>\n<times>\n\n<label>".
            dateTimeBuilder.insert(position, eventInfoBuilder);
            int twm = dateTimeBuilder.length();
            // The label was the last text getEventDate appended, so it still fills the final
            // otherDates.length() characters after the insert. That is the range restyled here.
            int twp = twm - otherDates.length();
            dateTimeBuilder.setSpan(
                    new TextAppearanceSpan(mContext, R.style.BodyText),
                    twp,
                    twm,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            dateTimeBuilder.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.caHeaderA)),
                    twp,
                    twm,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            dateTimeBuilder.append("\n").append(eventInfoBuilder);
        }
        return dateTimeBuilder;
    }

    /**
     * Looks up the key in NtIconFont.MAP and emits its single glyph with the matching icon
     * typeface over that one character. Unknown keys give an empty builder.
     */
    public SpannableStringBuilder featureIcon(final String iconKey) {
        SpannableStringBuilder features = new SpannableStringBuilder();
        Map<String, Pair<Character, NtIconFont>> iconFontMap = NtIconFont.MAP;
        if(iconFontMap.containsKey(iconKey)) {
            Pair<Character, NtIconFont> ntIcon = iconFontMap.get(iconKey);
            features.append(ntIcon.first.charValue());
            features.setSpan(new TypefaceSpan(mContext, ntIcon.second.getName(),ntIcon.second.getFontResource()),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return features;
    }
}
