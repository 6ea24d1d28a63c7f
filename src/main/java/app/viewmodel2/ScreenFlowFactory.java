/*
 * Abstract factory that builds a raw Single from a quote and a wallet.
 */
package app.viewmodel2;

import io.reactivex.rxjava3.core.Single;

import app.exchange.jalveno.QuoteEntity;

import app.wallet10.Wallet;

public abstract class ScreenFlowFactory {
    public abstract Single createFlow(QuoteEntity quoteEntity, Wallet wallet);
}
