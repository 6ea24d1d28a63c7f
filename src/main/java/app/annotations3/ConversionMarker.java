/*
 * Empty interface with no methods that only tags the types that implement it.
 */
package app.annotations3;

public interface ConversionMarker {
}
