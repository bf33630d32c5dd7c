package uk.org.nt.android.app1.ui.cluster;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.algo.AbstractAlgorithm;
import com.google.maps.android.clustering.algo.StaticCluster;
import com.google.maps.android.geometry.Point;
import com.google.maps.android.projection.SphericalMercatorProjection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groups the items that lie close together on screen at the given zoom. Items are taken in the
 * order they were added: an item not yet grouped starts a cluster at its own position and takes
 * every item within the distance around it, unless that item is already nearer to the centre of
 * an earlier cluster.
 */
public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> extends AbstractAlgorithm<T> {

    /**
     * Default distance, in screen points of a 256 point wide world at zoom 0 scaled by the zoom.
     */
    private static final int DEFAULT_MAX_DISTANCE_AT_ZOOM = 100;

    private static final SphericalMercatorProjection PROJECTION = new SphericalMercatorProjection(1);

    private final Set<T> mItems = new LinkedHashSet<>();
    private int mMaxDistance = DEFAULT_MAX_DISTANCE_AT_ZOOM;

    @Override
    public boolean addItem(T item) {
        synchronized (mItems) {
            return mItems.add(item);
        }
    }

    @Override
    public boolean addItems(Collection<T> items) {
        synchronized (mItems) {
            return mItems.addAll(items);
        }
    }

    @Override
    public void clearItems() {
        synchronized (mItems) {
            mItems.clear();
        }
    }

    @Override
    public boolean removeItem(T item) {
        synchronized (mItems) {
            return mItems.remove(item);
        }
    }

    @Override
    public boolean removeItems(Collection<T> items) {
        synchronized (mItems) {
            return mItems.removeAll(items);
        }
    }

    /**
     * Replaces the stored item equal to this one, e.g. after its position changed.
     */
    @Override
    public boolean updateItem(T item) {
        synchronized (mItems) {
            boolean removed = mItems.remove(item);
            if (removed) {
                mItems.add(item);
            }
            return removed;
        }
    }

    @Override
    public Collection<T> getItems() {
        synchronized (mItems) {
            return new ArrayList<>(mItems);
        }
    }

    @Override
    public void setMaxDistanceBetweenClusteredItems(int maxDistance) {
        mMaxDistance = maxDistance;
    }

    @Override
    public int getMaxDistanceBetweenClusteredItems() {
        return mMaxDistance;
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(float zoom) {
        // half the side of the square searched around an item, in world units (the world is 1 wide)
        double span = mMaxDistance / Math.pow(2, (int) zoom) / 256 / 2;

        List<T> items;
        synchronized (mItems) {
            items = new ArrayList<>(mItems);
        }
        List<Point> points = new ArrayList<>(items.size());
        for (T item : items) {
            points.add(PROJECTION.toPoint(item.getPosition()));
        }

        List<Cluster<T>> clusters = new ArrayList<>();
        Map<T, StaticCluster<T>> clusterOfItem = new HashMap<>();
        Map<T, Double> distanceOfItem = new HashMap<>();
        Set<T> grouped = new HashSet<>();

        for (int i = 0; i < items.size(); i++) {
            T candidate = items.get(i);
            if (grouped.contains(candidate)) {
                continue;
            }
            Point centre = points.get(i);
            StaticCluster<T> cluster = new StaticCluster<>(candidate.getPosition());
            clusters.add(cluster);

            for (int j = 0; j < items.size(); j++) {
                Point point = points.get(j);
                if (Math.abs(point.x - centre.x) > span || Math.abs(point.y - centre.y) > span) {
                    continue;
                }
                T item = items.get(j);
                double distance = (point.x - centre.x) * (point.x - centre.x) + (point.y - centre.y) * (point.y - centre.y);
                Double previous = distanceOfItem.get(item);
                if (previous != null) {
                    if (previous < distance) {
                        // already nearer to an earlier cluster
                        continue;
                    }
                    clusterOfItem.get(item).remove(item);
                }
                distanceOfItem.put(item, distance);
                clusterOfItem.put(item, cluster);
                cluster.add(item);
                grouped.add(item);
            }
        }

        // the set is built only now: a cluster's hash changes while items join it
        return new LinkedHashSet<>(clusters);
    }
}
