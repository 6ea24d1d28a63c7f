package app.asset3;

import java.util.ArrayList;

import operators.FlowFromCallable;

import reactive.RxFlowable;

/**
 * Reactive access to detected asset balances; writes run only when the returned flow is
 * subscribed.
 */
public interface DetectedAssetDao {

    FlowFromCallable insertAll(ArrayList items);

    RxFlowable get(int credentialId);

    FlowFromCallable deleteAll();
}
