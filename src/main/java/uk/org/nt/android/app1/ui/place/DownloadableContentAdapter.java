/*
 * Lists a place's downloadable files in a RecyclerView. Each row shows the title, a description
 * built from type and size, an audio or document icon, and the download state. State comes from
 * the FileDownloader on each bind, keyed by placeId and placeName; codes 0, 1 and 2 show the
 * download icon, progress bar or tick. setIsOffline must be called before setData to matter: when
 * given false, setData keeps only content whose status is 2. A tap on a row passes its position
 * and content to the listener.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.downloads.FileDownloader;
import uk.org.nt.android.app1.data.model.downloads.DownloadableContent;
import uk.org.nt.android.app1.util.downloads.DownloadableContentUtil;

public class DownloadableContentAdapter extends RecyclerView.Adapter<DownloadableContentAdapter.ViewHolder> {

    /**
     * The adapter's own list; setData replaces its contents rather than keeping the caller's list.
     */
    private final List<DownloadableContent> data;
    private final int placeId;
    private final String placeName;

    private final OnDownloadableContentSelectedListener listener;
    /**
     * Used both for offline filtering in setData and for each row's status.
     */
    FileDownloader fileDownloader;
    /**
     * Only stored and returned here; row binding does not read it.
     */
    private int globalStatus;
    /**
     * Defaults to true, so until setIsOffline is called all content is shown.
     */
    private boolean networkConnected = true;

    DownloadableContentAdapter(int placeId, String placeName, OnDownloadableContentSelectedListener listener, FileDownloader downloader) {
        this.listener = listener;
        this.placeId = placeId;
        this.placeName = placeName;
        this.data = new ArrayList<>();
        this.fileDownloader = downloader;
    }

    public int getGlobalStatus() {
        return globalStatus;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<DownloadableContent> content) {
        // Cleared first, so each call fully replaces the rows; for example, 5 items offline with 2
        // downloaded give 2 rows.
        data.clear();

        if (networkConnected) {
            data.addAll(content);
        } else {
            // if offline, only show those that are currently downloaded
            for (DownloadableContent c : content) {
                int status = fileDownloader.getStatusForContent(placeId, placeName, c);
                // Status 2 is the code that setStatus shows as downloaded.
                if (status == 2) {
                    data.add(c);
                }
            }
        }

        notifyDataSetChanged();
    }

    public void setGlobalStatus(int status) {
        this.globalStatus = status;
    }

    /**
     * Stores the value as given; it takes effect only at the next setData, because the current
     * rows are not re-filtered.
     */
    public void setIsOffline(boolean networkConnected) {
        this.networkConnected = networkConnected;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the holder's adapter position rather than the position argument to pick the
        // content.
        final int adapterPosition = holder.getAdapterPosition();
        DownloadableContent content = data.get(adapterPosition);
        holder.bind(adapterPosition, content);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent; RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_downloadable_content, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.downloadDrawable)
        ImageView downloadIcon;
        @BindView(R.id.fileImage)
        ImageView fileIcon;
        @BindView(R.id.tickDrawable)
        ImageView tickIcon;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        /**
         * Holds the same row view that was passed to super.
         */
        private final View itemView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }

        /**
         * The click lambda captures the position at bind time; if rows shift without a rebind, the
         * listener receives that older position.
         */
        public void bind(final int position, final DownloadableContent content) {
            title.setText(content.getTitle());
            description.setText(DownloadableContentUtil.generateDescriptionText(content.getType(), content.getSize()));

            // A null listener is allowed, and taps are then ignored.
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onDownloadableContentSelected(position, content);
                }
            });

            if (content.isAudioFile()) {
                fileIcon.setImageResource(R.drawable.ic_file_audio);
            } else {
                fileIcon.setImageResource(R.drawable.ic_file_document);
            }

            setStatus(content);
        }

        private void setStatus(DownloadableContent content) {
            // The status is read only when the row binds, so a finished download shows its tick
            // only after the row is bound again, for example after setData.
            int status = fileDownloader.getStatusForContent(placeId, placeName, content);
            // INVISIBLE icons keep their space in the row, while GONE removes the progress bar
            // from layout.
            switch (status) {
                case 0:
                    // not downloaded
                    progressBar.setVisibility(View.GONE);
                    tickIcon.setVisibility(View.INVISIBLE);
                    downloadIcon.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    // downloading
                    downloadIcon.setVisibility(View.INVISIBLE);
                    tickIcon.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // downloaded
                    progressBar.setVisibility(View.GONE);
                    tickIcon.setVisibility(View.VISIBLE);
                    downloadIcon.setVisibility(View.INVISIBLE);
                    break;
                // Any other code leaves visibility as it was, so a recycled row keeps the state of
                // its earlier binding.
                default:
                    // do nothing
            }
        }
    }
}
