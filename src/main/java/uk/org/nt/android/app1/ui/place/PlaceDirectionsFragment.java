/*
 * Shows the directions for one place as a list. onCreate rebuilds the place from the fragment
 * arguments, starts a background service for that place's directions and records its id.
 * onActivityCreated then starts a cursor loader whose query filters rows by that id and sorts them
 * by category, so the id must be set before the loader is created. When the cursor arrives, its
 * rows are copied into a list and wrapped in a new PlaceDirectionsAdapter with a header for the
 * place, and the loader is destroyed.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.internal.LinkedHashTreeMap;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.Directions;
import uk.org.nt.android.app1.data.service.DirectionsUpdateService;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemCreator;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.NtServiceUtil;
import uk.org.nt.android.app1.util.TextFormatter;
import uk.org.nt.android.app1.util.WebUtils;
import uk.org.nt.android.app1.R;

public class PlaceDirectionsFragment extends BaseFragment<PlaceInfoActivity> implements LoaderManager.LoaderCallbacks<Cursor>, WebUtils.OnNoBrowserAvailableListener {

    /**
     * Maps the category keys stored in each row to display titles. The adapter reads it to title
     * rows, and onCreateLoader reads it to order them. LinkedHashTreeMap iterates in insertion
     * order, so the order of the puts below sets the row order.
     */
    public static Map<String, String> directionsCategories;

    static {
        directionsCategories = new LinkedHashTreeMap<>();
        directionsCategories.put("road", "Car");
        directionsCategories.put("train", "Train");
        directionsCategories.put("bus", "Bus");
        directionsCategories.put("underground", "Underground");
        directionsCategories.put("ferry", "Ferry");
        directionsCategories.put("foot", "Walking");
        directionsCategories.put("cycle", "Cycle");
        directionsCategories.put("other", "Other");
    }

    private final static int LOAD_DIRECTIONS = 5;
    /**
     * Owned here and handed to each adapter by reference; it is cleared and refilled in place on
     * every load.
     */
    private final ArrayList<ContentValues> mDirections = new ArrayList<>();
    @BindView(R.id.list)
    RecyclerView mListView;
    @Inject
    AdobeAnalytics mAdobeAnalytics;
    @Inject
    protected TextFormatter textFormatter;
    private long mPlaceId;
    private PlaceItem mPlaceItem;

    public static PlaceDirectionsFragment newInstance(Bundle arguments) {
        PlaceDirectionsFragment fragment = new PlaceDirectionsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Copies every cursor row. An empty cursor leaves the list empty, so the adapter shows only
     * the header.
     */
    private void onDirectionsLoaded(Cursor cursor) {
        mDirections.clear();
        if (cursor.moveToFirst()) {
            do {
                mDirections.add(Directions.directions(cursor));
            } while (cursor.moveToNext());
        }

        PlaceDirectionsAdapter adapter = new PlaceDirectionsAdapter(this, mPlaceItem, mDirections, textFormatter, this);
        mListView.setAdapter(adapter);

        // The rows are already copied out, so destroying the loader and releasing its cursor loses
        // nothing. It also stops later changes to the table from delivering new results.
        LoaderManager.getInstance(this).destroyLoader(LOAD_DIRECTIONS);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Builds one term per category, such as category='road' DESC,category='train' DESC. In
        // SQLite each comparison gives 1 on a match and 0 otherwise, so road rows come first, then
        // train rows, and rows with unlisted categories come last.
        StringBuilder orderBy = new StringBuilder();

        // order rows by the category list above
        for (String category : directionsCategories.keySet()) {
            if (orderBy.length() > 0) {
                orderBy.append(",");
            }
            orderBy.append(String.format("category='%s' DESC", category));
        }

        // The selection is the numeric place id joined as plain text onto the column name.
        return new CursorLoader(getActivity(), PlacesTables.DirectionsTable.URI, null, "place_id=" + mPlaceId, null, orderBy.toString());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mActivity.setActionBarTitle(getResources().getString(R.string.place_directions_title));

        // The same loader id is used by destroyLoader in onDirectionsLoaded.
        LoaderManager.getInstance(this).initLoader(LOAD_DIRECTIONS, null, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null) {
            // Arguments are required because the place item is rebuilt from them below.
            throw new IllegalArgumentException("place must not be null");
        }

        mPlaceItem = PlaceItemCreator.fromBundle(getContext(), getArguments());

        Intent serviceIntent = new Intent(getActivity(), DirectionsUpdateService.class);
        serviceIntent.putExtras(mPlaceItem.toBundle());
        NtServiceUtil.startService(getActivity(), 104,
                DirectionsUpdateService.class, serviceIntent);

        // onCreateLoader needs this id. It runs only after onActivityCreated calls initLoader,
        // which comes after this method.
        mPlaceId = mPlaceItem.getPlace().getAsLong("_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_place_directions, container, false);
        // unbinder is an inherited field. The binding it holds nulls mListView when unbound.
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.scrollToPosition(0);
        // The layout manager is attached here, while the adapter is set only once data arrives.
        mListView.setLayoutManager(linearLayoutManager);

        return view;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // fill list with directions data
        onDirectionsLoaded(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
