/*
 * Contact block that inflates one of two layouts into itself. setContacts then shows or hides the
 * name, phone, email and website views according to which of its strings are blank. The compact
 * layout is chosen from the ContactInfoLayout styleable when attributes are given. Views are bound
 * in onFinishInflate, which runs when this layout is inflated from XML; setContacts and the
 * listener setters need that binding first. The listener setters attach click handlers and can
 * turn off analytics on FeatureButton views.
 */
package uk.org.nt.android.app1.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;
import uk.org.nt.android.app1.util.StringUtils;

public final class ContactInfoLayout extends FeatureLinearLayout {

    @BindView(R.id.contact_name_text_view)
    TextView mContactNameView;
    @BindView(R.id.contact_mail_button)
    TextView mEmailView;
    @BindView(R.id.contact_phone_number_text_view)
    TextView mPhoneNumberView;
    @BindView(R.id.contact_phone_button)
    TextView mPhoneView;
    @BindView(R.id.contact_website_link)
    TextView mWebsiteView;

    public ContactInfoLayout(Context context) {
        super(context);
        // No attributes are available here, so the full layout is always inflated.
        init(context, null);
    }

    public ContactInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ContactInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ContactInfoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int resId = R.layout.widget_contact_info;
        if (null != attrs) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ContactInfoLayout);
            // Index 0 is the first attribute of the ContactInfoLayout styleable; when it is
            // absent, the full layout is kept.
            final boolean compactStyle = a.getBoolean(0, false);
            // The boolean has already been read out, so the TypedArray can be returned to the pool
            // before inflating.
            a.recycle();
            if (compactStyle) {
                resId = R.layout.widget_contact_info_compact;
            }
        }
        // attachToRoot is true, so the inflated views become direct children of this layout.
        LayoutInflater.from(context).inflate(resId, this, true);
    }

    private void setContact(String name, String phone) {
        // 1. If phone number not provided, hide contactNameView + phoneView + phoneNumberView
        // 2. If device has Telephony capabilities, then show phoneView (because we can call)
        // 3. Otherwise show phoneNumberView with the provided number.
        if (StringUtils.isBlank(phone)) {
            // The name view is hidden here too, but the name check below runs afterwards and can
            // show it again. Example: a blank phone with a non-blank name leaves both phone views
            // hidden and the name visible.
            mPhoneView.setVisibility(GONE);
            mPhoneNumberView.setVisibility(GONE);
            mContactNameView.setVisibility(GONE);
        } else {
            // Capable of Telephony
            if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                // With telephony, only the call button is made visible; the number text view is
                // not touched on this path.
                mPhoneView.setVisibility(VISIBLE);
            } else {
                // Show the number instead
                mPhoneNumberView.setText(phone);
                mPhoneNumberView.setVisibility(VISIBLE);
            }
        }

        // Set the contact name if given. (We can have a contact name with no phone set)
        if (!StringUtils.isBlank(name)) {
            this.mContactNameView.setText(name);
            mContactNameView.setVisibility(VISIBLE);
        } else {
            mContactNameView.setVisibility(GONE);
        }
    }

    private void setEmail(String email) {
        // The address is never put on the view, so what a click does depends entirely on the
        // listener given to setEmailOnClickListener.
        if (!StringUtils.isBlank(email)) {
            this.mEmailView.setVisibility(VISIBLE);
        } else {
            mEmailView.setVisibility(GONE);
        }
    }

    private void setWebsite(String url) {
        // As with email, the URL only decides visibility; the click behaviour comes from
        // setWebsiteOnClickListener.
        if (!StringUtils.isBlank(url)) {
            this.mWebsiteView.setVisibility(VISIBLE);

        } else {
            mWebsiteView.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setContactPhoneOnClickListener(boolean analyticsEnabled, View.OnClickListener l) {
        // With analytics off, a FeatureButton has its analytics disabled before the listener is
        // attached; a plain TextView just gets the listener.
        if (!analyticsEnabled) {
            if (this.mPhoneView instanceof FeatureButton) {
                ((FeatureButton) this.mPhoneView).disableAnalytics();
            }
        }
        this.mPhoneView.setOnClickListener(l);
    }

    public void setContacts(String contactName, String phone, String email, String website) {
        // setContact must handle the name view as well, because the name's visibility depends on
        // the phone check; email and website are independent of each other.
        this.setContact(contactName, phone);
        this.setEmail(email);
        this.setWebsite(website);
    }

    public void setEmailOnClickListener(boolean analyticsEnabled, View.OnClickListener l) {
        if (!analyticsEnabled) {
            if (this.mEmailView instanceof FeatureButton) {
                ((FeatureButton) this.mEmailView).disableAnalytics();
            }
        }
        this.mEmailView.setOnClickListener(l);
    }

    public void setWebsiteOnClickListener(boolean analyticsEnabled, View.OnClickListener l) {
        if (!analyticsEnabled) {
            if (this.mWebsiteView instanceof FeatureButton) {
                ((FeatureButton) this.mWebsiteView).disableAnalytics();
            }
        }
        this.mWebsiteView.setOnClickListener(l);
    }
}
