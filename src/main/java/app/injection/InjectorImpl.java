/*
 * Builds a SwapFragment's presenter from a SwapDependencies object. inject reads each dependency
 * from it, builds a header mapper and an items mapper, and assigns a new SwapPresenter to the
 * fragment's jalvenoPresenter field. Each call creates a fresh presenter and fresh mappers, so
 * injecting twice replaces the earlier presenter.
 */
package app.injection;

import app.domain.interactors.PriceAlertAnalyticsTracker;

import app.jalveno.fee.SwapDependencies;

import app.di2.ValidationUtils;

import app.exchange.ExchangeHandler;

import repository.AssetsRepository;

import resources.ResourcesRepository;

import app.swap.SwapFragment;
import app.swap.SwapPresenter;

import app.swap.items.SwapHeaderMapper;
import app.swap.items.VariableSwapItemsMapper;

import app.text.CriteriaRouter;

import analytics.AnalyticsParamProvider;

import Pq.e_2;

import swap.SwapInitialState;
import swapmodel.SwapParams;
import swap.SwapViewModel;

public final class InjectorImpl implements Injector {
    public final SwapDependencies dependencies;

    public InjectorImpl(SwapDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public void inject(SwapFragment target) {
        SwapDependencies deps = dependencies;
        ExchangeHandler exchange = deps.getExchangeHandler();
        e_2 params = deps.getParams();
        SwapInitialState initialState = deps.getInitialState();
        // Only the initial state is passed to ValidationUtils.checkNonNullReturn; the other
        // dependencies are used exactly as returned.
        ValidationUtils.checkNonNullReturn(initialState);
        SwapViewModel sharedViewModel = deps.getSwapViewModel();
        SwapParams appParams = deps.getSwapParams();
        CriteriaRouter appRouter = deps.getRouter();
        // getResources is called three times, once each for the items mapper, the header mapper
        // and the presenter, so the objects are shared only if the dependency returns the same one
        // each time.
        ResourcesRepository uiText = deps.getResources();
        ResourcesRepository resources = deps.getResources();
        SwapHeaderMapper provideTextProvider = new SwapHeaderMapper(resources);
        // The items mapper takes the header mapper as an argument, so the header mapper has to be
        // built first.
        VariableSwapItemsMapper topAssetsStateMapper = new VariableSwapItemsMapper(uiText, provideTextProvider);
        AssetsRepository assetsManager = deps.getAssetsRepository();
        ResourcesRepository stringProvider = deps.getResources();
        PriceAlertAnalyticsTracker analyticsTracker = deps.getAnalyticsTracker();
        AnalyticsParamProvider analyticsParams = deps.getAnalyticsParams();

        // Overwrites any presenter already set on the fragment.
        target.jalvenoPresenter = new SwapPresenter(exchange, params, initialState, sharedViewModel, appParams, appRouter, topAssetsStateMapper, assetsManager, stringProvider, analyticsTracker, analyticsParams);
    }
}
