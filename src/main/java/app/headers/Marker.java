/*
 * Declares two empty interfaces, Marker and its nested Tag, with no members to implement.
 */
package app.headers;

public interface Marker {

    public interface Tag {
    }
}
