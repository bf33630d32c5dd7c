/*
 * Fills the six view fields of a DownloadableContentAdapter row holder from its row layout and
 * clears them on unbind. The constructor looks up each field as a required view of its stated type
 * (TextView, ImageView or ProgressBar) by resource id. unbind nulls all six.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class DownloadableContentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DownloadableContentAdapter.ViewHolder target;

    public DownloadableContentAdapter$ViewHolder_ViewBinding(DownloadableContentAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.downloadIcon = Utils.findRequiredViewAsType(source, R.id.downloadDrawable, "field 'downloadIcon'", ImageView.class);
        target.fileIcon = Utils.findRequiredViewAsType(source, R.id.fileImage, "field 'fileIcon'", ImageView.class);
        target.tickIcon = Utils.findRequiredViewAsType(source, R.id.tickDrawable, "field 'tickIcon'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        DownloadableContentAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so the null check above makes any
        // repeated unbind throw IllegalStateException instead of clearing twice.
        this.target = null;

        target.title = null;
        target.description = null;
        target.downloadIcon = null;
        target.fileIcon = null;
        target.tickIcon = null;
        target.progressBar = null;
    }
}
