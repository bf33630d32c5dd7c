/*
 * Shows one facilities tab: a list of features, each with an icon font and a heading, followed by
 * note lines rendered as HTML with clickable links. newInstance packs the title, the feature list
 * and the note text into arguments, and onCreate turns them into EntryItem rows. onCreateView
 * hands those rows to ListAdapter, which chooses a layout branch for each row type. Tapping a link
 * in a note opens an email composer or the dialler, depending on whether the link text passes
 * isEmail or isPhoneNumber.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.util.EmailIntentBuilder;
import uk.org.nt.android.app1.util.LinkUtils;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;

public class PlaceFacilitiesListFragment extends BaseFragment<PlaceInfoActivity> {

    /**
     * Builds the icon for each feature in onCreate and the HTML spannable for each note row, so it
     * must be injected before onCreate.
     */
    @Inject protected TextFormatter mFormatter;
    @BindView(R.id.content) protected ListView mListContent;

    public static PlaceFacilitiesListFragment newInstance(
            String title,
            ArrayList<ContentValues> features,
            String notes) {
        Bundle args = new Bundle();
        // The keys are constants from PlaceFacilitiesFragment and are read back in onCreate.
        args.putString(PlaceFacilitiesFragment.ARG_FACILITY_TYPE, title);
        args.putParcelableArrayList(PlaceFacilitiesFragment.ARG_FEATURES, features);
        args.putString(PlaceFacilitiesFragment.ARG_NOTES, notes);

        PlaceFacilitiesListFragment fragment = new PlaceFacilitiesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String mTitle;

    /**
     * One list row, either a feature (heading and icon set, note null) or a note (only note set).
     */
    private class EntryItem {
        public final String heading;
        public final SpannableStringBuilder iconFont;
        public final String note;

        public EntryItem(String heading, SpannableStringBuilder icon) {
            this.heading = heading;
            this.iconFont = icon;
            this.note = null;
        }
        public EntryItem(String note) {
            this.heading = null;
            this.iconFont = null;
            this.note = note;
        }
    }

    /**
     * Built once in onCreate, with features first and notes after, then passed to the adapter in
     * onCreateView.
     */
    private final ArrayList<EntryItem> mItems = new ArrayList<>();


    public String getTitle() {
        return mTitle;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitle = getArguments().getString(PlaceFacilitiesFragment.ARG_FACILITY_TYPE);

        ArrayList<ContentValues> features =
                getArguments().getParcelableArrayList(PlaceFacilitiesFragment.ARG_FEATURES);
        for (ContentValues item : features) {
            String name = item.getAsString("name");
            // Weddings features are never listed, whatever their letter case.
            if (name.equalsIgnoreCase("weddings")) continue;

            String heading;
            // This switch is case-sensitive and maps known feature names to string resources; any
            // other name gets an empty heading but still keeps its icon.
            switch (name) {
                case "cycling":
                    heading = getResources().getString(R.string.feature_cycling);
                    break;
                case "disabledAccess":
                    heading = getResources().getString(R.string.feature_disabilityhelp);
                    break;
                case "brailleGuideOrLargerPrintGuideOrVirtualTour":
                case "brailleGuideOrLargerPrintGuideOrAudioGuide":
                    heading = getResources().getString(R.string.feature_brailleguide);
                    break;
                case "familyFriendly":
                    heading = getResources().getString(R.string.feature_familyfriendly);
                    break;
                case "inductionLoop":
                    heading = getResources().getString(R.string.feature_inductionloop);
                    break;
                case "dogWalking":
                    heading = getResources().getString(R.string.feature_dogWalking);
                    break;
                default:
                    heading = "";
                    break;
            }

            mItems.add(new EntryItem(heading, mFormatter.featureIcon(name)));
        }

        // Each line of the note becomes its own note row, so a note with two lines separated by
        // one newline yields two rows. Empty lines in the middle become empty rows, and trailing
        // ones are dropped by split. A null or empty note adds nothing.
        String notes = getArguments().getString(PlaceFacilitiesFragment.ARG_NOTES);
        if (notes != null && notes.length() > 0) {
            for (String line : notes.split("\\n")) {
                mItems.add(new EntryItem(line));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_place_specific_column, container, false);
        // Bind ButterKnife
        unbinder = ButterKnife.bind(this, view);

        // The adapter works on the same mItems list that onCreate filled.
        mListContent.setAdapter(new ListAdapter(mActivity, mItems));

        return view;
    }

    private class ListAdapter extends ArrayAdapter<EntryItem> {

        public static final int TYPE_ICON = 0;
        public static final int TYPE_NOTE = 1;

        public ListAdapter(final Context context, final List<EntryItem> items) {
            super(context, R.layout.list_item_place_facilities, R.id.tv_note, items);
        }

        @Override
        public int getViewTypeCount() {
            // Two types, so ListView only recycles a row view into a row of the same kind.
            return 2;
        }

        @Override
        public int getItemViewType(final int position) {
            EntryItem item = getItem(position);
            // A row counts as a note only when both icon and heading are blank; a feature with an
            // unknown name but a non-blank icon stays an icon row.
            return (StringUtils.isBlank(item.iconFont) && StringUtils.isBlank(item.heading))
                   ? TYPE_NOTE
                   : TYPE_ICON;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            // Both row types inflate the same layout, and the ViewHolder kept in the tag avoids
            // repeating the two findViewById calls when a view is reused.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.list_item_place_facilities, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            EntryItem item = getItem(position);

            if (getItemViewType(position) == TYPE_ICON) { // facility with icon and description
                holder.iconView.setText(item.iconFont);
                // Both views are made visible explicitly, since the note branch hides the icon and
                // both branches share one layout.
                holder.iconView.setVisibility(View.VISIBLE);
                holder.textView.setText(item.heading);
                holder.textView.setVisibility(View.VISIBLE);

            } else { // note
                SpannableStringBuilder spannable = mFormatter
                        .htmlSpannableBuilderForTextView(item.note);
                holder.textView.setVisibility(View.VISIBLE);

                // Finds links in the spannable and attaches the listener; taps are routed by what
                // the link text looks like, not by a URL scheme.
                LinkUtils.autoLinkSpanned(
                        spannable,
                        holder.textView,
                        new LinkUtils.OnClickListener() {
                            @Override
                            public void onLinkClicked(final String url) {
                                // Link text that matches neither pattern does nothing when tapped.
                                if (isEmail(url)) {
                                    String email = sanitizeEmail(url);
                                    Intent intent = new EmailIntentBuilder()
                                            .addEmail(email)
                                            .setHeader(getString(R.string.mail_default_header))
                                            .build();
                                    startActivity(intent);

                                } else if (isPhoneNumber(url)) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    // Spaces are removed before the tel: URI is built; for
                                    // example, 12345 678901 passes isPhoneNumber and dials
                                    // tel:12345678901.
                                    intent.setData(Uri.parse("tel:" + url.replace(" ", "")));
                                    getContext().startActivity(intent);
                                }
                            }

                            @Override
                            public void onClicked() {
                            }
                        },
                        null);
                // Notes have no icon, so only the text view shows.
                holder.iconView.setVisibility(View.GONE);
            }

            return convertView;
        }

    }

    private class ViewHolder {
        public final TextView textView;
        public final TextView iconView;

        public ViewHolder(final View v) {
            textView = (TextView) v.findViewById(R.id.tv_note);
            iconView = (TextView) v.findViewById(R.id.tv_icon);
        }
    }

    /**
     * @param url a potential email address
     * @return true if url is an email address
     */
    private boolean isEmail(final String url) {
        // Must match the whole string. It allows one leading whitespace and a trailing full stop
        // or space. The part before @ needs at least two letters or digits, with up to two single
        // . - or _ separators between them.
        String regex =
                "(([\\s]?[a-zA-Z0-9]+)([\\.\\-_]?)([a-zA-Z0-9]+)([\\.\\-_]?)([a-zA-Z0-9]+)?)(@)([a-zA-Z]+.[A-Za-z]+\\.?([a-zA-Z0-9]+)\\.?([a-zA-Z0-9]+[.]?[\\s]?))";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url);

        return matcher.matches();
    }

    private String sanitizeEmail(String address) {
        address = address.trim();
        // Only called after isEmail matched, so the trimmed text is never empty. One trailing full
        // stop, such as one ending a sentence, is removed.
        if (address.charAt(address.length() -1) == '.') {
            address = address.substring(0, address.length() -1);
        }
        return address;
    }
    private boolean isPhoneNumber(final String url) {
        // Expects a group of four or five digits and a space, then an optional three-digit group
        // and space, then four to six digits. The whole number may be wrapped in parentheses and
        // may end with a full stop; other spacing or separators fail to match.
        String regex = "[(]?(\\d{4,5}\\s)(\\d{3}\\s)?\\d{4,6}[.]?[)]?";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url);

        return matcher.matches();
    }
}
