/*
 * Declares an empty final class with no fields or methods.
 */
package app.cylevan;

public final class Placeholder {
}
