package swap;

import app.dex.SwapRepository;
import app.exchange.jalveno.JalvenoFixedPriceEntity;
import app.exchange.jalveno.JalvenoFullEntity;
import app.exchange.jalveno.JalvenoInputEntity;
import app.exchange.jalveno.CreateFixedTransactionEntity;
import app.viewmodel2.BaseViewModel2;

/**
 * View model for fixed-price exchanges; its type arguments fix the price, input and transaction
 * entities.
 */
public final class ListStore extends BaseViewModel2<JalvenoFullEntity<JalvenoFixedPriceEntity>, JalvenoInputEntity, CreateFixedTransactionEntity> {
    public final SwapRepository swapRepository;
    public final PricingSource pricingSource;

    public ListStore(SwapRepository swapRepository, PricingSource pricingSource) {
        this.swapRepository = swapRepository;
        this.pricingSource = pricingSource;
    }

    /** The quote's load state, the store's relay (app.eltetro.WalletResultMapper zips its latest value). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public app.state.StateHolder<state.ContentResult<JalvenoFullEntity<JalvenoFixedPriceEntity>>> getState() {
        return (app.state.StateHolder) getRelay();
    }

    /** The relay under the name the store's loaded quote is put in by (app.analytics.MultiStepHandler kind 15). */
    public app.state.StateHolder<state.ContentResult<Object>> getItems() {
        return getRelay();
    }

    /** The order created (the base's stateHolder), where the fixed-rate order step puts it (app.eltetro.ResultHandler). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public app.state.StateHolder<common.Optional<Object>> getUpdates() {
        return (app.state.StateHolder) stateHolder;
    }

    /** The exchange the store's quotes and orders go to (app.eltetro.OrderSubmitMapper makes the order there). */
    public SwapRepository getSource() {
        return swapRepository;
    }
}
