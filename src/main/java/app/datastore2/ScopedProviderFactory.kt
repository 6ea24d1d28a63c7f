/*
 * Creates a new object on each get: a selectFieldValue of 0 gives a ScriptPubKeyProducer over the
 * DataStoreGateway taken from dataStoreProvider, and any other value gives an AlertPresenter.
 */
package app.datastore2

import app.alertpresenter.AlertPresenter
import app.datastore.DataStoreGateway
import app.inject.Factory
import app.provider.Provider
import app.scriptpubkey.ScriptPubKeyProducer

class ScopedProviderFactory(
    val walletManager: Any,
    val dataStoreProvider: Provider<*>,
    val selectFieldValue: Int
) : Factory<Any> {

    override fun get(): Any {
        when (selectFieldValue) {
            0 -> return ScriptPubKeyProducer(dataStoreProvider.get() as DataStoreGateway)
            else -> return AlertPresenter()
        }
    }

}
