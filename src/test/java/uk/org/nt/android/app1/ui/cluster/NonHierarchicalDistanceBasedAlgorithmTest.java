/*
 * Checks that the distance-based clustering groups items that sit close together at a low zoom and
 * separates them at a high zoom. It also checks that removing an item updates both the clusters
 * and the stored items.
 */
package uk.org.nt.android.app1.ui.cluster;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NonHierarchicalDistanceBasedAlgorithmTest {

    /**
     * Minimal ClusterItem that holds only a fixed position; title, snippet and z-index all return
     * null, so position is the only input clustering sees.
     */
    private static class Item implements ClusterItem {
        private final LatLng mPosition;

        Item(double latitude, double longitude) {
            mPosition = new LatLng(latitude, longitude);
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public String getSnippet() {
            return null;
        }

        @Override
        public Float getZIndex() {
            return null;
        }
    }

    @Test
    public void nearItemsClusterUntilZoomedIn() {
        NonHierarchicalDistanceBasedAlgorithm<Item> algorithm = new NonHierarchicalDistanceBasedAlgorithm<>();
        // The first two items differ by 0.01 degrees in each axis, while the third is about two
        // degrees away in both, so only the first pair can merge at a coarse zoom.
        Item first = new Item(51.50, -0.10);
        Item near = new Item(51.51, -0.11);
        Item far = new Item(53.48, -2.24);
        algorithm.addItems(Arrays.asList(first, near, far));

        // at zoom 6 the two London items are a few points apart, Manchester is far away
        Set<? extends Cluster<Item>> clusters = algorithm.getClusters(6);
        assertEquals(2, clusters.size());
        // The set of clusters has no fixed order, so the pair is found by membership rather than
        // by position in the iteration.
        for (Cluster<Item> cluster : clusters) {
            if (cluster.getItems().contains(first)) {
                assertEquals(2, cluster.getSize());
                // the cluster sits at the item that started it
                assertEquals(first.getPosition(), cluster.getPosition());
            } else {
                assertEquals(1, cluster.getSize());
            }
        }

        // close enough in, every item stands alone
        assertEquals(3, algorithm.getClusters(15).size());

        // After the near item is removed, the first and far items each stand alone at zoom 6, and
        // getItems no longer includes the removed one.
        algorithm.removeItem(near);
        assertEquals(2, algorithm.getClusters(6).size());
        assertEquals(2, algorithm.getItems().size());
    }
}
