package app.api2;

import app.ada.AdaAddress;
import app.ada.AssetMetadata;
import app.ada.CardanoNftTransaction;
import app.ada.CardanoToken;
import app.ada.CardanoTokenTransaction;
import app.ada.NetworkSlot;
import app.ada.Utxo;
import app.ada.FixedFeeOption;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.coroutines.Continuation;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import app.wallet10.Wallet;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Remote API surface for wallet, balance, quote and fee data; returns Rx sources or, for the
 * execute methods, coroutine-style results.
 */
public interface ApiClient {
    Single<String> fetchNameB(Wallet wallet);

    Flowable observeAsset(String name);

    Single getSelectedWalletInfo();

    Single getCoinInfo(int instanceId, String name);

    Single getStakeChain();

    /** The stake pools of the given pool ids, as the Cardano sync's pool step (app.wallet.ada.PoolListMapper) fetches them. */
    Single<List<Object>> fetchPools(List<?> poolIds);

    /** The delegation state of the given stake addresses (app.wallet.ada.StakeAddressMapper). */
    Single<List<Object>> fetchStakeAddresses(List<?> stakeAddresses);

    Single<NetworkSlot> getMinUtxoValue(boolean forTestNet);

    Single getChangeChain();

    Flowable observeAddressItems();

    Flowable observeWalletItems();

    Flowable observeStakePools();

    Completable updateReceiveIndex(int instanceId);

    Single getExternalChain();

    Flowable observeTokenWallets();

    /**
     * The saved Cardano token transactions (saveTokenTransactions), newest first, one list on each change; the
     * transaction history (app.wallet.balance.WalletBalanceAggregator) maps them to its rows.
     */
    Flowable getStream();

    /**
     * Quote for a balance under the chosen fixed fee option.
     */
    Completable getBalanceByAmount(BigInteger balance, FixedFeeOption.Era selection);

    Single loadAssets(List<String> ids);

    /**
     * The metadata of the assets with the given units, as the Cardano sync's NFT steps read it.
     */
    Single<List<AssetMetadata>> fetchAssets(List<String> ids);

    Single getByBytes(byte[] data);

    Flowable observeAdaWallet(FixedFeeOption.Era option);

    /** The ADA wallet of the given era as an optional, as the fee estimator (app.text.FeeEstimator) reads it. */
    Flowable<common.Optional<?>> getWalletStream(FixedFeeOption.Era era);

    Completable insertTransactions(List<Object> ids);

    /**
     * Receives the current set of unspent outputs; returns nothing.
     */
    void updateSet(Set<Utxo> utxos);

    Completable updateTransactions(List<Object> ids);

    Single syncAddresses(ArrayList<String> ids);

    /**
     * One AdaAddress per given address, in the given order: its transactions and unspent outputs.
     */
    Single<List<AdaAddress>> getAddresses(List<String> addresses);

    ArrayList getListByRequest(FixedFeeOption task);

    Completable updateChangeIndex(int instanceId);

    Completable clearKeys();

    Single getTip();

    /**
     * The Object return types follow the coroutine convention of result or suspension marker.
     */
    Object loadAccount(Continuation cursorEntity);

    Object loadKeys(Continuation continuation);

    Object executeX(FixedFeeOption input, Continuation completion);

    Single getProtocolParameters();

    Completable updateRewards(long id, FixedFeeOption.Era selection);

    /**
     * Records the time of the wallet's last sync (its row of that era).
     */
    Completable updateSyncTime(long time, FixedFeeOption.Era selection);

    Completable updateTokenWallet(CardanoToken request);

    /**
     * Stores the wallet's token transactions (the Cardano sync's UtxoStorer step).
     */
    Completable saveTokenTransactions(List<CardanoTokenTransaction> transactions);

    /**
     * Stores the wallet's native-asset (NFT) transactions (the Cardano sync's asset history step).
     */
    Completable saveAssetTransactions(List<CardanoNftTransaction> transactions);

    /** Stores the wallet's NFT rows (AssetMapper builds them from the asset metadata of the held UTXOs). */
    Completable saveCardanoTransactions(List<app.model.CardanoNft> nfts);

    Flowable observeAssets();

    Completable deleteTransactions(List<Object> ids);

    Completable saveAddresses(ArrayList<String> ids);

    Completable updateAccountIndex(int instanceId);

    Object executeV(CardanoToken wallet, Continuation completion);

    Completable fetchByNameAndAmount(String companyId, BigInteger amount);

    Completable updateAsset(int instanceId, String name);
}
