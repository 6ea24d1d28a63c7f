package swap;

import app.asset4.Asset;
import app.di2.DomainSuffixRules;
import kotlin.jvm.functions.Function0;
import app.balance.source.BalanceFlow;
import app.rx.mapped.FlatMappedObservable;
import app.rx.wrapped.FeeFlowable;

/**
 * Builds the balance-to-fee flow for one asset only when invoked.
 */
public final class LazyFlowSupplier implements Function0 {
    public final SwapViewModel viewModel;
    public final Asset asset;

    public LazyFlowSupplier(Asset asset, SwapViewModel viewModel) {
        this.viewModel = viewModel;
        this.asset = asset;
    }

    @Override
    public final Object invoke() {
        // Starts from the repository's balance source for this asset's identifier.
        BalanceFlow flowable = new BalanceFlow(this.viewModel.getAssetsRepository().balanceSource(this.asset.getIdentifier()));

        // The 4 is passed to DomainSuffixRules unchanged, together with the view model and the
        // asset.
        DomainSuffixRules rules = new DomainSuffixRules(4, this.viewModel, this.asset);
        // Each balance emission is flat-mapped through the rules before fee wrapping.
        FlatMappedObservable e = new FlatMappedObservable(flowable, rules);

        return new FeeFlowable(e);
    }
}
