package io.noone.androidwallet.ui.settings.security

import app.api3.ContractRepository
import app.api3.TransactionRepository
import app.coinrate.CoinUsdRateDaoContract
import app.di2.AppComponent
import javax.inject.Provider

/** The security screen's component: SecurityViewModel builds it from the root. */
fun AppComponent.securityBuilder(): SecurityComponent.Builder = SecurityComponent.Builder(this)

/** What the security screen takes from the root component, under the names it reads them by. */
class SecurityComponent(root: AppComponent) {
    /** The wallet id is the credentials' user id. */
    val walletIdSourceProvider: Provider<TransactionRepository> = root.credentialGatewayProvider
    /** The backup, biometric and PIN flags live on the credentials row. */
    val credentialGatewayProvider: Provider<CoinUsdRateDaoContract> = Provider { root.appDatabaseProvider.get().credentialDao }
    val sendDailyLimitSourceProvider: Provider<ContractRepository> = root.sendLimitGatewayProvider
    /** The stored credential (its words and PIN decrypted) that the recovery-phrase backup shows and checks. */
    val userDataProvider: Provider<TransactionRepository> = root.credentialGatewayProvider

    class Builder(root: AppComponent) {
        val component = SecurityComponent(root)
    }
}
