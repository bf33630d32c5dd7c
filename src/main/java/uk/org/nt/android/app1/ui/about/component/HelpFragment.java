/*
 * Shows help text as a column of link-aware text views. onCreateView binds the layout, then
 * setFormatter turns each entry from getMarkUpContent into HTML with the injected formatter and
 * appends it to the bound container. getMarkUpContent fills the subject= and body= parts of each
 * entry with percent-encoded help text. The title comes from getActionBarTitle, which subclasses
 * override.
 */
package uk.org.nt.android.app1.ui.about.component;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.util.SelectableLinkMovementMethod;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;

public class HelpFragment extends BaseFragment<SimpleMarkUpContentActivity> {

    @Inject
    protected TextFormatter mFormatter;
    private LayoutInflater mLayoutInflater;

    @BindView(R.id.settings_help_content)
    protected LinearLayout mSettingsHelpContent;

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * String.replace swaps every occurrence, so an entry with "?subject=&body=" and subject "App
     * help" becomes "?subject=App%20help&body=" plus the encoded extra info. The body is filled
     * second, so a "body=" inside the subject text would be filled as well.
     */
    protected String[] getMarkUpContent() {
        String[] rawContent = getResources().getStringArray(R.array.help_content);
        String[] replacedContent = new String[rawContent.length];

        for (int index = 0; index < rawContent.length; index++) {
            replacedContent[index] = rawContent[index]
                    .replace("subject=", "subject=" + encodeSpaces(getResources().getString(R.string.help_email_subject)))
                    .replace("body=", "body=" + encodeSpaces(StringUtils.getEmailFeedBackExtraInfo(getResources())));
        }
        return replacedContent;
    }

    /**
     * Only spaces and line feeds change: "a b\nc" becomes "a%20b%0Ac"; every other character is
     * kept as is.
     */
    private String encodeSpaces(String rawEmailBodyPart) {
        return rawEmailBodyPart.replaceAll(" ", "%20").replace("\n", "%0A");
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.setActionBarTitle(getActionBarTitle());
    }

    /**
     * Hook read in onActivityCreated; CreditsFragment overrides it to change only the title.
     */
    protected String getActionBarTitle () {
        return getResources().getString(R.string.title_help_feedback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setManagesToolbar(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_help, container, false);
        unbinder = ButterKnife.bind(this, view);
        mLayoutInflater = LayoutInflater.from(view.getContext());
        // Must come after binding, which sets mSettingsHelpContent, and after the inflater is
        // stored, because setFormatter uses both.
        setFormatter(mFormatter);

        return view;
    }

    public void setFormatter(TextFormatter formatter) {
        for (String rawText : getMarkUpContent()) {
            // With a null parent, the layout's own root layout parameters are not applied, and the
            // container's defaults are used when the view is added.
            TextView textView = (TextView) mLayoutInflater.inflate(R.layout.link_textview, null, false);
            textView.setText(formatter.htmlForTextView(rawText));
            textView.setMovementMethod(SelectableLinkMovementMethod.getInstance());
            mSettingsHelpContent.addView(textView);
        }
    }
}
