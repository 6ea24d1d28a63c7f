/*
 * Provider whose get() branches on kind, casting target to whatever that branch needs. The public
 * two-argument constructor always sets kind 0 with a TokenProvider, which yields SelectionStreams
 * wrapped around the BuyGateway. Kind 1 returns the shared TransactionMapper. Every other kind
 * returns the LockSettings' lock option, and that value must not be null.
 */
package app.auth3;

import app.core.FeeViewModel;

import app.alerts2.LockOption;

import app.wallet.id.AddressParser;

import app.security.pin.LockSettings;

import app.buy.BuyGateway;

import quote.SelectionStreams;

import app.transaction.mapping.TransactionMapper;

import dagger.internal.Preconditions;

public final class AuthFactory implements javax.inject.Provider {

    public final int kind;

    public final Object target;

    public AuthFactory(AddressParser addressParser, AuthComponentImpl.TokenProvider tokenProvider) {
        this.kind = 0;
        this.target = tokenProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // A new SelectionStreams is built on every call, and any caching comes from the
                // DoubleCheck wrapper in AuthComponentImpl.
                BuyGateway buyGateway = (BuyGateway) ((AuthComponentImpl.TokenProvider) this.target).get();
                return new SelectionStreams(buyGateway);
            case 1:
                ((FeeViewModel) this.target).getClass();
                // The getClass call above throws a NullPointerException when target is null, even
                // though TransactionMapper.INSTANCE does not depend on it.
                return TransactionMapper.INSTANCE;
            default:
                LockOption lockOption = ((LockSettings) this.target).getLockOption();
                Preconditions.checkNotNullFromProvides(lockOption);
                return lockOption;
        }
    }

    public AuthFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
