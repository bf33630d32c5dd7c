/*
 * Result callback for token requests. BaseNtAuthTask posts one of the two methods on the main
 * looper.
 */
package uk.org.nt.android.app1.data.api.auth;

public interface OnTokenAuthRequestSuccessListener {

    void onSuccess();

    void onFailure(NetworkError error);

}
