/*
 * Turns the DAO's stream of stored credential lists into a stream of booleans that is true
 * whenever the current list is non-empty.
 */
package app.text

import app.coinrate.CoinUsdRateDaoContract
import providers.CredentialSource
import io.reactivex.rxjava3.core.Flowable as BalanceSource2

internal class CredentialProvider(
    private val credentialDao: CoinUsdRateDaoContract
) : CredentialSource {

    override fun hasCredentials(): BalanceSource2<Boolean> {
        return credentialDao.getAllCredentialsFlowable().map(NonEmptyListFilter)
    }
}
