/*
 * Pairs a list of links with a list of inactive entries; isEmpty treats a null manifest, or one
 * whose two lists are both empty according to Utils.isCollectionEmpty, as empty.
 */
package uk.org.nt.android.app1.data.model;

import java.util.Collections;
import java.util.List;

import uk.org.nt.android.app1.util.Utils;

public class Manifest {

    public List<Link> links;

    public List<String> inactive;

    /**
     * The one-argument form sets inactive to an immutable empty list.
     */
    public Manifest(List<Link> links) {
        this.links = links;
        this.inactive = Collections.emptyList();
    }

    public Manifest(List<Link> links, List<String> inactive) {
        this.links = links;
        this.inactive = inactive;
    }

    public static boolean isEmpty(Manifest manifest) {
        if (manifest == null) return true;
        return !Utils.isCollectionEmpty(manifest.links) || !Utils.isCollectionEmpty(manifest.inactive) ? false : true;
    }

}
