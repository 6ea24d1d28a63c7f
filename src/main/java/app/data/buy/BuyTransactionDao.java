package app.data.buy;

import java.util.List;

import completable.FlowFromCallable;

import flowable.RxFlowable;

import single.QuerySingle;

/**
 * Access to stored buy transactions; every query is scoped by credential id.
 */
public interface BuyTransactionDao {
    RxFlowable get(int credentialId);

    QuerySingle observeByOrder(int credentialId);

    RxFlowable observeByAsset(int credentialId, String assetId);

    FlowFromCallable insertAll(List buyTransactions);
}
