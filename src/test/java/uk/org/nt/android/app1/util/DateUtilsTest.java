/*
 * Checks that DateUtils.formatUpdatedTimestamp fills the mask's first %s with the day and ordinal
 * suffix plus the short month, and its second %s with a 24-hour time. The dates are built in the
 * default time zone.
 */
package uk.org.nt.android.app1.util;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTime;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilsTest {

    @Test
    public void updatedTimestampUsesTheDaySuffixRules() {
        final String mask = "Last updated %s at %s";
        assertEquals("Last updated 21st Mar at 14:05",
                DateUtils.formatUpdatedTimestamp(mask, new DateTime(2026, 3, 21, 14, 5).getMillis()));
        // The expected 12th shows that twelve takes th, even though its last digit is 2.
        assertEquals("Last updated 12th Mar at 09:30",
                DateUtils.formatUpdatedTimestamp(mask, new DateTime(2026, 3, 12, 9, 30).getMillis()));
        // Midnight checks that the hour is zero-padded on a 24-hour clock, and that 2 takes nd.
        assertEquals("Last updated 2nd Mar at 00:00",
                DateUtils.formatUpdatedTimestamp(mask, new DateTime(2026, 3, 2, 0, 0).getMillis()));
    }
}
