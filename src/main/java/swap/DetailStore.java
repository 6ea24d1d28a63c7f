package swap;

import app.dex.SwapRepository;
import app.exchange.jalveno.JalvenoFloatPriceEntity;
import app.exchange.jalveno.JalvenoFullEntity;
import app.exchange.jalveno.JalvenoInputEntity;
import app.exchange.jalveno.CreateFloatTransactionEntity;
import app.viewmodel2.BaseViewModel2;

/**
 * View model for floating-price exchanges; a counterpart of ListStore with the float entity types.
 */
public final class DetailStore extends BaseViewModel2<JalvenoFullEntity<JalvenoFloatPriceEntity>, JalvenoInputEntity, CreateFloatTransactionEntity> implements app.jalveno.JalvenoInteractor {
    public final SwapRepository swapRepository;
    public final PricingSource pricingSource;

    public DetailStore(SwapRepository swapRepository, PricingSource pricingSource) {
        this.swapRepository = swapRepository;
        this.pricingSource = pricingSource;
    }

    /** The fee source the store was made with (app.activity.di.PresenterFactory hands the swap's FeeSource in; app.gateway.PairTransformer's fee kind estimates through it). */
    public PricingSource getFeeSource() {
        return pricingSource;
    }

    /** The order created (the base's stateHolder), where the transfer's result step puts it (app.payment.TransferResultConsumer). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public app.state.StateHolder<common.Optional<Object>> getResultRelay() {
        return (app.state.StateHolder) stateHolder;
    }

    /** Creates the floating-rate order at the exchange (app.payment.CreateTransactionMapper): [amountFrom] of one asset to [address], refunds to [refundAddress]. */
    public io.reactivex.rxjava3.core.Single<?> createTransaction(String fromAsset, String toAsset, String amountFrom, String address, String refundAddress) {
        return swapRepository.createFloatTransaction(fromAsset, toAsset, amountFrom, address, refundAddress);
    }
}
