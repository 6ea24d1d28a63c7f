/*
 * Turns a Litecoin wallet into its litecoin_wallets row under a credential.
 */
package app.litecoin.mapper

import app.bitcoin.LtcWallet
import app.db.ltc.DbLtcWalletEntity

/** The litecoin_wallets row of a Litecoin wallet under a credential. */
object LtcWalletEntityMapper {
    /**
     * Arguments are positional, so their order must match the entity's constructor; the address
     * type is stored as its value.
     */
    fun toEntity(credentialId: Int, wallet: LtcWallet) = DbLtcWalletEntity(
        credentialId, wallet.addressType.value, wallet.decimals, wallet.name, wallet.shortName, "",
        wallet.blockHeight, wallet.availableBalance, wallet.sorting, wallet.lastSyncTime, wallet.inIndex, wallet.outIndex,
        wallet.description, wallet.id, wallet.assetId
    )
}
