package app.api3;

import app.transfer.Transaction;

/**
 * Completes once the transaction is submitted, or signals an error.
 */
public interface ConnectionRepository {
    io.reactivex.rxjava3.core.Completable submit(Transaction tx);

    /** The same as submit (app.sendlimit.ReceiptTransactionUseCase calls it send). */
    default io.reactivex.rxjava3.core.Completable send(Transaction tx) {
        return submit(tx);
    }
}
