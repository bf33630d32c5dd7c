/*
 * Package-private callback that reports a chosen DownloadableContent together with its adapter
 * position.
 */
package uk.org.nt.android.app1.ui.place;

import uk.org.nt.android.app1.data.model.downloads.DownloadableContent;

@FunctionalInterface
interface OnDownloadableContentSelectedListener {

    void onDownloadableContentSelected(int adapterItemPosition, DownloadableContent item);
}
