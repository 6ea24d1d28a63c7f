/*
 * Derives the wallet address from the first profile's seed and returns it in friendly form beside
 * the seed holder. The encoded seed bytes give a private key, whose public key builds a state
 * init, and that cell's hash forms the address. first() throws when no profile exists.
 */
package app.ton.data

import app.crypto2.SeedHolder
import app.ui.factory.BundleViewModelFactory
import app.crypto2.SyncDependencies

suspend fun TonDataGateway.initialize(): Pair<SeedHolder, String> {
    val seed=tonWallet.getProfiles().first().profile.seed
    val seedHolder=SeedHolder(BundleViewModelFactory(seed))
    val core=SyncDependencies
    val privateKey=PrivateKey2.fromBytes(
        core
            .getEncoded(seedHolder.seedState.seed))
    val publicKey=privateKey.publicKey()
    val stateInit=WalletCrypto.stateInit(WalletCrypto.Data(0, 698983191, publicKey))
    val address=AddressEncoder(0, stateInit.toCell(null).hash(3))
    val friendly = address.encode(true, true)
    return Pair(seedHolder,friendly)
}
