/*
 * Empty final class with no fields, methods or declared constructors.
 */
package app.media;

public final class Placeholder {
}
