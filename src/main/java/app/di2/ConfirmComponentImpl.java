/*
 * Builds the dependency graph for a transaction confirm screen inside a transfer flow. The
 * constructor first makes a fee formatter factory. Next it makes a transaction draft provider, fed
 * by a long list of transfer and fee factories over the app component's services. Last it makes a
 * ConfirmPm provider that takes both. inject gives the fragment a pm from that last provider, and
 * childComponent packs the parent components into an ObjectPair.
 */
package app.di2;

import balance.BalanceFormatterFactory;
import chains.AnalyticsTrackerFactory;
import chains.CardanoFeeFactory;
import chains.CardanoTransferFactory;
import confirm.ConfirmFragment;
import confirm.ConfirmPm;
import confirmdi.ConfirmComponent;
import confirmdi.ConfirmModule;
import confirmdi.ConfirmPmFactory;
import confirmdi.TransactionDraftFactory;
import contractcall.ContractCallFactory;
import cosmostransfer.CosmosFeeFactory;
import cosmostransfer.CosmosTransferFactory;
import dappsdi.ConfirmFormatterFactory;
import factory.TokenListFactory;
import factory.UtxoTransferFactory;
import feesupport.BoundFactory;
import feesupport.DelegationTransferFactory;
import feesupport.FeeFormatterFactory;
import feesupport.SolanaTransferFactory;
import gas.GasEstimatorFactory;
import dagger.internal.Factory;
import inject.LazyFactory;
import neartransfer.NearFeeFactory;
import neartransfer.NearTransferFactory;
import provision.EvmTransferFactory;
import tokenlookup.TokenLookupFactory;
import tokentransfer.TokenTransferFactory;
import tontransfer.TonTransferFactory;

import transaction.TransactionDraft;

public final class ConfirmComponentImpl implements ConfirmComponent {
    public final ConfirmComponentImpl self = this;
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public final FlowComponent flowComponent;
    /**
     * Built once and kept in a field so that ConfirmPmFactory receives this same instance.
     */
    public final FeeFormatterFactory feeFormatterFactory;
    /**
     * ConfirmPmFactory receives this as a provider, not as a ready value.
     */
    public final Factory<TransactionDraft> transactionDraftProvider;
    public final Factory<ConfirmPm> confirmPmProvider;

    public ConfirmComponentImpl(AppComponent appComponent, ActivityComponent activityComponent, FlowComponent flowComponent,
            ConfirmModule confirmModule) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.flowComponent = flowComponent;

        // Must be assigned before confirmPmProvider, which reads it.
        feeFormatterFactory = new FeeFormatterFactory(appComponent.analytics, appComponent.featureFlagsFactory, 2);
        // Each factory here except appComponent.feeCalculatorFactory is built fresh for this scope
        // and takes flowComponent.transferState. The draft therefore reads the same transfer state
        // that the flow holds and that ConfirmPmFactory gets below.
        transactionDraftProvider = LazyFactory.of(new TransactionDraftFactory(
                confirmModule,
                flowComponent.transferState,
                new ConfirmFormatterFactory(appComponent.coinRegistry, flowComponent.transferState,
                        appComponent.resourceManager, appComponent.coinService),
                new UtxoTransferFactory(appComponent.utxoService, flowComponent.transferState, 2),
                new CardanoFeeFactory(flowComponent.transferState, appComponent.cardanoService),
                new SolanaTransferFactory(appComponent.solanaService, flowComponent.transferState, 2),
                new CardanoTransferFactory(flowComponent.transferState, appComponent.cardanoService, 0),
                new EvmTransferFactory(1, appComponent.eventLoggerFactory, appComponent.evmService, flowComponent.transferState),
                new GasEstimatorFactory(appComponent.nodeClientFactory, appComponent.evmService, flowComponent.transferState),
                new TokenTransferFactory(appComponent.tokenService, flowComponent.transferState),
                new ContractCallFactory(appComponent.gasPriceFactory, appComponent.contractService, flowComponent.transferState),
                appComponent.feeCalculatorFactory,
                new DelegationTransferFactory(appComponent.delegationService, flowComponent.transferState, 0),
                new BoundFactory(appComponent.delegationService, flowComponent.transferState),
                new CosmosTransferFactory(appComponent.cosmosService, flowComponent.transferState, 0),
                new CosmosFeeFactory(appComponent.cosmosService, flowComponent.transferState),
                new TonTransferFactory(appComponent.tonService, flowComponent.transferState, 0),
                new NearTransferFactory(appComponent.chainConfigFactory, appComponent.nearService, flowComponent.transferState),
                new NearFeeFactory(appComponent.chainConfigFactory, appComponent.nearService, flowComponent.transferState)
        ));
        // Must remain after the feeFormatterFactory and transactionDraftProvider assignments,
        // because it takes both; Java rejects reading them earlier. The balance formatter inside
        // gets its own token lookup, built from tokenRepository, a TokenListFactory and
        // priceService.
        confirmPmProvider = LazyFactory.of(new ConfirmPmFactory(
                confirmModule,
                flowComponent.transferState,
                appComponent.routerFactory,
                feeFormatterFactory,
                appComponent.walletStore,
                transactionDraftProvider,
                new AnalyticsTrackerFactory(appComponent.analytics, 1),
                appComponent.shareFactory,
                new BalanceFormatterFactory(appComponent.walletStore,
                        new TokenLookupFactory(
                                appComponent.tokenRepository,
                                new TokenListFactory(appComponent.tokenRepository),
                                appComponent.priceService
                        ), appComponent.featureFlagsFactory, flowComponent.transferState
                ),
                appComponent.analytics
        ));
    }

    @Override
    public final ObjectPair childComponent() {
        // The returned ObjectPair has appComponent as first and flowComponent as second.
        return new ObjectPair(appComponent, activityComponent, flowComponent, self);
    }

    @Override
    public final void inject(ConfirmFragment confirmFragment) {
        // The pm comes from confirmPmProvider, so all of its inputs are the ones wired in the
        // constructor.
        confirmFragment.pm = confirmPmProvider.get();
    }
}
