package doge.gateway

import app.doge.entity.DbDogeWalletEntity
import wallet.doge.ChainOptions
import java.math.BigInteger

/*
 * sus_updateDogeWallet builds the wallet's row from the wallet's members under other names than the built
 * wallet gives them, and hands the row's columns over in the entity's order less its two defaulted ones that
 * a Dogecoin wallet never changes (the 8 decimals and the empty alias); these name them.
 */
internal val ChainOptions.label: String get() = name
internal val ChainOptions.pendingBalance: BigInteger get() = availableBalance
internal val ChainOptions.accountIndex: Int get() = sorting
internal val ChainOptions.createdAt: Long get() = lastSyncTime
internal val ChainOptions.derivationPath: String get() = description
internal fun ChainOptions.extendedKey(): String = id
internal val ChainOptions.scriptType: String get() = assetId

/** The wallet's row in the entity's column order, the decimals and alias at their defaults. */
internal fun DbDogeWalletEntity(
    credentialId: Int, addressType: String, name: String, shortName: String, blockHeight: BigInteger,
    balance: BigInteger, sorting: Int, lastSyncTime: Long, inIndex: Int, outIndex: Int, description: String,
    walletId: String, assetId: String,
) = DbDogeWalletEntity(
    credentialId = credentialId, addressType = addressType, name = name, shortName = shortName, blockHeight = blockHeight,
    balance = balance, sorting = sorting, lastSyncTime = lastSyncTime, inIndex = inIndex, outIndex = outIndex,
    description = description, walletId = walletId, assetId = assetId,
)
