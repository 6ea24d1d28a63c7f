package app.exchange4

import app.alerts2.Fee

/** The host of the send screen: the steps SendFragment hands to its activity (license, local auth, fee, alerts, Ledger). */
interface SendActivityRefactor {
    fun onSdaLicenseFeatures()
    fun onSdaLocalAuth(request: Unit)
    fun onFeeReceived(fee: Fee)
    fun onShowViewCausingAlert()
    fun onShowViewAddressAlert()
    fun showAdaWalletTransactionPendingAlert()
    fun showCatalystRegistrationActivityAlert()
    fun onConnectToLedger(address: String)
}
