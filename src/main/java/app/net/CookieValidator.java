/*
 * Cookie that can also test a string for validity.
 */
package app.net;

public interface CookieValidator extends Cookie {
    boolean isValid(String str);
}
