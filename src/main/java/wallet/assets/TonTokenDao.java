/*
 * Abstract Room DAO for TON tokens: subclasses supply the queries and updates, while insert
 * combines two of them, first writing one AssetWalletKey per token through insertRows and then
 * passing the same list to updateTokens.
 */
package wallet.assets;

import app.coinrate.BaseDao;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import db.AssetWalletKey;

import java.util.ArrayList;
import java.util.List;

public abstract class TonTokenDao extends BaseDao {

    public abstract Flow<List<TokenAssetDetails>> observeTokens(String contractAddress);

    public abstract Object updateLastSyncTime(int idCredential, long ts, String contract, Continuation<? super Unit> $completion);

    public abstract Object updateBalance(int idCredential, String contractAddress, String balance, Continuation<? super Unit> $completion);

    public abstract void updateTokens(ArrayList<TokenBalance> tokens);


    /**
     * Opens no transaction itself, so the two writes are atomic only if a subclass wraps them, as
     * TonTokenDaoImpl.insert does; an empty list still makes both calls.
     */
    public void insert(ArrayList<TokenBalance> tokens) {

        // Each token also gets a row in the wallets table before the token rows are updated.
        ArrayList<AssetWalletKey> joinRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tokens, 10));
        for (TokenBalance it : tokens) {
            joinRows.add(new AssetWalletKey(
                    it.getChainId(),
                    it.getAssetId(),
                    it.getWalletAddress()));
        }
        insertRows(joinRows);

        updateTokens(tokens);
    }

}
