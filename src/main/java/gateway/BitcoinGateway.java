package gateway;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import address.AddressType;

import app.transaction.TransactionType;

import io.reactivex.rxjava3.core.Flowable;

import wallet.bitcoin2.BtcWallet;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * Bitcoin lookups and posts. Each returns a reactive type rather than a plain value.
 */
public interface BitcoinGateway {
    SingleSource fetchConfig(String id);

    SingleSource fetchStatus(String id);

    Observable fetchAccount(AddressType addressType);

    Flowable fetchResource(String id, TransactionType transactionType);

    Observable postResource(String id, BtcWallet btcWallet);

    Observable fetchBatch(int index, List items);

    Object fetchRawTransaction(AddressType addressType);

    Object fetchAddresses(AddressType addressType);

    Object fetchFees(AddressType addressType);
}
