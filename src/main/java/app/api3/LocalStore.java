package app.api3;

import io.reactivex.rxjava3.core.Single;

import java.math.BigInteger;
import java.util.List;

import address.TxInput;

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

   Single getSummary();

    void setInputs(List<TxInput> inputs);

    /**
     * Amounts are BigInteger so token values keep full precision.
     */
    void saveValues(String seed, BigInteger amountToken, BigInteger reserve);
}
