package app.domain.interactors;

import app.alerts2.WalletKind;
import app.api3.CacheRepository;
import app.bundle.ReactiveOpsKt;
import app.di2.WalletMapper;
import kotlin.jvm.functions.Function2;
import app.rx.MappedObservable;
import app.rx.Stream;
import app.storage.BalanceRepository;
import app.wallet10.ImagesUrlsEntity;
import inbox.item.InboxAssetModel;

/**
 * Loads quotes from the cache repository and maps each page to items on the main thread.
 */
public final class QuoteRepository {
    public final CacheRepository fetchQuote;

    public final BalanceRepository store;

    public QuoteRepository(CacheRepository fetchQuote, BalanceRepository store) {
        this.fetchQuote = fetchQuote;
        this.store = store;
    }

    /**
     * A null entity gives a model with both image URLs null rather than throwing.
     */
    public static InboxAssetModel toInboxAssetModel(ImagesUrlsEntity imagesUrlsEntity) {
        return new InboxAssetModel(imagesUrlsEntity != null ? imagesUrlsEntity.lightImage : null, imagesUrlsEntity != null ? imagesUrlsEntity.darkImage : null);
    }

    /**
     * The two ints are passed unchanged to load; the mapper receives this repository so item
     * mappers can reach it.
     */
    public final Stream fetchQuotes(WalletKind walletKind, int i, int i2, Function2 itemMapper) {
        Stream quotes = fetchQuote.load(walletKind, i, i2);
        // Mapping happens before the switch to the main thread, so subscribers on it receive
        // already mapped items.
        return ReactiveOpsKt.observeOnMainObservable(new MappedObservable<>(quotes, new WalletMapper(2, this, itemMapper)));
    }
}
