/*
 * A test of StringPreference backed by SecurePreferences, covering the default when nothing is
 * stored, storing a value, reading it back through new objects and deleting it.
 */
package uk.org.nt.android.app1.data.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringPreferenceTest {

    @Test
    public void tokenIsKeptInTheSecureStoreUntilDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        StringPreference token = new StringPreference(new SecurePreferences(context), "user_access_token");
        // Without a default the value reads as null; with one, the default is returned until
        // something is set.
        StringPreference notices = new StringPreference(new SecurePreferences(context), "saved_notice", "[]");

        assertNull(token.get());
        assertEquals("[]", notices.get());

        token.set("abc");
        // a new store object reads the same file
        assertEquals("abc", new StringPreference(new SecurePreferences(context), "user_access_token").get());
        // and the ordinary preferences file does not hold it
        assertFalse(context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).contains("user_access_token"));

        // After delete the value reads as null again, as if it had never been set.
        token.delete();
        assertNull(token.get());
    }
}
