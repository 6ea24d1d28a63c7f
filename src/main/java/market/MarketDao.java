/*
 * Defines the market table's data-access contract and one concrete step: replaceAll clears the
 * table, then inserts the given tokens. findMarketByAssetId uses the Kotlin suspend calling
 * convention, taking a Continuation and returning Object.
 */
package market;

import kotlin.coroutines.Continuation;

import app.token.TokenInfo;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public abstract class MarketDao {
    public abstract void deleteAll();

    public abstract Object findMarketByAssetId(String searchQuery, Continuation<? super List<TokenInfo>> continuation);

    public abstract Flow<List<TokenInfo>> getAllMarkets();

    public abstract void insertAll(ArrayList tokens);

    /**
     * The order matters: deleting after inserting would wipe the new rows. Subclasses may wrap
     * this in a transaction.
     */
    public void replaceAll(ArrayList tokens) {
        deleteAll();
        insertAll(tokens);
    }

    public abstract Flow<List<TokenInfo>> searchMarkets(String searchQuery);
}
