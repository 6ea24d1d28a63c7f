package app.text

import app.coinrate.CoinUsdRateDaoContract
import providers.CredentialSource
import streams.BalanceSource2

internal class CredentialProvider(
    private val credentialDao: CoinUsdRateDaoContract
) : CredentialSource {

    /**
     * Emits true whenever the observed rows are not empty, and emits again on each change of the
     * DAO's list.
     */
    override fun hasCredentials(): BalanceSource2 {
        return credentialDao.observeAll().map(NonEmptyListFilter)
    }
}
