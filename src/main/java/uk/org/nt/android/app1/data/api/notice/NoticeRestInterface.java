/*
 * Supplies an unstarted OkHttp Call for the notice endpoint; the caller decides how to run it.
 */
package uk.org.nt.android.app1.data.api.notice;

import okhttp3.Call;

public interface NoticeRestInterface {
    Call fetchNotice();
}
