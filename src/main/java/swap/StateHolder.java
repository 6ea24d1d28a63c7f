package swap;

import domain.DexExchangeGateway;
import app.exchange.jalveno.ApproveAmountEntity;
import app.misc.Amounts;
import common.Optional;
import app.relay.StateRelay;
import wallets.WalletsRepository;

/**
 * Groups the gateway and repository with a relay for an optional approve amount.
 */
public final class StateHolder implements QuoteInteractor {
    public final DexExchangeGateway dexExchangeGateway;
    public final WalletsRepository walletsRepository;
    public final StateRelay<Optional<ApproveAmountEntity>> state;

    public StateHolder(DexExchangeGateway dexExchangeGateway, WalletsRepository walletsRepository) {
        this.dexExchangeGateway = dexExchangeGateway;
        this.walletsRepository = walletsRepository;
        // The relay is built with a null initial value through Amounts.create.
        this.state = Amounts.create(null);
    }

    /** The approve amount relay under the name the approve screen reads (app.core.ApproveExchangeViewModel). */
    public StateRelay<Optional<ApproveAmountEntity>> getApproveEntity() {
        return state;
    }
}
