/*
 * Turns a derived seed into a saved wallet credential, then sets the lock option once saving
 * completes, returning that chained result. The address comes from the seed, and the passphrase is
 * stored as its SHA-512 hex.
 */
package wallet.create

import app.alerts2.LockOption
import app.alerts2.WalletCredential
import app.bundle.sha512Hex
import app.bundle.toAddress
import io.reactivex.rxjava3.functions.Function

class WalletCreationStep(
    private val dependencies: WalletDependencies,
    private val name: String,
    private val passphrase: String,
    private val hidden: Boolean,
    private val options: LockOption,
) : Function<ByteArray, Any> {

    override fun apply(p1: ByteArray): Any {
        val seed = p1!!
        // The result of this call is not used.
        toAddress(seed)
        // Unlike FeeSuggestionMapper kind 0, the third field gets the trimmed name instead of a
        // mnemonic. The first flag is true, and the last flag comes from hidden.
        val credential = WalletCredential(
            "",
            seed,
            name.trim(),
            toAddress(seed),
            sha512Hex(passphrase),
            true,
            false,
            hidden,
        )
        val gateway = dependencies.credentialGateway
        // setLockOption runs only after saveCredential completes, so a failed save leaves the lock
        // option unchanged.
        return gateway.saveCredential(credential).andThen(gateway.setLockOption(options))
    }
}
