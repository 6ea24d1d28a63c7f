package app.transaction.provider;

import app.cardano.CardanoWallet;

import app.db.async.ResolverHelpers;
import app.exchange4.SendState;
import app.wallet.mapper.TransactionMapper;

public final class ModuleFactory implements javax.inject.Provider {
    public final Object module;
    public final int switchId;

    public ModuleFactory(Object module, int i) {
        this.switchId = i;
        this.module = module;
    }

    @Override
    public final Object get() {
        // A new object is built on every call. Id 0 gives SendState, and any other id gives
        // TransactionMapper.
        switch (this.switchId) {
            case 0:
                ((CardanoWallet) this.module).getClass();
                return new SendState();
            default:
                ((ResolverHelpers) this.module).getClass();
                return new TransactionMapper();
        }
    }
}
