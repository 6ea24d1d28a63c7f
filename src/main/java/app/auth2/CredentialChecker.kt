/*
 * Implements RxJava Function and Function3 in one object whose stored values depend on the
 * constructor used. After the no-argument constructor, equals, hashCode and toString treat primary
 * and secondary as the two strings of an androidx Pair. The one-argument apply expects the
 * CompletableHolder and BtcWallet constructor, and the three-argument apply expects the
 * CredentialGatewayHolder and string constructor; neither apply reads mode.
 */
package app.auth2

import app.alerts2.LockOption
import app.alerts2.ValidationResult
import app.alerts2.WalletCredential
import app.credentials.CredentialGatewayHolder
import app.wallet.sync.SyncBtcWalletUseCase as CompletableHolder
import kotlin.Pair as m_2
import io.reactivex.rxjava3.functions.Function3 as f_2
import io.reactivex.rxjava3.functions.Function as l_2
import androidx.core.util.Pair as b_2
import wallet.bitcoin2.BtcWallet

// One class serves three roles, chosen by mode: 0 is a pair of strings,
// 1 turns a (name, list) pair into a request, 2 checks a credential.
internal class CredentialChecker : l_2<Any, Any>, f_2<Any, Any, Any, Any> {
    val mode: Int
    var primary: Any? = null
    var secondary: Any? = null

    constructor() {
        mode = 0
    }

    constructor(primary: CompletableHolder, secondary: BtcWallet) {
        mode = 1
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Parameters arrive as secondary then primary, so the gateway holder becomes secondary and the
     * string becomes primary.
     */
    constructor(secondary: CredentialGatewayHolder, primary: String) {
        mode = 2
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Builds the request from the pair's first element as name, the wallet's assetId and the
     * pair's second element as the string list; a non-Pair input throws ClassCastException.
     */
    override fun apply(input: Any): Any {
        val pair: m_2<*, *> = input as m_2<*, *>
        return (primary as CompletableHolder).addressGateway.create(
            pair.first as String,
            (secondary as BtcWallet).assetId,
            pair.second as List<String>
        )
    }

    override fun apply(input: Any, credentialArg: Any, optionArg: Any): Any {
        val cred: String? = input as String?
        val credential: WalletCredential = credentialArg as WalletCredential
        val lockOption: LockOption = optionArg as LockOption
        // Any lock option other than PASS yields WRONG_TYPE before lengths or pins are examined.
        return if (lockOption != LockOption.PASS) {
            ValidationResult.WRONG_TYPE
        } else {
            (secondary as CredentialGatewayHolder).let {
                val stored: String = primary as String
                // The stored string must fit the option's inclusive length range, e.g. min 4 and
                // max 6 accept lengths 4 to 6; outside it the result is SHORT.
                if (stored.length > lockOption.maxLength || stored.length < lockOption.minLength) ValidationResult.SHORT
                else {
                    if (cred == credential.pin) ValidationResult.CORRECT else ValidationResult.WRONG
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (mode) {
            0 -> other is b_2<*, *> && other.first == primary as String? && other.second == secondary as String?
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when (mode) {
            0 -> {
                val first = primary as String?
                val second = secondary as String?
                (first?.hashCode() ?: 0) xor (second?.hashCode() ?: 0)
            }
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (mode) {
            0 -> "Pair{" + (primary as String?) + " " + (secondary as String?) + "}"
            else -> super.toString()
        }
    }

}
