/*
 * Cookie whose port list can be set and whose state can be reset.
 */
package app.net;

public interface VersionedCookie extends Cookie {
    void reset();

    void setPorts(int[] iArr);
}
