/*
 * Gson root for a resource listing: the list of entries plus the listing's updated_at string.
 */
package uk.org.nt.android.app1.data.model.downloads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DLCCloudinaryResources {

    @SerializedName("resources")
    public List<DLCCloudinaryContent> resources;
    @SerializedName("updated_at")
    public String updatedAt;
    
}
