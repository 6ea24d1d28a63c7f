package swap;

import domain.DexExchangeGateway;
import common.Optional;
import app.relay.StateRelay;
import app.storage3.PreferenceStore;

public final class RatioStore extends PreferenceStore {
    public final DexExchangeGateway dexExchangeGateway;
    public final StateRelay<Optional<Double>> state;

    {
        // The ratio starts at 1.0 in the initializer block, so the relay is set before the
        // constructor body runs.
        Optional<Double> opt = new Optional(Double.valueOf(1));
        this.state = StateRelay.of(opt);
    }

    /** The store's fee state (PreferenceStore.getRelay()), under the name the end of a ratio load reads it by (app.swap2.DeferredTask). */
    public final app.state.StateHolder<?> value = getRelay();

    public RatioStore(DexExchangeGateway dexExchangeGateway) {
        this.dexExchangeGateway = dexExchangeGateway;
    }
}
