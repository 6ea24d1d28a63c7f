package app.timer;

/**
 * A timer whose {@link Callback} a scheduled task (app.runtime.Task2) is handed; the first commit calls no member of either.
 */
public interface Timer {

    interface Callback {
    }
}
