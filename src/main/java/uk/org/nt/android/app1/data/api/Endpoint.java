/*
 * Holds a base URL and a name for one API endpoint; neither can change after construction.
 */
package uk.org.nt.android.app1.data.api;

public class Endpoint {
    public final String url;
    public final String name;

    public Endpoint(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
