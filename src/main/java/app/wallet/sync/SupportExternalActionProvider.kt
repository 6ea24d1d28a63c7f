package app.wallet.sync

import app.support.SupportLink

/**
 * Where a support action leads: the plain action is the support link, the enriched one first
 * looks at the transaction (an exchange order on HOLD goes to the support email with its details).
 */
class SupportExternalActionProvider(
    private val supportEmailProvider: SupportEmailProvider,
    private val exchangeHoldHandler: ExchangeHoldHandler
) {
    suspend fun getAction(): SupportLink = supportEmailProvider.loadSupportLink()

    suspend fun getEnrichedAction(): SupportLink = exchangeHoldHandler.fetchSupportLink()
}
