package wallet.assets;

import app.coinrate.BaseDao;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import wallets.WalletCredentialRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Token DAO whose insert writes the wallets rows first and the token updates second, both inside
 * one transaction in the implementation.
 */
public abstract class TonTokenDao extends BaseDao {

    public abstract Flow<List<TokenAssetDetails>> observeTokens(String contractAddress);

    public abstract Object updateLastSyncTime(int idCredential, long ts, Continuation<? super Unit> $completion, String contract);

    public abstract Object updateBalance(int idCredential, String contractAddress, String balance, Continuation<? super Unit> $completion);

    public abstract void updateTokens(ArrayList<TokenBalance> tokens);


    public void insert(ArrayList<TokenBalance> tokens) {

        // Each token also gets a row in the wallets table before the token rows are updated.
        ArrayList<WalletCredentialRow> joinRows = new ArrayList<>(CollectionsKt.o(tokens, 10));
        for (TokenBalance it : tokens) {
            joinRows.add(new WalletCredentialRow(
                    it.chainId,
                    it.assetId,
                    it.walletAddress));
        }
        // Wallet rows go in before updateTokens so the token update sees the matching wallets
        // rows.
        insertRows(joinRows);

        updateTokens(tokens);
    }

}
