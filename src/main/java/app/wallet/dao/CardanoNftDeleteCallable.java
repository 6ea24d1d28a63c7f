/*
 * Wraps the DAO's prepared delete-all statement in a Callable, so the wipe runs only when call is
 * invoked.
 */
package app.wallet.dao;

import app.db.SharedStatements;

import java.util.concurrent.Callable;

/**
 * Deletes every cardano_nft row in one transaction (CardanoNftDao.deleteAll).
 */
public final class CardanoNftDeleteCallable implements Callable<Object> {
    public final CardanoNftDao dao;

    public CardanoNftDeleteCallable(CardanoNftDao cardanoNftDao) {
        this.dao = cardanoNftDao;
    }

    @Override
    public final Object call() throws Exception {
        // The empty lambda binds no arguments before the shared statement runs.
        SharedStatements.executeUpdateDelete(dao.__db, dao.__preparedStmtOfDeleteAll, statement -> { });
        return null;
    }
}
