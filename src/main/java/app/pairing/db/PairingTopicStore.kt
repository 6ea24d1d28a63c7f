/*
 * Reads the stored pairing records and returns their response topics as a mutable list, in query
 * order.
 */
package app.pairing.db

import app.errors4.WalletError

class PairingTopicStore(
    private val database: WalletError,
) {
    fun getPairingTopics(): ArrayList<String> =
        database.getListOfTopics()
            .executeAsList()
            .map { it.responseTopic }
            .toCollection(ArrayList())
}
