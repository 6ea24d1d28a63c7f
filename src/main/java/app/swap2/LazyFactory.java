/*
 * Kotlin Function0 that builds one of three objects chosen by id, from a target whose type must
 * match that id or the cast fails. Id 0 makes a BuyViewModelFactory from an AppComponent. Id 1
 * makes an InboxDetailsAdapter whose two callbacks are bound to an InboxDetailsFragment. Any other
 * id turns a WalletItemListModel's observed wallet items into a Flowable mapped through
 * WalletItemsExtractor.
 */
package app.swap2;

import app.buy.BuyViewModelFactory;
import app.di2.AppComponent;
import app.inbox2.InboxDetailsFragment;
import app.inbox2.InboxDetailsFragment.OnDeleteClicked;
import app.inbox2.InboxDetailsFragment.OnLoadNewPage;
import app.model3.InboxDetailsAdapter;
import app.wallet.selector.WalletItemListModel;
import app.wallet.selector.WalletItemListModel.WalletItemsExtractor;
import kotlin.jvm.functions.Function0;

public final class LazyFactory implements Function0 {
    public final int id;
    public final Object target;

    public LazyFactory(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // lambdas.Function0
    public final Object invoke() {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                BuyFragment.Companion companion = BuyFragment.COMPANION;
                AppComponent appComponent = (AppComponent) obj;
                return new BuyViewModelFactory(appComponent);
            case 1:
                InboxDetailsFragment.Companion companion2 = InboxDetailsFragment.companion;
                InboxDetailsFragment fragment = (InboxDetailsFragment) obj;
                InboxDetailsFragment fragment2 = fragment;
                int i2 = 0;
                // Each callback object gets the fragment as receiver plus the target method's name
                // and JVM signature: onLoadNewPage takes no arguments, and onDeleteClicked takes
                // one String.
                return new InboxDetailsAdapter(new OnLoadNewPage(i2, fragment, InboxDetailsFragment.class, "onLoadNewPage", "onLoadNewPage()V", i2), new OnDeleteClicked(1, fragment2, InboxDetailsFragment.class, "onDeleteClicked", "onDeleteClicked(Ljava/lang/String;)V", i2));
            default:
                WalletItemListModel model = (WalletItemListModel) obj;
                // LATEST backpressure keeps only the newest item when the subscriber falls behind.
                return model.interactor.walletSource.observeItems(false).toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST).map(WalletItemsExtractor.INSTANCE);
        }
    }
}
