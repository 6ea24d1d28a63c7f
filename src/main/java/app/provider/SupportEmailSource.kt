package app.provider

import app.support.SupportEmailResult

/** Where a screen gets the support email to offer the user (the WalletConnect request dialog's store). */
interface SupportEmailSource {
    suspend fun loadSupportEmail(): SupportEmailResult
}
