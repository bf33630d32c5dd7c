/*
 * Lists every drawer destination in display order. It maps each one to an icon and to a localized
 * title, and looks a destination up by its constant name.
 */
package uk.org.nt.android.app1.ui.adapter;

import android.content.Context;

import java.util.Arrays;

import uk.org.nt.android.app1.R;

public enum MainNavigationType {

	Discover,
	WhatsOn,
	AboutUs,
	Become_member,
	Volunteer,
	Donate,
	Holidays,
	Shop,
	Help_and_settings;

	/**
	 * Matches the exact, case-sensitive constant name, so "WhatsOn" gives WhatsOn while "Whats On"
	 * or null gives null.
	 */
	public static MainNavigationType getItem(String displayName){
		return Arrays.stream(MainNavigationType.values())
				.filter(it -> it.name().equals(displayName))
				.findFirst().orElse(null);
	}

	public int getIcon() {
		// -1 is the marker for "no icon". NavigationDrawerAdapter reads it to give that
		// destination a small row.
		int icon = -1;

		// Only Discover and WhatsOn get a drawable; every other constant returns -1.
		switch (this) {
			case Discover:
				icon = R.drawable.dest_drive;
				break;
			case WhatsOn:
				icon = R.drawable.whats_on;
				break;
		}

		return icon;
	}

	public String getTitle(Context context) {
		String title = "";

		// Every current constant has its own case here.
		switch (this) {
			case Discover:
				title = context.getString(uk.org.nt.android.app1.R.string.discover);
				break;
			case WhatsOn:
				title = context.getString(uk.org.nt.android.app1.R.string.whatson);
				break;
			case AboutUs:
				title = context.getString(uk.org.nt.android.app1.R.string.about_us);
				break;
			case Become_member:
				title = context.getString(uk.org.nt.android.app1.R.string.become_a_member);
				break;
			case Holidays:
				title = context.getString(uk.org.nt.android.app1.R.string.holidays);
				break;
			case Help_and_settings:
				title = context.getString(uk.org.nt.android.app1.R.string.help_and_settings);
				break;
			case Donate:
				title = context.getString(uk.org.nt.android.app1.R.string.donate);
				break;
			case Volunteer:
				title = context.getString(R.string.volunteer);
				break;
			case Shop:
				title = context.getString(R.string.shop);
				break;
			default:
				// Reached only by a constant added without a case, for example Become_member would
				// show as "Become member".
				title = name().replace("_", " ");
		}

		return title;
	}

}
