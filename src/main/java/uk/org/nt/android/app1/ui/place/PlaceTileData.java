/*
 * Parcelable holder for the text, image and colour values shown on a place tile. Values are set
 * through the setters and read back through the getters. writeToParcel and the private Parcel
 * constructor copy the six fields in one fixed order, so an instance can be put in a Bundle or
 * parcelled across processes.
 */
package uk.org.nt.android.app1.ui.place;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceTileData implements Parcelable {

  public static final Parcelable.Creator<PlaceTileData> CREATOR = new Parcelable.Creator<PlaceTileData>() {

    public PlaceTileData createFromParcel(Parcel in) {
      return new PlaceTileData(in);
    }

    public PlaceTileData[] newArray(int size) {
      return new PlaceTileData[size];
    }
  };

  private String imageUrl;
  private String imageFallBack;
  private String title;
  private String location;
  private String distance;
  private int color;

  public PlaceTileData() {
  }

  /**
   * Reads in exactly the order writeToParcel writes. Adding or reordering a field on one side
   * without the other would shift every later value.
   */
  private PlaceTileData(final Parcel in) {
    imageUrl = in.readString();
    imageFallBack = in.readString();
    title = in.readString();
    location = in.readString();
    distance = in.readString();
    color = in.readInt();
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags are reported.
    return 0;
  }

  public int getColor() {
    return color;
  }

  public String getDistance() {
    return distance;
  }

  public String getImageFallBack() {
    return imageFallBack;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getLocation() {
    return location;
  }

  public String getTitle() {
    return title;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setDistance(final String distance) {
    this.distance = distance;
  }

  public void setImageFallBack(final String fallBack) {
    imageFallBack = fallBack;
  }

  public void setImageUrl(final String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setLocation(final String location) {
    this.location = location;
  }

  public void setTitle(final String title) {
    this.title = title;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(imageUrl);
    dest.writeString(imageFallBack);
    dest.writeString(title);
    dest.writeString(location);
    dest.writeString(distance);
    dest.writeInt(color);
  }
}
