/*
 * Empty abstract base type with no members of its own.
 */
package uk.org.nt.android.app1.data.youtube;

public abstract class YoutubeBase {}
