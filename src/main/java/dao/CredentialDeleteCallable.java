package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs the prepared delete for one credential inside a transaction and yields Unit.
 */
public final class CredentialDeleteCallable implements Callable<Unit> {
    public final String credentialId;
    public final DogeWalletDaoImpl dao;

    public CredentialDeleteCallable(DogeWalletDaoImpl dogeWalletDaoImpl, String credentialId) {
        this.dao = dogeWalletDaoImpl;
        this.credentialId = credentialId;
    }

    @Override
    public Unit call() {
        f1.u_2 deletion = this.dao.walletDeleteAdapter;
        f1.n_2 db = this.dao.db;
        // Statement is borrowed from a shared holder and must be handed back in the outer finally,
        // even on failure.
        SupportSQLiteStatement statement = deletion.a();
        // If the credential is null, binding it fails before any transaction begins.
        statement.bindString(1, this.credentialId);
        try {
            db.c();
            try {
                statement.executeUpdateDelete();
                db.n();
                return Unit.INSTANCE;
            } finally {
                db.k();
            }
        } finally {
            deletion.c(statement);
        }
    }
}
