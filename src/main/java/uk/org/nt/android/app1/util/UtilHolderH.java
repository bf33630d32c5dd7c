/*
 * Declares an empty abstract class with no members or behaviour.
 */
package uk.org.nt.android.app1.util;

public abstract class UtilHolderH {
}
