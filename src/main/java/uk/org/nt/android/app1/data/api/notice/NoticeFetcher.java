/*
 * Fetches the current notice over HTTP, caches it as JSON in a string preference and tells
 * registered listeners the outcome. fetch() enqueues the Call from NoticeRestInterface, so results
 * arrive on OkHttp's callback thread rather than the caller's. A 200 body is parsed, re-serialised
 * into the preference and passed to listeners. A 204 clears the preference, while other codes and
 * network failures reach listeners as an exception. get() reads back whatever the last fetch
 * stored, without any network call.
 */
package uk.org.nt.android.app1.data.api.notice;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import timber.log.Timber;

import uk.org.nt.android.app1.data.annotations.Notices;
import uk.org.nt.android.app1.data.preference.StringPreference;
import uk.org.nt.android.app1.util.IOUtils;

public class NoticeFetcher {
    @Notices
    protected final StringPreference mNoticeModelSharedPreference;
    private final NoticeRestInterface mRestInterface;
    private final Gson mGson;
    /**
     * Copy-on-write lets listeners register or unregister from other threads while a callback loop
     * iterates, and a listener added twice is held once.
     */
    private final Set<NoticeFetcherListener> listeners = new CopyOnWriteArraySet<>();

    public NoticeFetcher(NoticeRestInterface restInterface, Gson gson, StringPreference stringPreference) {
        mRestInterface = restInterface;
        mGson = gson;
        mNoticeModelSharedPreference = stringPreference;
    }

    public void fetch() {
        // Returns at once; each loop below works on a snapshot of the listener set taken when that
        // loop starts.
        FirebasePerfOkHttpClient.enqueue(mRestInterface.fetchNotice(), new Callback() {
            @Override
            public void onFailure(Call call, IOException ioe) {
                for (NoticeFetcherListener listener : listeners) {
                    listener.onNoticeResult(null, ioe);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    InputStreamReader noticeInputStreamReader = null;
                    try {
                        // The reader wraps the body stream directly and is passed to
                        // IOUtils.closeQuiet in the finally block, whether or not parsing
                        // succeeds.
                        noticeInputStreamReader =
                                new InputStreamReader(response.body().byteStream());
                        NoticeDataModel noticeDataModel =
                                mGson.fromJson(noticeInputStreamReader, NoticeDataModel.class);

                        // Stores the re-serialised model rather than the raw body, so get() later
                        // parses only the fields this model declares.
                        mNoticeModelSharedPreference.set(mGson.toJson(noticeDataModel));
                        for (NoticeFetcherListener listener : listeners) {
                            listener.onNoticeResult(noticeDataModel, null);
                        }
                    } catch (JsonIOException | JsonSyntaxException | ClassCastException e) {
                        Timber.e("[NOTICE]: %s", e.getMessage());
                    } finally {
                        IOUtils.closeQuiet(noticeInputStreamReader);
                    }
                } else if (code == 204) {
                    // A 204 response code means the notice api is reachable, but no notice exists
                    mNoticeModelSharedPreference.set(null);
                    // Listeners are not called for 204; only the cleared preference, read through
                    // get(), shows that no notice exists.
                    response.close();
                } else {
                    // Any other status, such as 404 or 500, reaches every listener as a generic
                    // Exception with a null model.
                    for (NoticeFetcherListener listener : listeners) {
                        listener.onNoticeResult(null, new Exception("An error occurred"));
                    }
                    response.close();
                }
            }
        });
    }


    /**
     * Parses the cached JSON on each call and returns null when nothing is stored, which is also
     * the state after a 204.
     */
    public NoticeDataModel get() {
        NoticeDataModel model = null;
        String json = mNoticeModelSharedPreference.get();
        if (json != null) {
            model = mGson.fromJson(json, NoticeDataModel.class);
        }
        return model;
    }

    public void registerListener(NoticeFetcherListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(NoticeFetcherListener listener) {
        listeners.remove(listener);
    }
}
