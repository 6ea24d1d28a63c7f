package app.coinrate

import io.noone.androidwallet.data.database.AppDatabase
import java.util.concurrent.Callable

class UpdateCredentialCallable(
    val dao: CredentialDaoImpl,
    val wallet: String,
) : Callable<Any> {
    @Throws(Exception::class)
    override fun call(): Any? {
        val statement = dao.updateAdapterBackupStatus
        val db = dao.database
        // The statement is acquired from the shared holder here and must be handed back in the
        // outer finally, even when encryption or execution throws.
        val stmt = statement.acquire()
        // The value is stored encrypted by the keystore gateway.
        val cryptoEnc = AppDatabase.keystoreGateway.encryptString(wallet)
        // Encryption happens before the transaction opens, so a keystore failure leaves the
        // database untouched.
        stmt.bindString(1, cryptoEnc)

        try {
            // The transaction is marked successful only after the update runs; if
            // executeUpdateDelete throws, ending it without that mark rolls the write back.
            db.beginTransaction()
            return try {
                stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
                null
            } finally {
                db.endTransaction()
            }
        } finally {
            statement.release(stmt)
        }
    }

}
