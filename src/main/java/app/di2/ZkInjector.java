package app.di2;

import app.brarenia.BrareNiaViewModel;

/**
 * The coin selector's injector as app.navigation.FeatureProvider kind 1 builds it on the open session's graph: it holds the
 * provider of the selector's model.
 */
public final class ZkInjector {
    public javax.inject.Provider<BrareNiaViewModel> assetsInteractorProvider;
}
