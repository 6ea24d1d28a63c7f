package factories;

import app.exchange.details.SwapFormState;
import dagger.internal.Factory;
import javax.inject.Provider;
import swap.SwapViewModel;

/**
 * Wraps the swap model its source gives (kind 2) in the swap form's inputs (app.exchange.details.SwapFormState); a new
 * wrapper on every get.
 */
public final class WrappingFactory implements Factory<SwapFormState> {
    public final Provider<?> source;
    public final int kind;

    public WrappingFactory(Provider<?> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public SwapFormState get() {
        return new SwapFormState((SwapViewModel) source.get());
    }
}
