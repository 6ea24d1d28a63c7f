/*
 * Resolves the asset through the gateway and builds a TonWallet from the resolved metadata, using
 * walletVersion as its sorting. It then records a matching AssetBalance through walletStore on
 * Dispatchers.IO and returns the wallet.
 */
package app.ton.data

import app.asset4.Asset
import app.ton2.TonWallet
import app.wallet.model4.AssetBalance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigInteger

internal class CreateWalletJob(
    private val gateway: TonDataGateway,
    private val asset: Asset,
    private val walletVersion: Int,
) {

    suspend fun execute(): TonWallet {
        // The wallet's name, logos, decimals and assetId come from the resolved asset, not from
        // the one passed in.
        val resolvedAsset = gateway.resolveWallet(asset)
        val mcSeqno = gateway.credentialDao.getIdCredential()
        val wallet = TonWallet(
            name = resolvedAsset.name,
            shortName = resolvedAsset.shortName,
            decimals = resolvedAsset.decimals,
            sorting = walletVersion,
            lightIconUrl = resolvedAsset.lightLogo ?: "",
            darkIconUrl = resolvedAsset.darkLogo ?: "",
            assetId = resolvedAsset.identifier,
        )
        withContext(Dispatchers.IO) {
            // The row gets position from getIdCredential, blockHeight zero, precision from
            // wallet.sorting (walletVersion) and label from wallet.id. Balance and updatedAt are
            // read back from the wallet object.
            gateway.walletStore.insertWallet(
                AssetBalance(
                    position = mcSeqno,
                    blockHeight = BigInteger.ZERO,
                    balance = wallet.availableBalance,
                    precision = wallet.sorting,
                    assetId = wallet.assetId,
                    updatedAt = wallet.lastSyncTime,
                    label = wallet.id,
                )
            )
        }
        return wallet
    }
}
