// Stand-in for the WalletConnect SDK's sign storage module (the SDK is not served): the set-up session/SessionDbCheck runs after deleting a failing database.
package session

import android.content.Context
import app.util.getContext
import org.koin.core.scope.Scope

object StorageSetup {
    /** The sign tables, with the columns the sign storage reads. */
    private val SCHEMA = listOf(
        "CREATE TABLE IF NOT EXISTS SessionDao (id INTEGER PRIMARY KEY AUTOINCREMENT)",
        "CREATE TABLE IF NOT EXISTS AuthenticateResponseTopicDao (pairingTopic TEXT NOT NULL, responseTopic TEXT NOT NULL)",
    )

    /** Creates the database [databaseName] afresh, with the sign tables. */
    @JvmStatic
    fun recreateDatabase(scope: Scope, databaseName: String) {
        scope.getContext().openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null).use { database ->
            SCHEMA.forEach(database::execSQL)
        }
    }
}
