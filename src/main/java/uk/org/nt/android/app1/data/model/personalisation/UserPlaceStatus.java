/*
 * Lists the visit states, each with a numeric identifier and a string value. Two static maps,
 * filled once, let callers look up a state by either value. NONE's string is null, so NONE sits
 * under the null key in the string map.
 */
package uk.org.nt.android.app1.data.model.personalisation;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public enum UserPlaceStatus {

	NONE(0, null), HAVE_VISITED(1, "HAVE_VISITED"), WANT_TO_VISIT(2, "WANT_TO_VISIT");

	UserPlaceStatus(final int identifier, final String visitStatus) {
		this.identifier = identifier;
		this.visitStatus = visitStatus;
	}

	private final int identifier;
	private final String visitStatus;

	/**
	 * Returns null for an unmatched string, but NONE for a null string.
	 */
	@Nullable public static UserPlaceStatus fromStatus(String status) {
		return statusLookupMap.get(status);
	}

	@Nullable public static UserPlaceStatus fromValue(final int value) {
		return identifierLookupMap.get(value);
	}

	public final int getIdentifier() {
		return identifier;
	}

	public final String getVisitStatus() {
		return visitStatus;
	}

	private static final Map<Integer, UserPlaceStatus> identifierLookupMap = new HashMap<>();
	private static final Map<String, UserPlaceStatus> statusLookupMap = new HashMap<>();

	static {
		// A duplicate identifier or string would make the later constant replace the earlier one
		// in its map.
		for (final UserPlaceStatus state : UserPlaceStatus.values()) {
			identifierLookupMap.put(state.identifier, state);
			statusLookupMap.put(state.visitStatus, state);
		}
	}
}
