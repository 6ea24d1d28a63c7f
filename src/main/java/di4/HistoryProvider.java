package di4;

import app.dapp2.DappMapper;
import javax.inject.Provider;

public final class HistoryProvider implements Provider {
    @Override
    public final Object get() {
        // Builds a new DappMapper on every call; nothing is cached.
        return new DappMapper();
    }
}
