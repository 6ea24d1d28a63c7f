package app.api3;

import io.reactivex.rxjava3.core.Single;

import java.math.BigInteger;
import java.util.List;

import address.TxInput;
import wallet.bitcoin2.BtcAddress;

import io.reactivex.rxjava3.core.Single;

/**
 * Key-value and transaction input storage; getInputs and setInputs are synchronous.
 */
public interface LocalStore {
    Single<String> getValue(String key);

    void clear();

   Single loadAll();

   Single getCached(String key);

    List<TxInput> getInputs();

    /** The stored inputs (the paper wallet's unspent outputs), under the name currency3.SendTransactionBuilder reads them by. */
    default List<TxInput> getUnspentOutputs() {
        return getInputs();
    }

   Single getSummary();

    void setInputs(List<TxInput> inputs);

    /**
     * Amounts are BigInteger so token values keep full precision.
     */
    void saveValues(String seed, BigInteger amountToken, BigInteger reserve);

    /** The address's record and the chain's latest block height, as the paper-wallet import reads them. */
    Single<kotlin.Pair<BtcAddress, BigInteger>> fetchAddress(String address);

    /**
     * The paper wallet being swept, once its address is synced (send.flow.SyncResultMapper hands it to the send-all
     * fee step): its balance and the chain's height as last stored, the BTC price in the selected fiat currency.
     */
    Single<app.btc.wallet.BtcPaperWallet> observeBalances();
}
