package app.runtime;

import app.timer.Timer;

public interface Task2 {

    /**
     * Returns whether the run was accepted; the delay is in Seconds.
     */
    boolean tryRun(Seconds after, Timer.Callback cb);

    void cancel();
}
