package app.balances;

import app.wallet10.WalletAddressData;

import java.util.List;

import flows.QuoteFlowable;

import io.reactivex.rxjava3.core.Completable;

import mapping.MappedSingle;

import sources.BalanceSource2;

/**
 * Builds and submits balance requests for wallet addresses.
 */
public interface TransactionProvider {
    QuoteFlowable buildRequest(List
                               list);

    Completable submit(List<? extends WalletAddressData>
                                         list2);

    BalanceSource2 getConfig();

    MappedSingle getScheduler();
}
