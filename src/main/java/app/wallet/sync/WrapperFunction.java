package app.wallet.sync;

import mn.Function;

public final class WrapperFunction<T, R> implements Function {
    public final Am.Screen source;

    public WrapperFunction(Am.Screen source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        // The Unit input is only cast, never used; each call wraps the same screen in a new state.
        bo.Unit unit = (bo.Unit) obj;
        return new OpenCryptoOperationUseCase.SyncState.ScreenSyncState(source);
    }
}
