/*
 * Wires a transfer screen scope from the app and activity components and two modules. The
 * constructor first builds a transfer state provider from the arguments module. Next it builds
 * helper factories, some of which read that state, such as the balance formatter, state mapper and
 * validator. Last it builds a TransferPm provider that receives nearly all of them. inject gives
 * the fragment a pm from that provider; confirmationComponent and dialogComponent open nested
 * scopes over this one.
 */
package app.di2;

import arguments.TransferArgumentsModule;
import balance.BalanceFormatterFactory;
import chains.AnalyticsTrackerFactory;
import chains.CardanoAddressFactory;
import chains.EventLoggerFactory;
import factory.EvmAddressFactory;
import factory.TokenListFactory;
import factory.TrackerFactory;
import formatting.FormatterFactory;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import inject.LazyFactory;
import send.RecipientResolverFactory;
import send.TransferValidatorFactory;
import stateflow.StateMapperFactory;
import tokenlookup.TokenLookupFactory;
import transaction.TransferValidator;
import transfer.TransferFragment;
import transfer.TransferModule;
import transfer.TransferPm;
import transfer.TransferState;
import transferdi.TransferComponent;
import transferdi.TransferPmFactory;
import transferdi.TransferStateFactory;
import usecase.UseCaseFactory;

public final class TransferComponentImpl implements TransferComponent {
    public final TransferComponentImpl self = this;
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public final Factory transferModuleFactory;
    public final UseCaseFactory useCaseFactory;
    public final Factory<TransferState> transferStateProvider;
    public final RecipientResolverFactory recipientResolverFactory;
    public final BalanceFormatterFactory balanceFormatterFactory;
    public final StateMapperFactory stateMapperFactory;
    public final EventLoggerFactory eventLoggerFactory;
    public final TrackerFactory trackerFactory;
    public final Factory<TransferValidator> transferValidatorProvider;
    public final Factory<TransferPm> transferPmProvider;

    public TransferComponentImpl(AppComponent appComponent, ActivityComponent activityComponent,
            TransferArgumentsModule argumentsModule, TransferModule transferModule) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;

        // Wraps the module so that TransferPmFactory can take it as a provider. InstanceFactory's
        // get returns this same module on every call.
        transferModuleFactory = InstanceFactory.create(transferModule);
        useCaseFactory = new UseCaseFactory(appComponent.networkCache, 0);
        // Must be assigned before the balance formatter, state mapper, validator and pm factories
        // below, because all four share this one provider and Java rejects reading it earlier.
        transferStateProvider = LazyFactory.of(new TransferStateFactory(argumentsModule, 0));
        recipientResolverFactory = new RecipientResolverFactory(
                appComponent.explorerFactory,
                appComponent.screenTrackerFactory,
                appComponent.eventTrackerFactory,
                new EvmAddressFactory(appComponent.evmService),
                appComponent.gasPriceFactory,
                appComponent.eventLoggerFactory,
                appComponent.nodeClientFactory,
                appComponent.evmService,
                appComponent.explorerLinkFactory
        );
        // Gets its own token lookup, built here from tokenRepository, a TokenListFactory and
        // priceService, plus the transfer state provider assigned above.
        balanceFormatterFactory = new BalanceFormatterFactory(appComponent.walletStore, new TokenLookupFactory(
                appComponent.tokenRepository,
                new TokenListFactory(appComponent.tokenRepository),
                appComponent.priceService),
                appComponent.featureFlagsFactory, transferStateProvider
        );
        stateMapperFactory = new StateMapperFactory(transferStateProvider, 2);
        // This scope's own EventLoggerFactory over analytics. It is a different object from
        // appComponent.eventLoggerFactory, which the recipient resolver above receives.
        eventLoggerFactory = new EventLoggerFactory(appComponent.analytics, 5);
        trackerFactory = new TrackerFactory(appComponent.analytics);
        // Takes the arguments module, the shared transfer state and a new Cardano address factory
        // over cardanoService.
        transferValidatorProvider = LazyFactory.of(new TransferValidatorFactory(argumentsModule, transferStateProvider,
                new CardanoAddressFactory(appComponent.cardanoService), 1));
        // This must remain the last assignment, because it receives the module factory, use case
        // factory, transfer state, recipient resolver, balance formatter, state mapper, event
        // logger, tracker and validator built above. It also gets an AnalyticsTrackerFactory and a
        // FormatterFactory made only for it.
        transferPmProvider = LazyFactory.of(new TransferPmFactory(
                argumentsModule, transferModuleFactory, useCaseFactory, appComponent.transactionSenderFactory,
                transferStateProvider, recipientResolverFactory, balanceFormatterFactory, appComponent.routerFactory,
                appComponent.analytics, stateMapperFactory, appComponent.walletStore, appComponent.keyValueStorage,
                eventLoggerFactory, appComponent.formatterFactory, trackerFactory, transferValidatorProvider,
                new AnalyticsTrackerFactory(appComponent.analytics, 7),
                new FormatterFactory(appComponent.featureFlagsFactory, 1))
        );
    }

    @Override
    public final TransferConfirmationComponent confirmationComponent() {
        // Both nested scopes get self, so they read this scope's providers, including
        // transferStateProvider.
        return new TransferConfirmationComponent(appComponent, activityComponent, self);
    }

    @Override
    public final TransferDialogComponent dialogComponent() {
        return new TransferDialogComponent(appComponent, activityComponent, self, 1);
    }

    @Override
    public final void inject(TransferFragment transferFragment) {
        transferFragment.pm = transferPmProvider.get();
    }
}
