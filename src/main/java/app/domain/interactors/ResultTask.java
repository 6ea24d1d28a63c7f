/*
 * Callable that casts the multi-step function's first value to DataStoreGateway, calls update with
 * the stored index and returns Kotlin's Unit.
 */
package app.domain.interactors;

import java.util.concurrent.Callable;
import app.asset2.MultiStepFunction;
import kotlin.Unit;
import app.gateway.DataStoreGateway;

public final class ResultTask implements Callable {
    public final MultiStepFunction multiStep;

    public final int index;

    public ResultTask(MultiStepFunction multiStep, int i) {
        this.multiStep = multiStep;
        this.index = i;
    }

    @Override
    public final Object call() {
        ((DataStoreGateway) multiStep.first).update(index);
        return Unit.INSTANCE;
    }
}
