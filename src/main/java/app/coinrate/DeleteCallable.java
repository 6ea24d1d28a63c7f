/*
 * Inserts the held UserProfile through the credential DAO's insertionAdapter inside a transaction
 * and returns null.
 */
package app.coinrate;

import db.UserProfile;

import java.util.concurrent.Callable;

public final class DeleteCallable implements Callable<Void> {

    public final CredentialDaoImpl dao;
    public final UserProfile coinUsdRate;

    public DeleteCallable(CredentialDaoImpl dao, UserProfile userProfile) {
        this.dao = dao;
        this.coinUsdRate = userProfile;
    }

    @Override
    public Void call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(coinUsdRate);
            dao.database.setTransactionSuccessful();
            // The return sits inside the try, so the finally's endTransaction still runs and
            // commits the transaction marked successful.
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
