/*
 * Immutable pair of a TransactionRepository, as client, and a SchedulerProvider, as config, stored
 * without null checks.
 */
package wallet.create;

import app.api3.TransactionRepository;

import usecase.SchedulerProvider;

public final class ClientContext {
   

    public final TransactionRepository client;
 
    public final SchedulerProvider config;

    public ClientContext(TransactionRepository transactionRepository, SchedulerProvider schedulerProvider) {
        this.client = transactionRepository;
        this.config = schedulerProvider;
    }
}
