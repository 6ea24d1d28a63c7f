/*
 * Returns a new BottomSheetConfigurer on each get call. It holds the DataStoreGateway that it
 * receives at construction.
 */
package app.text

import qrscan.BottomSheetConfigurer
import datastore.DataStoreGateway
import session.StoreSource

class PreferencesProvider(private val dataStoreGateway: DataStoreGateway) :
    StoreSource {

    override fun get(): BottomSheetConfigurer =
        BottomSheetConfigurer()
}
