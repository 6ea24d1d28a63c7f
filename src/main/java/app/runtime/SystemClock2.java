package app.runtime;

import java.util.Date;

public final class SystemClock2 implements Clock {
    @Override
    public final Date now() {
        // A fresh Date on each call, so callers cannot change a shared instance.
        return new Date();
    }
}
