/*
 * Receives a fetched notice, or a null notice together with the failure's exception.
 */
package uk.org.nt.android.app1.data.api.notice;

public interface NoticeFetcherListener {
    void onNoticeResult(NoticeDataModel result, Exception exception);
}
