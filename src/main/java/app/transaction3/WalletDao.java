package app.transaction3;

import app.asset4.AssetCategory;
import app.wallet10.ExchangeTransaction;

import kotlin.coroutines.Continuation;

import java.math.BigInteger;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

import repository.FeeRepository;
import repository.LocalTransactionStore;

/**
 * Suspend-style data access for EVM wallets, tokens and transactions; each Object return is the
 * result or a suspension marker from the trailing continuation.
 */
public interface WalletDao extends LocalTransactionStore<EvmErc20Token, Erc20TokenTransaction, Long>,
        FeeRepository<EvmWallet, EvmTransaction2, Long, EvmTransaction2> {

    Flow<List<ExchangeTransaction>> observeTransactions(String address, Long id);

    /** The stored native-coin transactions of the chain with [chainId] (every chain's when null), as app.wallet.balance.WalletBalanceAggregator reads them. */
    Flow<List<EvmTransaction2>> observeTransactions(Long chainId);

    /** The sent transactions not yet confirmed, of [address] (any when null) on the chain with [chainId] (any when null). */
    Flow<List<ExchangeTransaction>> observePendingTransactions(String address, Long chainId);

    Object insertAccount(EvmErc20Token token, Continuation<? super Unit> continuation);

    Object insertTokenBalance(long id, String address, String assetId, BigInteger balance, Continuation<Object> continuation);

    Object insertChain(long id, String name, String value, long otherId, Continuation<Object> continuation);

    Object getActiveWalletId(Continuation<? super String> continuation);

    /** The stored coin wallet of the chain with [chainId] (the DEX swap's fee and balance checks, swap.FeeCalculator). */
    Flow<common.Optional<EvmWallet>> observeEvmWallet(long chainId);

    /** [observeEvmWallet] under the name the swap fee estimate (exchange.provider.EthFeeEstimator) calls it: the wallet whose coin pays the gas. */
    default Flow<common.Optional<EvmWallet>> observeBalance(long chainId) {
        return observeEvmWallet(chainId);
    }

    /** The EIP-155 chain ids of the stored EVM coins (the chains offered to dapps, session3). */
    Object loadAllWallets(Continuation<? super List<Long>> continuation);

    /** The stored transactions of the chain with [chainId], its coin's and its tokens'. */
    Object getTransactions(long chainId, Continuation<? super List<EvmTransaction2>> continuation);

    Object getActiveAccountId(Continuation<? super String> continuation);

    /**
     * The only non-suspending member; it returns nothing to await.
     */
    void setActiveAddress(String address);

    Object updateBalance(EvmWallet wallet, BigInteger balance, Continuation<? super Unit> continuation);

    Object insertTransaction(long id, AssetCategory category, String label, String sender, String recipient, BigInteger amount, String reference, String payload, Continuation<Object> continuation);

    Object updateWallet(EvmWallet wallet, Continuation<? super Unit> continuation);

    Object findWalletById(Long id, Continuation<Object> continuation);

    Object insertCredential(EvmErc20Token token, Continuation<? super Unit> continuation);

    Object findByIdAndName(long id, String name, Continuation<Object> continuation);

    /** Broadcasts the signed [rawTx] on the chain with [chainId]; the transaction hash (app.exchange.approve.ApproveCoroutine6). */
    Object sendRawTransaction(String rawTx, long chainId, Continuation<? super String> continuation);

    /** Keeps the swap's sent [rawTx] under its wallet's id [walletId] (swap.SubmitTransactionStep). */
    Object saveTransaction(String rawTx, String walletId, Continuation<? super Unit> continuation);

    /** The stored assets of the chain with [id] in [category] (a token's of contract [label]); web3 and session3 take the first. */
    Object deleteTransactions(long id, AssetCategory category, String label, Continuation<? super List<app.asset4.Asset>> continuation);

    Object updateCredential(String name, EvmErc20Token token, Continuation<? super Erc20TokenTransaction> continuation);

    Object deleteCredential(EvmWallet wallet, Continuation<? super Unit> continuation);

    /** The stored token transfer of hash [name] on [wallet]'s chain, or null (app.evm.data.FetchErc20TransactionCoroutine). */
    Object findCredentialByName(String name, EvmWallet wallet, Continuation<? super app.wallet.model.TransactionDetails> continuation);

    Object deleteWallet(EvmWallet wallet, Continuation<? super Unit> continuation);

    /**
     * Bulk variants take raw lists; element types are not checked here.
     */
    Object upsertAccounts(List items, Continuation<? super Unit> continuation);

    Object deleteAccounts(List items, Continuation<? super Unit> continuation);

    Object updateAccount(long id, Continuation<? super Unit> continuation);

    /** The stored ERC-20 tokens of every chain (SyncEthereumDefiExchange groups them by chain). */
    Object getErc20Tokens(Continuation<? super List<EvmErc20Token>> continuation);

    /** The backend's DeFi accounts of the wallet on the chain with [chainId]. */
    Object fetchAccounts(long chainId, Continuation<? super List<Object>> continuation);

    Object saveAccounts(List<Object> accounts, Continuation<? super Unit> continuation);

    Object setLastSyncTime(long time, long chainId, Continuation<? super Unit> continuation);

    /**
     * Holder for the default-argument bridge of insertTransaction.
     */
    public static final class WalletDaoDefaults {
        // Calls insertTransaction with its default arguments; bit 4 of the mask leaves the label null.
        public static Object $default$insertTransactionDefault(WalletDao dao, long id, AssetCategory category, String label, String reference, Continuation<Object> continuation, int mask) {
            // Sender, recipient, amount and payload are always null here; only the label depends
            // on the mask, so mask 4 or 5 drops it while 0 keeps it.
            return dao.insertTransaction(id, category, (mask & 4) != 0 ? null : label, null, null, null, reference, null, continuation);
        }
    }
}
