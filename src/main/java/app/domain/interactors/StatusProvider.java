package app.domain.interactors;

import app.alerts2.Trend;
import io.reactivex.rxjava3.functions.Supplier;

public final class StatusProvider implements Supplier {
    public final int value;

    public StatusProvider(int i) {
        this.value = i;
    }

    // Values 0 to 3 map to NEGATIVE, every other value to POSITIVE.
    @Override
    public final Object get() {
        int i = value;
        // For example 2 gives NEGATIVE, while 4 or -1 give POSITIVE.
        return i >= 0 && i < 4 ? Trend.NEGATIVE : Trend.POSITIVE;
    }
}
