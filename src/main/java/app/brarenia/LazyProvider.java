/*
 * A single Function0 serves several unrelated lazy computations, chosen by the integer kind given
 * at construction and applied to the owner cast to the type that kind expects. Kind 0 releases a
 * view model's subscriptions, 1 reads a pixel dimension from a fragment's resources, 2 builds a
 * ViewModelInjector from the app component found for a fragment, 3 builds a component for a
 * fragment's mode, and any other kind wraps a selection model's error into an ErrorState. Owner
 * and kind must match, or invoke throws ClassCastException.
 */
package app.brarenia;

import app.base.BasePresenter;

import app.component.AppComponentImpl;

import app.calviLio.CalviLioDepsDelegate;

import app.source.MessageSource;

import app.calviLio.ui.CalviLioFragment;

import app.domain.interactors.PriceAlertState;

import app.di2.AppComponent;
import app.di2.CoreComponent;
import app.di2.DataComponent;
import app.di2.ViewModelInjector;

import app.errors.ErrorKind;

import app.event.listener.ActivityFilterFactory;

import app.filter.FilterModule;

import app.home.FilterCalendarFragment;

import resources.ResourcesRepository;

import app.shimmer.CollectionUtils;

import app.state.ErrorState;

import app.wallet.litecoin.CompositeFunction;

import app.wallet.selector.AssetSelectionListModel;

import di.providers.ModuleFactory;

import tx.Closeables;

import kotlin.Unit;

import filter.parameter.FilterParameterFragment;

import io.noone.androidwallet.App;

public final class LazyProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke; any value other than 0 to 3 falls through to the ErrorState
     * case.
     */
    public final int kind;
    public final Object owner;

    public LazyProvider(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                // Returns Unit only so the call satisfies Function0's return type.
                BasePresenter.release(((BrareNiaViewModel) obj).subscriptions);
                return Unit.INSTANCE;
            case 1:
                {
                    FilterCalendarFragment.Companion companion = FilterCalendarFragment.Companion;
                    // Resolved on each invoke against the fragment's current context, so
                    // requireContext throws if the fragment is not attached.
                    return Integer.valueOf(((FilterCalendarFragment) obj).requireContext().getResources().getDimensionPixelOffset(2131165211));
                }
            case 2:
                {
                    AppComponent appComponent = App.vfEvents.findComponent((FilterParameterFragment) obj);
                    ViewModelInjector injector;
                    // With no component found for the fragment the result is null rather than an
                    // exception, so callers must handle a null injector.
                    if (appComponent != null) {
                        CompositeFunction sessionManager = appComponent.getSessionManager();
                        FilterModule module = new FilterModule();
                        injector = new ViewModelInjector();
                        // DoubleCheck.provider creates the value once and then returns that same
                        // value; this viewModelProvider is also passed to the state factory below,
                        // so both use one instance.
                        javax.inject.Provider viewModelProvider = injector.viewModelProvider = dagger.internal.DoubleCheck.provider(new ModuleFactory(module, 1));
                        // Both casts assume the session manager holds the data and core component
                        // types; any other type throws.
                        javax.inject.Provider<PriceAlertState> dataSourceProvider = ((DataComponent) sessionManager.dataComponent).dataSourceProvider;
                        javax.inject.Provider<ResourcesRepository> resourcesProvider = ((CoreComponent) sessionManager.coreComponent).resourcesProvider;
                        injector.stateProvider = dagger.internal.DoubleCheck.provider(new ActivityFilterFactory(module, dataSourceProvider, viewModelProvider, resourcesProvider));
                    } else {
                        injector = null;
                    }
                    return injector;
                }
            case 3:
                {
                    MessageSource[] modes = MessageSource.values();
                    CalviLioFragment fragment = (CalviLioFragment) obj;
                    // The stored mode argument is an ordinal into CalviLioMode.values();
                    // reordering the enum changes which mode an existing value maps to.
                    MessageSource mode = modes[((Number) fragment.modeArg.getValue(fragment, CalviLioFragment.delegatedProperties[0])).intValue()];
                    app.calviLio.AppComponent deps = (app.calviLio.AppComponent) CalviLioDepsDelegate.depsCache.getValue(CalviLioDepsDelegate.INSTANCE, CalviLioDepsDelegate.depsProperties[0]);
                    return new AppComponentImpl(Closeables.INSTANCE, deps, mode);
                }
            default:
                // The "-1" string and a single GENERIC kind are passed unchanged for every error
                // from this model.
                return new ErrorState(((AssetSelectionListModel) obj).error, "-1", CollectionUtils.wrapSingleton(ErrorKind.GENERIC));
        }
    }
}
