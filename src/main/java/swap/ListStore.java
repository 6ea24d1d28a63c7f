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

    /** The order created (the base's stateHolder), where the fixed-rate order step puts it (app.eltetro.ResultHandler). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public app.state.StateHolder<common.Optional<Object>> getUpdates() {
        return (app.state.StateHolder) stateHolder;
    }

    /**
     * Makes the fixed-rate order at the exchange (app.eltetro.OrderSubmitMapper): [amountFrom] of one asset for the pinned
     * [amountTo] of the other under the quote [id], paid out to [address], refunds to [refundAddress].
     */
    @SuppressWarnings("unchecked")
    public io.reactivex.rxjava3.core.Single<CreateFixedTransactionEntity> createOrder(String id, String fromAsset, String toAsset, String amountFrom, String amountTo, String address, String refundAddress) {
        return (io.reactivex.rxjava3.core.Single<CreateFixedTransactionEntity>) swapRepository.getFixedTransaction(id, fromAsset, toAsset, amountFrom, amountTo, address, refundAddress);
    }
}
