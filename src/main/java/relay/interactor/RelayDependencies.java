/*
 * Holds the two collaborators in final fields that are set only by the constructor. There is no
 * logic and no null check.
 */
package relay.interactor;

import com.valtatix.android.internal.common.model.type.RelayJsonRpcInteractorInterface;
import com.valtatix.foundation.util.Logger;

/**
 * Bundles the relay interactor and the logger.
 */
public final class RelayDependencies {
    public final RelayJsonRpcInteractorInterface relayInteractor;
    public final Logger logger;

    public RelayDependencies(RelayJsonRpcInteractorInterface relayInteractor, Logger logger) {
        this.relayInteractor = relayInteractor;
        this.logger = logger;
    }
}
