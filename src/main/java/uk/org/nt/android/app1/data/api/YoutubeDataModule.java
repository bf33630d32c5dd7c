/*
 * Dagger module providing one IYoutubeVideoFetcher per component scope: a YoutubeVideoFetcher
 * built from the shared RequestInterceptor and Gson.
 */
package uk.org.nt.android.app1.data.api;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import uk.org.nt.android.app1.data.youtube.IYoutubeVideoFetcher;
import uk.org.nt.android.app1.data.youtube.YoutubeVideoFetcher;

@Module
public class YoutubeDataModule {

    @Provides
    @Singleton
    public IYoutubeVideoFetcher provideVideoFetcher(RequestInterceptor requestInterceptor, Gson gson) {
        return new YoutubeVideoFetcher(requestInterceptor, gson);
    }

}
