package app.transaction.provider;

import app.screen.di.ScreenModule;

import modules.DogeModule;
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
        // Id 0 builds a new SendState on every call, and any other id gives the one
        // TransactionMapper object.
        switch (this.switchId) {
            case 0:
                ((ScreenModule) this.module).getClass();
                return new SendState();
            default:
                ((DogeModule) this.module).getClass();
                return TransactionMapper.INSTANCE;
        }
    }
}
