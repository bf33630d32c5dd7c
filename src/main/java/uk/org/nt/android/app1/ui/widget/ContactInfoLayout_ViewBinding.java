/*
 * Finds each of the five contact views by id in a source view, checks that it is a TextView, and
 * stores it on a ContactInfoLayout; unbind nulls the same five fields. findRequiredViewAsType
 * fails with the quoted field name when an id is missing or has the wrong type. Whichever layout
 * variant was inflated must therefore contain all five ids.
 */
package uk.org.nt.android.app1.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public final class ContactInfoLayout_ViewBinding implements Unbinder {
  private ContactInfoLayout target;

  public ContactInfoLayout_ViewBinding(ContactInfoLayout target) {
    // The layout is its own source, so the search runs over the children it inflated.
    this(target, target);
  }

  public ContactInfoLayout_ViewBinding(ContactInfoLayout target, View source) {
    this.target = target;

    target.mContactNameView = Utils.findRequiredViewAsType(source, R.id.contact_name_text_view, "field 'mContactNameView'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.contact_phone_button, "field 'mPhoneView'", TextView.class);
    target.mPhoneNumberView = Utils.findRequiredViewAsType(source, R.id.contact_phone_number_text_view, "field 'mPhoneNumberView'", TextView.class);
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.contact_mail_button, "field 'mEmailView'", TextView.class);
    target.mWebsiteView = Utils.findRequiredViewAsType(source, R.id.contact_website_link, "field 'mWebsiteView'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactInfoLayout target = this.target;
    // Nulling target on the first call makes a repeated unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactNameView = null;
    target.mPhoneView = null;
    target.mPhoneNumberView = null;
    target.mEmailView = null;
    target.mWebsiteView = null;
  }
}
