package app.wallet.dao;

import app.reactive.RxFlowable;
import app.reactive.operators.FlowFromCallable;

import java.util.ArrayList;

/**
 * Read streams return flowables; insertAll returns a deferred flow, so nothing is written until it
 * is subscribed.
 */
public interface WalletDao2 {
    RxFlowable observeWalletAssets();

    FlowFromCallable insertAll(ArrayList arrayList);

    RxFlowable observeAssetIds();
}
