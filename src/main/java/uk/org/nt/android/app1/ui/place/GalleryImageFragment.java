package uk.org.nt.android.app1.ui.place;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dagger.android.support.AndroidSupportInjection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.loader.BaseAsyncLoader;
import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.ui.image.GalleryImageLoader;
import uk.org.nt.android.app1.util.IOUtils;

public class GalleryImageFragment extends Fragment implements LoaderManager.LoaderCallbacks<Pair<GalleryImageMetaData, Bitmap>> {

    /**
     * Argument key for the Parcelable PlaceImage; onCreate throws IllegalArgumentException when
     * the arguments lack it.
     */
    public static final String ARG_IMAGE = "image";
    private static final int LOAD_METADATA = 34343;
    /**
     * Bundle key that carries mImageLoaded across recreation of the fragment.
     */
    private static final String SAVED_IMAGE_LOADED = "image_loaded";

    /**
     * True once a decoded bitmap has been set on mImageView, and reset to false on a failed or
     * detached load; its negation goes to loadImageMetadata, so a recreated fragment that already
     * showed its image passes false.
     */
    private boolean mImageLoaded;

    private PlaceImage mImage;
    /**
     * Assigned in onActivityCreated and read by onCreateLoader; when it is null the loader returns
     * null and onLoadFinished treats the load as failed.
     */
    private Future<File> mFutureImage;
    /**
     * Null when there is no parent fragment, in which case metadata is never reported.
     */
    private ImageLoadedListener mImageLoadedListener;

    private GalleryImageLoader mImageLoader;

    @BindView(R.id.item_image)
    protected ImageView mImageView;
/**
 * Returned by ButterKnife.bind in onCreateView and released in onDestroy, which sets mImageView
 * back to null.
 */
private Unbinder unbinder;

    /**
     * The extras must contain ARG_IMAGE; onLoadFinished also reads the int "selected_position"
     * from them, and Bundle.getInt gives 0 when it is absent.
     */
    public static GalleryImageFragment newInstance(Bundle extras) {
        final GalleryImageFragment imageFragment = new GalleryImageFragment();
        imageFragment.setArguments(extras);
        return imageFragment;
    }

    /**
     * Runs after onCreate and onCreateView, so mImageLoader, mImage and mImageView are already
     * set. restartLoader, unlike initLoader, discards any loader kept from an earlier instance, so
     * the new loader waits on this instance's future.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A parent that does not implement ImageLoadedListener makes this cast throw
        // ClassCastException.
        mImageLoadedListener = (ImageLoadedListener) getParentFragment();

        // start loading image
        mFutureImage = mImageLoader.loadImageMetadata(mImage, mImageView, !mImageLoaded);

        // load meta data from the image file
        LoaderManager.getInstance(this).restartLoader(LOAD_METADATA, null, this);
    }

    /**
     * Injection runs before the arguments are read. With no saved state, mImageLoaded starts
     * false.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
        final Bundle extras = getArguments();
        if (extras == null || !extras.containsKey(ARG_IMAGE)) {
            throw new IllegalArgumentException("Required arguments: image");
        }

        mImageLoaded = savedInstanceState != null && savedInstanceState.getBoolean(SAVED_IMAGE_LOADED, false);
        mImage = extras.getParcelable(ARG_IMAGE);
        mImageLoader = new GalleryImageLoader(this);
    }

    /**
     * LoaderManager calls this from restartLoader; id and args are ignored and the current mImage
     * and mFutureImage are captured.
     */
    @NonNull
    @Override
    public Loader<Pair<GalleryImageMetaData, Bitmap>> onCreateLoader(final int id, final Bundle args) {
        return new MetaDataLoaderAsync(getContext(), mImage, mFutureImage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_place_gallery_image, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(SAVED_IMAGE_LOADED, mImageLoaded);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLoaderReset(final Loader<Pair<GalleryImageMetaData, Bitmap>> loader) {

    }

    /**
     * A null result comes from a null future or from any exception caught in loadInBackground. A
     * null result and a detached fragment both mark the image as not loaded. Otherwise the
     * metadata and the bitmap are handled separately, and each is used only when non-null.
     */
    @Override
    public void onLoadFinished(final Loader<Pair<GalleryImageMetaData, Bitmap>> loader, final Pair<GalleryImageMetaData, Bitmap> data) {

        // only update if not detached
        if (data == null || !isAdded()) {
            timber.log.Timber.w("[GALLERY] Image could not be loaded");
            mImageLoaded = false;
            return;
        }
        GalleryImageMetaData metaData = data.first;
        Bitmap bitmap = data.second;

        if (mImageLoadedListener != null && metaData != null) {
            mImageLoadedListener.onImageLoaded(getArguments().getInt("selected_position"), metaData);
        }

        if (bitmap != null) {
            mImageView.setImageBitmap(bitmap);
            mImageLoaded = true;
        }

    }

    /**
     * Implemented by the parent fragment; position is the "selected_position" argument of the
     * fragment that loaded the image.
     */
    public interface ImageLoadedListener {

        void onImageLoaded(int position, GalleryImageMetaData imageMetadata);

    }

    /**
     * Static, so it holds no reference to the fragment; it reads only the image and the future
     * captured at construction.
     */
    private static class MetaDataLoaderAsync extends BaseAsyncLoader<Pair<GalleryImageMetaData, Bitmap>> {

        private final PlaceImage placeImage;
        private final Future<File> fileFuture;

        MetaDataLoaderAsync(final Context context, final PlaceImage placeImage, final Future<File> fileFuture) {
            super(context);
            this.fileFuture = fileFuture;
            this.placeImage = placeImage;
        }

        /**
         * fileFuture.get() blocks this background thread until the file is ready. Metadata is read
         * before the file is decoded. Interruption or failure of the future and metadata or IO
         * errors are logged and give null.
         */
        @Override
        public Pair<GalleryImageMetaData, Bitmap> loadInBackground() {

            if (fileFuture == null) {
                return null;
            }

            try {
                timber.log.Timber.d("Processing image %s for metadata", placeImage);
                final File image = fileFuture.get();
                GalleryImageMetaData metaData = new GalleryImageMetaData(ImageMetadataReader.readMetadata(image));
                Bitmap bitmap;
                // try-with-resources closes the stream whether or not decoding throws.
                try (FileInputStream in = new FileInputStream(image)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                IOUtils.closeQuiet(bos);
                return Pair.create(metaData, bitmap);
            } catch (InterruptedException | ExecutionException e) {
                timber.log.Timber.w(e, "Interrupted LoadGalleryMetadataTask task");
            } catch (ImageProcessingException | IOException e) {
                timber.log.Timber.w(e, "Can't process image to extract metadata for %s", placeImage);
            }
            return null;
        }
    }

}
