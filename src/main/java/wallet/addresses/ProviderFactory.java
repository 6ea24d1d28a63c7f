/*
 * Lazily creates one of seven values, chosen by the case id fixed at construction, and casts the
 * stored argument to the type that case needs. The cases cover a dependency injector for the
 * addresses screen, a navigator, an empty-state image view, an observable over transaction state,
 * an optional market argument, a mapped asset stream and a localized string. Each invoke
 * recomputes its result. If the argument has the wrong type for the case, the cast fails with
 * ClassCastException.
 */
package wallet.addresses;

import android.widget.ImageView;

import app.jalveno.JalvenoFragment;
import app.jalveno.JalvenoInteractor;
import app.jalveno.nav.JalvenoNavigator;
import app.jalveno.nav.JalvenoNavigatorImpl;
import common.Optional;
import app.di.modules.EntryProvider;
import app.di2.AppComponent;
import app.di2.AssetPairSelector;
import app.wallet.factories.ServiceFactory;
import inject.LazyFactory;
import app.di2.ProviderInjector;
import kotlin.jvm.functions.Function0;
import app.payment.WalletTransferPresenter;
import registry.InstanceRegistry;
import app.streams.SourceStream;
import app.rx.ObservableWrapper;
import app.rx.ObservableUtil;
import app.state.StateHolder;
import app.modules.SchedulerProvider;
import app.wallet.assets.AssetDetailsFragment;
import app.wallet.selector.AssetSelectionListModel;
import dialogs.SearchResultMapper;
import io.noone.androidwallet.App;
import io.noone.androidwallet.R;
import io.noone.ui_components.ui.LoadingErrorView;

public final class ProviderFactory implements Function0 {
    public final int caseId;
    public final Object arg;

    public ProviderFactory(Object obj, int i) {
        this.caseId = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.arg;
        switch (this.caseId) {
            case 0: {
                AssetsGateway assets = (AssetsGateway) obj;
                // The component manager may hold no entry for this gateway, in which case this
                // case returns null instead of an injector.
                EntryProvider entryProvider = App.componentManager.get(assets);
                ProviderInjector providerInjector;
                if (entryProvider != null) {
                    AssetPairSelector entry = entryProvider.getEntry();
                    SchedulerProvider schedulerProvider = new SchedulerProvider();
                    providerInjector = new ProviderInjector();
                    // The entry's source and target must be an AppComponent and a
                    // AddressesWalletsComponent; any other type fails the cast.
                    AppComponent appComponent = (AppComponent) entry.source;
                    AddressesWalletsComponent componentFactory = (AddressesWalletsComponent) entry.target;
                    // The ServiceFactory combines a new SchedulerProvider with the app component's
                    // interactor provider and the addresses component's balance provider, and
                    // LazyFactory.wrap wraps it.
                    providerInjector.provider = LazyFactory.wrap(new ServiceFactory(schedulerProvider, appComponent.walletAddressesInteractorProvider, componentFactory.balanceProvider, 0));
                } else {
                    providerInjector = null;
                }
                return providerInjector;
            }
            case 1:
                InstanceRegistry<JalvenoNavigator> instanceRegistry = JalvenoFragment.fragmentRegistry;
                JalvenoInteractor jalvenoInteractor = (JalvenoInteractor) obj;
                return new JalvenoNavigatorImpl(jalvenoInteractor);
            case 2:
                int i = LoadingErrorView.DEFAULT_VISIBILITY;
                // findViewById returns null when the view has no child with the emptyView id.
                return (ImageView) ((LoadingErrorView) obj).findViewById(R.id.emptyView);
            case 3:
                StateHolder stateHolder = (StateHolder) ((WalletTransferPresenter) obj).getTransactionService().stateHolder;
                // The same state holder is passed as both arguments, so the observable is created
                // from that one object.
                return ObservableUtil.create(stateHolder, stateHolder);
            case 4:
                AssetDetailsFragment.Factory factory = AssetDetailsFragment.factory;
                // requireArguments throws IllegalStateException for a fragment created without
                // arguments. A missing market_view_model key leaves null inside the Optional.
                return new Optional<>(((AssetDetailsFragment) obj).requireArguments().getParcelable("market_view_model"));
            case 5:
                SourceStream e = ((AssetSelectionListModel) obj).interactor.assetStream();
                // Maps each emission of the interactor's asset stream through the shared
                // AssetSelectionMapper singleton.
                return new ObservableWrapper<>(e).map(AssetSelectionListModel.AssetSelectionMapper.INSTANCE);
            default:
                // Looks up the date_today string again on every call, without caching it.
                return ((SearchResultMapper) obj).resourcesRepository.getString(R.string.date_today);
        }
    }
}
