/*
 * Immutable record of a search outcome, built through the nested Builder, passed between
 * components as a Parcelable and turned into analytics keys by toMap. writeToParcel and the Parcel
 * constructor must keep the same field order: success byte, term, type, category, item clicked.
 * toMap always includes the success flag as the string "true" or "false" and adds each other field
 * only when it is non-null.
 */
package uk.org.nt.android.app1.util.analytics;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import uk.org.nt.android.app1.util.AdobeConstants;

public class SearchResult implements Parcelable {

    @NonNull
    public static final Creator<SearchResult> CREATOR =
            new Creator<SearchResult>() {
                @Override
                public SearchResult createFromParcel(Parcel in) {
                    return new SearchResult(in);
                }

                @Override
                public SearchResult[] newArray(int size) {
                    return new SearchResult[size];
                }
            };
    private final boolean isSearchSuccess;
    @Nullable
    private final String searchTerm;
    private final String searchItemClicked;
    @Nullable
    @AdobeConstants.SearchType
    private final String searchType;
    @AdobeConstants.SearchCategory
    private final String searchCategory;

    /**
     * Blocks creation without a Builder or a Parcel.
     */
    private SearchResult() {
        throw new AssertionError();
    }

    /**
     * Read order must match writeToParcel exactly, or fields land in the wrong slots. Any non-zero
     * byte reads as true.
     */
    public SearchResult(Parcel in) {
        isSearchSuccess = in.readByte() != 0;
        searchTerm = in.readString();
        searchType = in.readString();
        searchCategory = in.readString();
        searchItemClicked = in.readString();
    }

    private SearchResult(@NonNull Builder b) {
        isSearchSuccess = b.isSearchSuccess;
        searchTerm = b.searchTerm;
        searchType = b.searchType;
        searchCategory = b.searchCategory;
        searchItemClicked = b.searchItemClicked;
    }

    @NonNull
    public Map<String, Object> toMap() {
        return new HashMap<String, Object>() {{
            // Stored as a String rather than a Boolean, so consumers see "true" or "false".
            put("nt.appSearchSuccess", Boolean.toString(isSearchSuccess));

            if (searchTerm != null) {
                put("nt.appSearchTerm", searchTerm);
            }

            if (searchType != null) {
                put("nt.appSearchType", searchType);
            }

            if (searchCategory != null) {
                put("nt.appSearchCategory", searchCategory);
            }

            if (searchItemClicked != null) {
                put("nt.appSearchItemClicked", searchItemClicked);
            }
        }};
    }

    @NonNull
    @Override
    public String toString() {
        return "SearchResult{" +
                "isSearchSuccess=" + isSearchSuccess +
                ", searchTerm='" + searchTerm + '\'' +
                ", searchType='" + searchType + '\'' +
                ", searchCategory='" + searchCategory + '\'' +
                ", searchItemClicked='" + searchItemClicked + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The boolean is written as a single byte, 1 or 0, which the Parcel constructor reads back
        // as != 0.
        dest.writeByte((byte) (isSearchSuccess ? 1 : 0));
        dest.writeString(searchTerm);
        dest.writeString(searchType);
        dest.writeString(searchCategory);
        dest.writeString(searchItemClicked);
    }

    /**
     * Mutable builder whose setters return this for chaining. build copies the current values, so
     * changes made to the builder afterwards do not affect results already built.
     */
    public static class Builder {
        /**
         * optional property
         */
        private boolean isSearchSuccess = false;
        /**
         * used to match "nt.appSearchTerm"
         */
        @Nullable
        private String searchTerm;
        /**
         * used to match "nt.appSearchType"
         */
        @Nullable
        @AdobeConstants.SearchType
        private String searchType;
        /**
         * Category and item clicked have no default; if unset they stay null and toMap omits them.
         */
        @AdobeConstants.SearchCategory
        private String searchCategory;
        private String searchItemClicked;

        @NonNull
        public SearchResult build() {
            return new SearchResult(this);
        }

        /**
         * Sets the term to null so toMap omits nt.appSearchTerm. This is the only way to do so,
         * because setSearchTerm never stores null.
         */
        public Builder clearSearchTerm() {
            this.searchTerm = null;
            return this;
        }

        @NonNull
        public Builder setSearchCategory(@AdobeConstants.SearchCategory String searchCategory) {
            this.searchCategory = searchCategory;
            return this;
        }

        @NonNull
        public Builder setSearchItemClicked(String searchItemClicked) {
            this.searchItemClicked = searchItemClicked;
            return this;
        }

        @NonNull
        public Builder setSearchSuccess(boolean searchSuccess) {
            this.isSearchSuccess = searchSuccess;
            return this;
        }

        @NonNull
        public Builder setSearchTerm(String searchTerm) {
            // Null or empty input becomes "notfound", e.g. setSearchTerm("") stores "notfound".
            this.searchTerm = TextUtils.isEmpty(searchTerm) ? "notfound" : searchTerm;

            return this;
        }

        @NonNull
        public Builder setSearchType(@AdobeConstants.SearchType String searchType) {
            // Appends " Search", so "X" becomes "X Search". String.format turns null into "null
            // Search", so after this call the type is never null.
            this.searchType = String.format("%s %s", searchType, "Search");
            return this;
        }
    }
}
