/*
 * Replaces the stored asset table with the given assets under the current credential id, turning
 * each asset into a DbAsset row.
 */
package app.gateway

import app.gateway.AssetsDataGateway as AssetsGateway
import app.asset4.Asset
import app.asset4.AssetCategory
import db.DbAsset

suspend fun AssetsGateway.sus_clearAndInsert(assets: List<Asset>) {
    val credentialId = credentialDao.getCredentialId()
    // Wallet-category assets are collected once so every asset can be linked to a wallet asset
    // with a matching family and chain id.
    val cexAssets = assets.filter { it.category == AssetCategory.WALLET }
    // rank is the list index, so the input order is kept; chain fields stay null without a chain,
    // two null chain ids count as equal in the cexId match, a wallet asset can match itself, and
    // cexId is empty when nothing matches.
    assetDao.replaceAll(
        assets.mapIndexed { i, asset ->
        DbAsset(
            credentialId = credentialId,
            id = asset.id,
            name = asset.name,
            shortName = asset.shortName,
            decimals = asset.decimals,
            contract = asset.contract,
            networkType = asset.family.storedValue,
            category = asset.category.value,
            darkImageUrl = asset.darkImageUrl,
            lightImageUrl = asset.lightImageUrl,
            rank = i,
            cashback = asset.cashback,
            chainId = asset.chain?.chainId,
            chainShortName = asset.chain?.shortName,
            chainDarkImageUrl = asset.chain?.darkImageUrl,
            chainLightImageUrl = asset.chain?.lightImageUrl,
            chainFullName = asset.chain?.fullName,
            chainName = asset.chain?.name,
            cexId = cexAssets.firstOrNull { it.family.matches(asset.family) && it.chain?.chainId == asset.chain?.chainId }?.id ?: "",
            status = asset.status.value,
            networkName = asset.networkName,
            walletContractCode = asset.tonWalletContractCode?.value,
        )
    }
    )
}
