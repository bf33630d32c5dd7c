/*
 * Builds web URIs, optionally appending a postcode formatted from a string resource, and opens
 * them either with an external ACTION_VIEW intent or with a Custom Tabs intent styled with the
 * app's toolbar colour and close icon. Both open paths go through generateUrl, so postcode
 * handling is shared. When no activity handles the external intent, the caller's listener receives
 * the exception and the final URL. The Custom Tabs path instead falls back to WebViewActivity.
 * showNoBrowserDialog supplies a ready-made alert a listener can show.
 */
package uk.org.nt.android.app1.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import androidx.browser.customtabs.CustomTabsIntent;

import timber.log.Timber;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.WebViewActivity;
import uk.org.nt.android.app1.ui.signin.NTAlertDialogFragment;

public class WebUtils {

    /**
     * Throws so the class can never be instantiated, even by reflection; only the static methods
     * are meant to be used.
     */
    private WebUtils() {
        throw new AssertionError();
    }

    /**
     * Appends the postcode, passed through the postcode format string, directly after url with no
     * separator added here. A null or empty postcode returns the url unchanged.
     */
    public static Uri generateUrl(Context context, String url, String postcode) {
        Uri uri;
        if (postcode != null && postcode.length() != 0) {
            uri = Uri.parse(String.format("%s%s", url,
                    context.getString(R.string.util_WebUtils_webUrl_postcodeFormat, postcode)));
        } else {
            uri = Uri.parse(url);
        }

        return uri;
    }

    public static void openUrlExternally(Context context,
                                         String url,
                                         OnNoBrowserAvailableListener onNoBrowserAvailableListener) {
        // -1 marks "no postcode resource", so the overload below passes a null postcode and the
        // url is opened as given.
        openUrlExternally(context, url, -1, onNoBrowserAvailableListener);
    }

    public static void openUrlExternally(Context context,
                                         String url,
                                         int postcodeResourceId,
                                         OnNoBrowserAvailableListener onNoBrowserAvailableListener) {
        String postcode = null;

        // Any id other than -1 is resolved through getString, which throws
        // Resources.NotFoundException if it is not a valid string resource.
        if (postcodeResourceId != -1) {
            postcode = context.getString(postcodeResourceId);
        }

        Uri uri = generateUrl(context, url, postcode);

        try {
            // With no handler for ACTION_VIEW this throws ActivityNotFoundException. The listener
            // must then be non-null, because it is called from the catch block.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            onNoBrowserAvailableListener.onNoBrowserAvailable(e, uri.toString());
        }
    }

    public static void openUrlInAppWebView(Activity activity, String url, int postcodeResourceId) {
        // Unlike openUrlExternally there is no -1 sentinel here; the resource id is always
        // resolved.
        openUrlInAppWebView(activity, url, activity.getString(postcodeResourceId));
    }

    public static void openUrlInAppWebView(Activity activity, String url, String postcode) {
        final Uri uri = generateUrl(activity, url, postcode);
        final String uriString = uri.toString();

        // Decoded from the drawable and used as the Custom Tab's close button icon.
        final Bitmap actionButton = BitmapFactory.decodeResource(
                activity.getResources(),
                R.drawable.nt_custombrowser_back_button
        );
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(
                activity,
                R.color.nt_icon_colour
        ));
        builder.setCloseButtonIcon(actionButton);

        Timber.d("[WEB] Opening webview for url - %s", uriString);

        final CustomTabsIntent webIntent = builder.build();

        try {
            // launchUrl starts an activity, so it throws ActivityNotFoundException when nothing on
            // the device can handle the tab intent.
            webIntent.launchUrl(activity, uri);
        } catch (ActivityNotFoundException ex) {
            // Fall back to the in-app web view when no browser can handle the intent
            WebViewActivity.start(activity, uriString);
        }
    }

    /**
     * The tag lets the FragmentManager identify this dialog instance later.
     */
    public static void showNoBrowserDialog(androidx.fragment.app.FragmentManager fragmentManager) {
        NTAlertDialogFragment
                .newInstance(
                        0,
                        R.string.util_th_dialog_no_browser_title,
                        R.string.util_th_dialog_no_browser_message,
                        0
                )
                .show(fragmentManager, "NoBrowserDialog");
    }

    /**
     * Callback for openUrlExternally. It receives the failure and the full URL string, including
     * any appended postcode.
     */
    @FunctionalInterface
    public interface OnNoBrowserAvailableListener {

        void onNoBrowserAvailable(Throwable throwable, String url);

    }
}
