package app.wallet.dao;

import app.model.CardanoToken;
import app.cardano.CardanoTokensCoroutine;
import app.coinrate.BaseDao;
import db.AssetWalletKey;

import java.util.ArrayList;
import java.util.List;

public abstract class CardanoTokenDao extends BaseDao {
    public abstract sn.r_2 observeToken(String str);

    public abstract rn.i_2 removeToken(int i, String str, String str2);

    public abstract rn.i_2 deleteCardanoTokens(int i, String str);

    public abstract void insertToken(CardanoToken token);

    public abstract void insertTokens(List<CardanoToken> tokens);

    public abstract Object getTokenSuspend(CardanoTokensCoroutine continuation);

    public abstract sn.r_2 getAllTokens();

    /**
     * Writes the AssetWalletKey link rows before the tokens, so every token's link row is already
     * present when that token is inserted.
     */
    public void upsertTokens(List<CardanoToken> tokens) {
        Iterable<CardanoToken> iterable = tokens;
        ArrayList keys = new ArrayList(co.q_2.o(iterable, 10));
        for (CardanoToken cardanoToken : iterable) {
            keys.add(new AssetWalletKey(cardanoToken.walletId, cardanoToken.assetId, cardanoToken.index));
        }
        insertRows(keys);
        insertTokens(tokens);
    }

	/**
	 * Removes the old entry and then inserts the new one in two separate steps. A failure between
	 * them leaves the token removed.
	 */
	public void updateToken(CardanoToken token) {
		removeEntry(token.index, token.assetId);
		insertToken(token);
	}
}
