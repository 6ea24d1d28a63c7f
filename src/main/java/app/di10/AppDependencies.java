package app.di10;

import app.transaction3.WalletDao;

import android.content.Context;

import session3.Web3EventHub;

/**
 * Supplies context, wallet storage and the event hub.
 */
public interface AppDependencies {
    Context getContext();
    WalletDao getDatabaseProvider();
    Web3EventHub getAnalytics();

    /** The texts the host's screens are built with (app.jalveno.SupplierDispatch kind 4 hands them to the calendar filter's model). */
    javax.inject.Provider<?> getWalletProvider();

    /** The wallets' fee quotes (app.component3.AppComponentImpl.ContextProvider hands them to the swap's fee source). */
    app.text.FeeEstimator getAccountRepository();
}
