package app.runtime;

/**
 * A source of time; NullClock is the one that gives none (the first commit declares no members).
 */
public interface ClockSource {
}
