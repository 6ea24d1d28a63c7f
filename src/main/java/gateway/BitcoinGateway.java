/*
 * Declares Bitcoin reads keyed by transaction id or address type. Transactions, raw data, balances
 * and details come back as RxJava SingleSources, a transaction's updates as a Flowable, and the
 * transactions of a list of addresses as an Observable.
 */
package gateway;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import address.AddressType;

import app.transaction.TransactionType;

import io.reactivex.rxjava3.core.Flowable;

import wallet.bitcoin2.BtcWallet;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleSource;

public interface BitcoinGateway {
    SingleSource getTransaction(String id);

    SingleSource getRawTransaction(String id);

    SingleSource getBalance(AddressType addressType);

    Flowable observeTransaction(String id, TransactionType transactionType);

    SingleSource getTransactionDetails(String id, BtcWallet btcWallet);

    Observable getTransactionsForAddresses(int index, List<String> items);

    /**
     * These three fetch methods return a plain Object, so callers must know the runtime type to
     * use the result.
     */
    Object fetchRawTransaction(AddressType addressType);

    Object fetchAddresses(AddressType addressType);

    Object fetchFees(AddressType addressType);
}
