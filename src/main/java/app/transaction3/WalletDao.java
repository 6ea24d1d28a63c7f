package app.transaction3;

import app.asset4.AssetCategory;
import app.erc20.send.SyncErc20TokenSaveCoroutine;
import app.erc20.send.SyncEvmWalletPollCoroutine;
import app.erc20.send.SyncEvmWalletTxsCoroutine;
import app.erc20.send.SyncPartTask;
import app.wallet.balance.UpdateWalletContinuation;
import app.wallet.sync.FetchTransactionSecondCoroutine;
import app.walletconnect.decode.DecodeParamsStep4Continuation;
import app.wallet10.ExchangeTransaction;

import coroutines.Continuation;

import internal.SuspendLambda;

import java.math.BigInteger;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import repository.FeeRepository;
import repository.LocalTransactionStore;

import session3.GetNoDialogDataRpcCoroutine;

/**
 * Suspend-style data access for EVM wallets, tokens and transactions; each Object return is the
 * result or a suspension marker from the trailing continuation.
 */
public interface WalletDao extends LocalTransactionStore<EvmErc20Token, Erc20TokenTransaction, Long>,
        FeeRepository<EvmWallet, EvmTransaction2, Long, EvmTransaction2> {

    Flow<List<ExchangeTransaction>> observeTransactions(String address, Long id);

    Object insertAccount(EvmErc20Token token, UpdateWalletContinuation continuation);

    Object insertTokenBalance(long id, String address, String assetId, BigInteger balance, DecodeParamsStep4Continuation continuation);

    Object insertChain(long id, String name, String value, long otherId, GetNoDialogDataRpcCoroutine continuation);

    Object getActiveWalletId(Continuation<? super String> continuation);

    Object loadAllWallets(SuspendLambda continuation);

    Object getActiveAccountId(Continuation<? super String> continuation);

    /**
     * The only non-suspending member; it returns nothing to await.
     */
    void setActiveAddress(String address);

    Object updateBalance(EvmWallet wallet, BigInteger balance, SyncEvmWalletTxsCoroutine continuation);

    Object insertTransaction(long id, AssetCategory category, String label, String sender, String recipient, BigInteger amount, String reference, String payload, SuspendLambda continuation);

    Object updateWallet(EvmWallet wallet, UpdateWalletContinuation continuation);

    Object findWalletById(Long id, SyncEvmWalletPollCoroutine continuation);

    Object insertCredential(EvmErc20Token token, SyncErc20TokenSaveCoroutine continuation);

    Object findByIdAndName(long id, String name, SuspendLambda continuation);

    Object deleteTransactions(long id, AssetCategory category, String label, SuspendLambda continuation);

    Object updateCredential(String name, EvmErc20Token token, FetchTransactionSecondCoroutine continuation);

    Object deleteCredential(EvmWallet wallet, SyncEvmWalletTxsCoroutine continuation);

    Object findCredentialByName(String name, EvmWallet wallet, SuspendLambda continuation);

    Object deleteWallet(EvmWallet wallet, SyncEvmWalletTxsCoroutine continuation);

    /**
     * Bulk variants take raw lists; element types are not checked here.
     */
    Object upsertAccounts(List items, SyncPartTask continuation);

    Object deleteAccounts(List items, SyncEvmWalletTxsCoroutine continuation);

    Object updateAccount(long id, SyncPartTask continuation);

    /**
     * Holder for the default-argument bridge of insertTransaction.
     */
    public static final class WalletDaoDefaults {
        // Calls insertTransaction with its default arguments; bit 4 of the mask leaves the label null.
        public static Object $default$insertTransactionDefault(WalletDao dao, long id, AssetCategory category, String label, String reference, SuspendLambda continuation, int mask) {
            // Sender, recipient, amount and payload are always null here; only the label depends
            // on the mask, so mask 4 or 5 drops it while 0 keeps it.
            return dao.insertTransaction(id, category, (mask & 4) != 0 ? null : label, null, null, null, reference, null, continuation);
        }
    }
}
