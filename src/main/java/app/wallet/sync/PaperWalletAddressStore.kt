package app.wallet.sync

import address.TxInput
import app.api3.LocalStore
import java.math.BigInteger
import keys.ECKey

// The paper-wallet import's address step (AddressBalanceSyncer) reads the use case, its looked-up address and its
// store under these names.

/** The paper wallet's store (the use case's Bitcoin gateway). */
val WpBitcoinAddressUseCase.localStore: LocalStore get() = wpBitcoinGateway

/** The key parsed from the paper wallet, that signs for the looked-up address. */
val WpBitcoinAddressUseCase.AddressKeyInfo.key: ECKey get() = privateKey

/** The chain's block height when the address was looked up. */
val WpBitcoinAddressUseCase.AddressKeyInfo.balance: BigInteger get() = blockHeight

/** Keeps [inputs] as the paper wallet's spendable inputs. */
fun LocalStore.saveTxInputs(inputs: List<TxInput>) = setInputs(inputs)

/** Stores the amount [total] of [address] with the chain's [blockHeight]. */
fun LocalStore.saveBalance(address: String, total: BigInteger, blockHeight: BigInteger) = saveValues(address, total, blockHeight)

/** The HASH160 of a key's public key, the 20 bytes a P2PKH locking script pushes. */
class PublicKeyHash(private val hash: ByteArray) {
    fun getBytes(): ByteArray = hash.copyOf()
}

/** The hash of the key's public key, under the name AddressBalanceSyncer builds the address's locking script from. */
val ECKey.pubKey: PublicKeyHash get() = PublicKeyHash(pubKeyHash())
