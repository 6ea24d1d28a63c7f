package app.send2

import address.TxInput
import app.crypto4.DerivationKey
import keys.ECKey

/*
 * The names SendPaymentFactory reads a spent output's key and address by: the output's locking script (as
 * app.bitcoin.signPayment hands it to the builder), the key's secp256k1 derivation key and its public key.
 */
internal val TxInput.address: String? get() = label

internal val ECKey.derivation: DerivationKey get() = derivationKey

internal fun DerivationKey.pubKey(): DerivationKey.PublicKey = publicKey
