package gateway;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import address.AddressType;

import transactions.TransactionType;

import io.reactivex.rxjava3.core.Flowable;

import wallet.bitcoin2.BtcWallet;

import reactive.MappedObservable;
import reactive.SingleSource;

/**
 * Bitcoin lookups and posts. Each returns a reactive type rather than a plain value.
 */
public interface BitcoinGateway {
    SingleSource fetchConfig(String id);

    SingleSource fetchStatus(String id);

    MappedObservable fetchAccount(AddressType addressType);

    Flowable fetchResource(String id, TransactionType transactionType);

    MappedObservable postResource(String id, BtcWallet btcWallet);

    Observable fetchBatch(int index, List items);
}
