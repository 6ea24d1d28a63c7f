/*
 * Abstract Room DAO for Cardano tokens: subclasses supply the queries, and the two concrete
 * methods combine them in a fixed order. upsertTokens first records one AssetWalletKey per token
 * through the inherited insertRows and then inserts the tokens. updateToken calls the inherited
 * removeEntry for the token's wallet and asset before inserting the token again.
 */
package app.wallet.dao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.collections.CollectionsKt;
import app.model.CardanoToken;
import kotlin.coroutines.Continuation;
import app.coinrate.BaseDao;
import db.AssetWalletKey;

import java.util.ArrayList;
import java.util.List;

public abstract class CardanoTokenDao extends BaseDao {
    public abstract Flowable<List<CardanoToken>> observeToken(String str);

    public abstract Completable removeToken(int i, String str, String str2);

    public abstract Completable deleteCardanoTokens(int i, String str);

    public abstract void insertToken(CardanoToken token);

    public abstract void insertTokens(List<CardanoToken> tokens);

    public abstract Object getTokenSuspend(Continuation<? super List<CardanoToken>> continuation);

    public abstract Flowable<List<CardanoToken>> getAllTokens();

    public void upsertTokens(List<CardanoToken> tokens) {
        Iterable<CardanoToken> iterable = tokens;
        // collectionSizeOrDefault returns the list's size, or 10 for an iterable that is not a
        // collection, so the key list is presized to one slot per token; for example, three tokens
        // give capacity 3.
        ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (CardanoToken cardanoToken : iterable) {
            keys.add(new AssetWalletKey(cardanoToken.getIndex(), cardanoToken.getAssetId(), cardanoToken.getWalletId()));
        }
        insertRows(keys);
        insertTokens(tokens);
    }

	public void updateToken(CardanoToken token) {
		removeEntry(token.getWalletId(), token.getAssetId());
		insertToken(token);
	}
}
