/*
 * Shows the user's places as selectable rows and keeps an edit mode in which rows can be ticked.
 * Every change (turning editing on or off, toggling a row) builds new SelectablePlaceItem copies
 * and submits a fresh list, and PlaceImageDiffUtil decides which rows change. Each row holder gets
 * this adapter as its listener: taps come back through toogleSelection, and holders read isEditing
 * and getEditMode from here. getEditedItems reads out the current selection, and the preload
 * methods let Glide fetch hero images ahead of scrolling.
 */
package uk.org.nt.android.app1.ui.myplaces.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesListFragment;
import uk.org.nt.android.app1.ui.myplaces.adapter.data.SelectablePlaceItem;
import uk.org.nt.android.app1.ui.myplaces.adapter.holder.MyPlacesHolder;
import uk.org.nt.android.app1.ui.myplaces.adapter.listener.PlaceHolderListener;
import uk.org.nt.android.app1.util.TextFormatter;

public class MyPlacesAdapter extends ListAdapter<SelectablePlaceItem, MyPlacesHolder>
    implements ListPreloader.PreloadModelProvider<PlaceImage>, PlaceHolderListener {

  private final LoaderManager mLoaderManager;

  protected TextFormatter textFormatter;

  private final LayoutInflater mInflater;

  private final MyPlacesListFragment.EditMode editMode;

  private final EventsUpdater mEventsUpdater;

  /**
   * Read by holders and by toogleSelection, and changed only through setEditing.
   */
  private boolean mEditing;

  private final ImageLoader mImageLoader;

  public MyPlacesAdapter(
      LoaderManager loaderManager,
      Context context,
      MyPlacesListFragment.EditMode editMode,
      EventsUpdater eventsUpdater,
      TextFormatter textFormatter) {
    super(new PlaceImageDiffUtil());

    mLoaderManager = loaderManager;
    mEventsUpdater = eventsUpdater;
    this.textFormatter = textFormatter;
    mInflater = LayoutInflater.from(context);
    mImageLoader = new ImageLoader(context);
    this.editMode = editMode;
  }

  @Override
  public boolean isEditing() {
    return mEditing;
  }

  /**
   * Turning editing on or off clears every selection, because each copy is made unselected.
   */
  public void setEditing(boolean editing) {
    List<SelectablePlaceItem> list = getCurrentList();
    // The flag is set before submitList, so any row bound from the new list sees the new value.
    mEditing = editing;
    List<SelectablePlaceItem> newList =
    list.stream()
        .map(item -> item.createCopy(false))
        .collect(Collectors.toList());
    submitList(newList);
  }

  @Override
  public List<PlaceImage> getPreloadItems(int position) {
    List<PlaceImage> result = new ArrayList<>();
    for (int index = position; index < getItemCount(); index++) {
      SelectablePlaceItem selectablePlaceItem = getItem(index);
      PlaceItem placeItem = selectablePlaceItem.getPlaceItem();
      if (placeItem.isPlace()) {
        result.add(placeItem.getHeroImage());
        break;
      }
    }
    return result;
  }

  @Override
  public RequestBuilder getPreloadRequestBuilder(PlaceImage placeImage) {
    return mImageLoader.getPreloadRequest(placeImage);
  }

  /**
   * Returns the place items of the selected rows in list order, and an empty list when nothing is
   * selected.
   */
  public List<PlaceItem> getEditedItems() {
    List<SelectablePlaceItem> list = getCurrentList();

    return list.stream()
        .filter(value -> value.isSelected())
        .map(value -> value.getPlaceItem())
        .collect(Collectors.toList());
  }

  @Override
  public void onBindViewHolder(MyPlacesHolder holder, int position) {
    SelectablePlaceItem selectablePlaceItem = getItem(position);
    holder.bindData(selectablePlaceItem, mImageLoader, textFormatter);
  }

  @Override
  public MyPlacesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MyPlacesHolder(
        mInflater.inflate(R.layout.item_my_places, parent, false),
        mLoaderManager,
        mEventsUpdater,
        this);
  }

  private static boolean contained(List<PlaceItem> placeItems, long id) {
    for (PlaceItem placeItem : placeItems) {
      if (placeItem.getPlace().getAsLong("_id") == id) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void toogleSelection(SelectablePlaceItem item) {
    if (isEditing()) {
      List<SelectablePlaceItem> list = getCurrentList();
      List<SelectablePlaceItem> newList = list.stream()
        .map(current -> {
          SelectablePlaceItem newItem = current.createCopy();
          if (item.getPlaceItem().getPlaceId() == newItem.getPlaceItem().getPlaceId()) {
            newItem.setSelected(!current.isSelected());
          }
          return newItem;
        })
        .collect(Collectors.toList());

        submitList(newList);
    }
  }

  @Override
  public MyPlacesListFragment.EditMode getEditMode() {
    return editMode;
  }
}
