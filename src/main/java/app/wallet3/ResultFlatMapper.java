/*
 * RxJava function that turns a DeepLinkAction into a Single. A ShowTransaction action is resolved
 * against the wallet controller by its asset id and then mapped with WalletActionMapper. Every
 * other action is re-emitted unchanged through Single.just.
 */
package app.wallet3;

public final class ResultFlatMapper<T, R> implements io.reactivex.rxjava3.functions.Function {
    public final WalletControllerRef controllerRef;
    public ResultFlatMapper(WalletControllerRef controllerRef) {
        this.controllerRef = controllerRef;
    }

    @Override
    public final Object apply(Object obj) {
        io.reactivex.rxjava3.core.Single result;
        // The input must be a DeepLinkAction, otherwise the cast throws ClassCastException.
        DeepLinkAction deepLinkAction = (DeepLinkAction)obj;
        if (deepLinkAction instanceof DeepLinkAction.ShowTransaction) {
            WalletControllerRef controllerRef = this.controllerRef;
            io.reactivex.rxjava3.core.Flowable switchAction2 = controllerRef.getWalletController().findByAssetId(((DeepLinkAction.ShowTransaction)deepLinkAction).getAssetId());
            // Only the first emission is used. If the lookup stream completes without one,
            // firstOrError makes the Single fail with NoSuchElementException.
            result = switchAction2.firstOrError().map(new WalletActionMapper(controllerRef, deepLinkAction));
        } else {
            result = io.reactivex.rxjava3.core.Single.just(deepLinkAction);
        }
        return result;
    }
}
