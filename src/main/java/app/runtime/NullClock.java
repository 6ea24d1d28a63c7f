package app.runtime;

/**
 * Implements ClockSource and adds no members of its own.
 */
public final class NullClock implements ClockSource {
}
