/*
 * Carries the context for one price-alert edit: the profile repository plus the alert item and its
 * asset, each kept both as the raw constructor value and inside its own state holder. The
 * constructor pushes the initial values into the holders, so subscribers start from what was
 * passed in.
 */
package app.domain.interactors;

import app.alerts2.PriceAlertCryptoEntity;
import app.alerts2.PriceAlertItemEntity;
import app.api3.ProfileRepository;
import common.Optional;
import app.state.StateHolder;

public final class PendingState {
    public final ProfileRepository profileRepository;
    public final Optional<PriceAlertItemEntity> item;
    public final PriceAlertCryptoEntity crypto;
    public final StateHolder<PriceAlertCryptoEntity> cryptoState;
    public final StateHolder<Optional<PriceAlertItemEntity>> itemState;

    public PendingState(ProfileRepository profileRepository, Optional<PriceAlertItemEntity> item, PriceAlertCryptoEntity priceAlertCryptoEntity) {
        this.profileRepository = profileRepository;
        this.item = item;
        this.crypto = priceAlertCryptoEntity;
        // The asset holder is made with the constructor and the item holder through
        // StateHolder.create().
        cryptoState = new StateHolder<>();
        itemState = StateHolder.create();
        // Seeding here means getSelectedAsset hands out a holder that already has the asset pushed
        // to it.
        cryptoState.accept(priceAlertCryptoEntity);
        itemState.accept(item);
    }

    /** The alert's asset, as its editor logs a saved alert against it. */
    public StateHolder<PriceAlertCryptoEntity> getSelectedAsset() {
        return cryptoState;
    }
}
