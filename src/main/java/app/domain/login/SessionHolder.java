/*
 * Holds one TransactionRepository, fixed at construction in a final field.
 */
package app.domain.login;

import app.api3.TransactionRepository;

public final class SessionHolder {
    public final TransactionRepository session;

    public SessionHolder(TransactionRepository transactionRepository) {
        this.session = transactionRepository;
    }
}
