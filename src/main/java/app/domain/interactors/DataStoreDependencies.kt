package app.domain.interactors

import datastore.DataStoreGateway

/**
 * Holder wrapping the data store gateway.
 */
class DataStoreDependencies constructor(val dataStoreGateway: DataStoreGateway)
{
    /** The notifications-permission alert's store, as the logout steps read it. */
    val store: DataStoreDependencies get() = this

    /** Whether the notifications-permission alert counts as shown; the logout resets it so the next wallet is asked again. */
    fun setEnabled(enabled: Boolean) = dataStoreGateway.setNotificationsPermissionAlertShown(enabled)
}
