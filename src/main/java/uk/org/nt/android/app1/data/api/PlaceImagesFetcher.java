/*
 * Loads a place's images and downloadable media through CloudinaryRestInterface and parses the
 * JSON with Gson. Downloadable content is requested under the id prefixed with "dlc_", once as
 * images and once as videos, and the two lists are merged. Those paths swallow every failure and
 * return empty lists. getPlaceImages instead throws FetchException on a non-200 code, a parse
 * error, an empty body or an IO error. Every path closes the response in finally.
 */
package uk.org.nt.android.app1.data.api;

import static java.net.HttpURLConnection.HTTP_OK;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Singleton;

import okhttp3.Response;

import uk.org.nt.android.app1.data.model.PlaceImages;
import uk.org.nt.android.app1.data.model.downloads.DLCCloudinaryResources;
import uk.org.nt.android.app1.data.model.downloads.DLCUtil;
import uk.org.nt.android.app1.data.model.downloads.DownloadableContent;
import uk.org.nt.android.app1.util.IOUtils;

@Singleton
public class PlaceImagesFetcher {

  private final CloudinaryRestInterface mRestInterface;
  private final Gson mGson;

  public PlaceImagesFetcher(CloudinaryRestInterface restInterface, Gson gson) {
    mRestInterface = restInterface;
    mGson = gson;
  }

  /**
   * Images come before videos. The lists are concatenated only when both are non-empty; otherwise
   * the non-empty one is returned as is. For example, 2 images and 0 videos return the image list
   * itself, and 0 and 0 return the empty video list.
   */
  public List<DownloadableContent> getDLCContents(String id) {
    List<DownloadableContent> dlcContents;
    try {
      dlcContents = getDLCImages(id);
      List<DownloadableContent> videoDLC = getMediaDLCContents(id);
      if (dlcContents.size() > 0 && videoDLC.size() > 0) {
        dlcContents = Stream.concat(dlcContents.stream(), videoDLC.stream()).collect(Collectors.toList());
      }
      else {
        dlcContents = dlcContents.size() > 0 ? dlcContents : videoDLC;
      }
    } catch (Exception e) {
      // Any exception while combining returns an empty list rather than partial results.
      return Collections.emptyList();
    }
    return dlcContents;
  }


  public List<DownloadableContent> getDLCImages(String id) {
    Response response = null;
    try {
      // The "dlc_" prefix requests the place's downloadable set rather than its ordinary images,
      // which getPlaceImages fetches by plain id.
      response = mRestInterface.getPlaceImages("dlc_" + id);
      if (response.code() == HTTP_OK) {
        DLCCloudinaryResources dlcCloudinaryResources = mGson.fromJson(response.body().charStream(),
                DLCCloudinaryResources.class);
        // The stream is fully parsed before finally closes the response; "image" tags every entry
        // with its kind.
        return DLCUtil.toDLCType(dlcCloudinaryResources, "image");
      }
    } catch (Exception e) {
      // nop
    } finally {
      IOUtils.closeQuiet(response);
    }
    return Collections.emptyList();
  }


  public List<DownloadableContent> getMediaDLCContents(String id) {
    Response response = null;
    try {
      response = mRestInterface.getPlaceMediaFiles("dlc_" + id);
      if (response.code() == HTTP_OK) {
        DLCCloudinaryResources dlcCloudinaryResources = mGson.fromJson(response.body().charStream(),
                DLCCloudinaryResources.class);
        // This matches getDLCImages except that it uses the media-files call and the "video" tag.
        return DLCUtil.toDLCType(dlcCloudinaryResources, "video");
      }
    } catch (Exception e) {
      // nop
    } finally {
      IOUtils.closeQuiet(response);
    }

    return Collections.emptyList();
  }
  /**
   * The inner try labels Gson and cast failures as parse errors and a NullPointerException from a
   * missing body as an empty-body error. The outer catch covers IO failures of the call itself.
   */
  public PlaceImages getPlaceImages(String id) throws FetchException {
    Response response = null;
    final PlaceImages placeImages;
    try {
      response = mRestInterface.getPlaceImages(id);
      if (response.code() != HTTP_OK) {
        throw new FetchException(response);
      }
      try {
        placeImages = mGson.fromJson(response.body().charStream(), PlaceImages.class);
      } catch (JsonIOException | JsonSyntaxException | ClassCastException e) {
        throw new FetchException("JSON parse exception", e);
      } catch (NullPointerException e) {
        throw new FetchException("Empty body exception", e);
      }
    } catch (IOException | ClassCastException e) {
      throw new FetchException(e);
    } finally {
      IOUtils.closeQuiet(response);
    }

    // Reached only after a successful parse, because every other path throws.
    return placeImages;
  }


}
