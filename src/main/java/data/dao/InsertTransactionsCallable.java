package data.dao;

import app.db.ltc.DbLtcTransactionEntity;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class InsertTransactionsCallable implements Callable<Unit> {
    public final LtcTransactionDaoImpl dao;
    public final ArrayList<DbLtcTransactionEntity> transactions;

    public InsertTransactionsCallable(LtcTransactionDaoImpl dao, ArrayList<DbLtcTransactionEntity> transactions) {
        this.dao = dao;
        this.transactions = transactions;
    }

    @Override
    public final Unit call() {
        // Begins a transaction so the whole list is inserted together or not at all.
        this.dao.database.c();
        try {
            this.dao.insertAdapter.e(this.transactions);
            // Marks success; without it the end call in finally rolls back.
            this.dao.database.n();
            return Unit.a;
        } finally {
            // Always ends the transaction, committing only when marked successful.
            this.dao.database.k();
        }
    }
}
