/*
 * Rx mapping that ignores the Unit it receives and returns a new ScreenSyncState wrapping the same
 * stored message each time; an input that is not Unit fails the cast.
 */
package app.wallet.sync;

public final class WrapperFunction<T, R> implements io.reactivex.rxjava3.functions.Function {
    public final ui.fragment.Message source;

    public WrapperFunction(ui.fragment.Message source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        kotlin.Unit unit = (kotlin.Unit) obj;
        return new OpenCryptoOperationUseCase.SyncState.ScreenSyncState(source);
    }
}
