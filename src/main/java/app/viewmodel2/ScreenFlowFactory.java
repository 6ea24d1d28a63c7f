package app.viewmodel2;

import observables.MappedObservable;

import app.exchange.jalveno.QuoteEntity;

import app.wallet10.Wallet;

/**
 * Creates a mapped observable flow from a quote and a wallet.
 */
public abstract class ScreenFlowFactory {
    public abstract MappedObservable createFlow(QuoteEntity quoteEntity, Wallet wallet);
}
