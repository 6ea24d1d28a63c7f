package app.api3;

import io.reactivex.rxjava3.core.Completable;

/**
 * Receipts looked up by chain id or by payment id.
 */
public interface ReceiptRepository {
    Completable fetchByChain(String chainId);

    Completable fetchByPayment(String paymentId);
}
