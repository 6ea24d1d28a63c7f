/*
 * Callable that resets the gateway's assets hash to the empty string and returns Unit, so callers
 * that expect a value still receive one.
 */
package app.gateway;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearMessageCallable implements Callable {
    public final AssetsDataGateway target;

    public ClearMessageCallable(AssetsDataGateway assetsDataGateway) {
        this.target = assetsDataGateway;
    }

    @Override
    public final Object call() {
        this.target.setAssetsHash("");
        return Unit.INSTANCE;
    }
}
