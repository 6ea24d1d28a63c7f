/*
 * Contract for storing and watching swap records: a suspend batch insert, and a Flow of swaps
 * filtered by an optional string and an optional chain id.
 */
package app.database.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.wallet.model.SwapTransaction;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface EvmDataGateway {
    Object insertSwaps(ArrayList<SwapTransaction> transactions, Continuation<? super Unit> params);

    Flow<List<SwapTransaction>> observeSwaps(String walletId, Long chainId);
}
