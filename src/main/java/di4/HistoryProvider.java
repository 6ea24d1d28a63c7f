package di4;

import app.dapp2.DappMapper;
import J8.c_2;

public final class HistoryProvider implements c_2 {
    @Override
    public final Object get() {
        // Builds a new DappMapper on every call; nothing is cached.
        return new DappMapper();
    }
}
