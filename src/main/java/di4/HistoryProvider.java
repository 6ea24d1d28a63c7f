package di4;

import app.dapp2.DappMapper;
import javax.inject.Provider;

public final class HistoryProvider implements Provider {
    @Override
    public final Object get() {
        // DappMapper is a Kotlin object: every call hands out its one instance.
        return DappMapper.INSTANCE;
    }
}
