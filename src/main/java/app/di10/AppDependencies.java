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
}
