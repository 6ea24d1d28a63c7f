package steps;

import app.state2.UiState;
import app.wallet10.Wallet;
import io.reactivex.rxjava3.functions.Function;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;

/**
 * Maps one value of a stream; the kind picks the branch and what the target is.
 * Kind 4 (app.erc20.send.PipelineStep kind 1): the first settled sync state gives the target wallet, or the sync's error.
 * Kind 8 (PipelineStep kind 5) is flat-mapped to a Single, so it is built typed (steps.PinCheckStep).
 * Kind 14 (PipelineStep kind 8): the settings with the target pair's control type set to its value.
 * Its kinds take and give values of different types, so it is declared raw.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ProcessingStep implements Function {
    private final Object target;
    private final int kind;

    public ProcessingStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) throws Throwable {
        switch (kind) {
            case 4: {
                UiState state = (UiState) value;
                if (state instanceof UiState.Error) {
                    throw ((UiState.Error) state).getError();
                }
                return (Wallet) target;
            }
            case 14: {
                Pair control = (Pair) target;
                Map settings = new LinkedHashMap((Map) value);
                settings.put(control.getFirst(), control.getSecond());
                return settings;
            }
            default:
                throw new IllegalStateException("kind " + kind + " of ProcessingStep is not built");
        }
    }
}
