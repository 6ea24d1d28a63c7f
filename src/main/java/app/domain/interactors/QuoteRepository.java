/*
 * Loads one page of quotes for a wallet kind from the cache repository, transforms the page with
 * an InboxPageImages built from this repository and the caller's item mapper, and delivers the
 * result through observeOnMainSingle. toInboxAssetModel turns an image URL entity into an inbox
 * asset model.
 */
package app.domain.interactors;

import app.alerts2.WalletKind;
import app.api3.CacheRepository;
import app.bundle.ReactiveOpsKt;
import app.inbox2.InboxPageImages;
import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import app.storage.BalanceRepository;
import app.wallet10.ImagesUrlsEntity;
import inbox.item.InboxAssetModel;

public final class QuoteRepository {
    public final CacheRepository fetchQuote;

    public final BalanceRepository store;

    public QuoteRepository(CacheRepository fetchQuote, BalanceRepository store) {
        this.fetchQuote = fetchQuote;
        this.store = store;
    }

    public static InboxAssetModel toInboxAssetModel(ImagesUrlsEntity imagesUrlsEntity) {
        // A null entity gives a model with both images null instead of throwing.
        return new InboxAssetModel(imagesUrlsEntity != null ? imagesUrlsEntity.getLightImage() : null, imagesUrlsEntity != null ? imagesUrlsEntity.getDarkImage() : null);
    }

    public final Single fetchQuotes(WalletKind walletKind, int i, int i2, Function2 itemMapper) {
        // i and i2 go to getNotificationsPage unchanged and in that order.
        Single quotes = fetchQuote.getNotificationsPage(walletKind, i, i2);
        // SingleFlatMap is the operator behind Single.flatMap, so the image step starts only after
        // the page arrives and an error skips it.
        return ReactiveOpsKt.observeOnMainSingle(new SingleFlatMap<>(quotes, new InboxPageImages(this, itemMapper)));
    }
}
