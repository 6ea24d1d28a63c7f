/*
 * Contract to hand a TxDetailsFragment to an implementer and to fetch a ScopeArgs through
 * getSession.
 */
package app.transaction.provider;

import app.di2.ScopeArgs;

import app.ui.txdetails.TxDetailsFragment;

public interface SessionAttacher {
    void attach(TxDetailsFragment txDetailsFragment);
    ScopeArgs getSession();
}
