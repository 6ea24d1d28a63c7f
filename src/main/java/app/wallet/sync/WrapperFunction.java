package app.wallet.sync;

public final class WrapperFunction<T, R> implements io.reactivex.rxjava3.functions.Function {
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
