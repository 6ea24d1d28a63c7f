/*
 * Suspends to load the support email from the owner's connection store and returns it.
 */
package app.ui.walletconnect

class ObserveSupportCoroutine(private val owner: WcRequestPm) {

    suspend fun run() = owner.connectionStore.loadSupportEmail()
}
