/*
 * Feeds WalletStatusMapper lists of credentials that differ only in their pin and checks the start
 * state it picks. An empty list yields LOGIN. Otherwise only the first credential's pin decides
 * between WALLET_NO_PIN and WALLET, whatever the later credentials hold.
 */
package gateway

import app.alerts2.WalletCredential
import app.domain.login.LoginState
import app.domain.login.WalletStatusMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** The start state MainActivity reads off the stored credentials (WalletStatusMapper). */
class StartStateTest {

    private fun credential(pin: String) = WalletCredential("", ByteArray(0), "", "user", pin, false, false, false)

    @Test
    fun noCredentialLogsInAndOnlyTheFirstCredentialsPinCounts() {
        assertEquals(LoginState.LOGIN, WalletStatusMapper.apply(emptyList()))
        assertEquals(LoginState.WALLET_NO_PIN, WalletStatusMapper.apply(listOf(credential(""), credential("hash"))))
        assertEquals(LoginState.WALLET, WalletStatusMapper.apply(listOf(credential("hash"), credential(""))))
    }
}
