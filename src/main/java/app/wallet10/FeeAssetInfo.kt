package app.wallet10

import app.asset4.Asset
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.chain.matchesChainId
import app.media.ImageUrls

/**
 * Both fields are null when no fee asset is found.
 */
class FeeAssetInfo(
	val symbol: String?,
	val images: ImageUrls?,
	/** The fee in the fee asset, where the maker knows it (the buy selector's crypto rows show it). */
	val fee: java.math.BigDecimal? = null,
) {
	/** The fee asset's ticker, under the name the buy selector's crypto rows read it by (their subtitle). */
	val assetId: String? get() = symbol

	/** The fee asset's images, under the name the send model (app.exchange.ui.SendViewModel) reads them by. */
	val imageUrls: ImageUrls? get() = images

	/** The ticker and the images under the names the buy form's currency row reads them by (DispatchingHandler kind 4). */
	val title: String? get() = symbol
	val image: ImageUrls? get() = images

	object Finder {

		/** [resolve] over a list read untyped (the send model's asset list); entries that are not assets are skipped. */
		@JvmName("resolveAny")
		fun resolve(asset: Asset, assets: List<*>): FeeAssetInfo = resolve(asset, assets.filterIsInstance<Asset>())

		/**
		 * EVM assets are matched by chain id, and other tokens by coin family; anything else gets
		 * FeeAssetInfo(null, null).
		 */
		fun resolve(asset: Asset, assets: List<Asset>): FeeAssetInfo {
			// EVM assets: look up the asset of the same chain
			asset.evm?.let { details ->
				val parentAsset = assets.firstOrNull {
					// Takes the first asset with the chain id, which may be the asset itself.
					it.matchesChainId(details.chainId)
				}
				return if (parentAsset != null) {
					// The parent's own EVM icons win if they have any image; otherwise falls back
					// to asFeeAssetInfo.
					parentAsset.evm?.let { parentDetails ->
						if (parentDetails.icons?.hasAnyImage() == true) {
							return FeeAssetInfo(parentDetails.familyShortName, parentDetails.icons)
						}
					}
					parentAsset.toAssetIcons()
				} else {
					FeeAssetInfo(null, null)
				}
			}

			// Non-EVM assets that are not tokens have no separate fee asset.
			if (asset.category != AssetCategory.TOKEN) {
				return FeeAssetInfo(null, null)
			}

			// Tokens: use the wallet asset of the same coin family
			return when (asset.family) {
				// Each family uses its first WALLET-category asset as the fee payer; no match
				// falls through to the null result.
				CoinType.ETH -> {
					assets.firstOrNull {
						it.family == CoinType.ETH &&
								it.category == AssetCategory.WALLET
					}?.toAssetIcons()
				}

				CoinType.CARDANO -> {
					assets.firstOrNull {
						it.family == CoinType.CARDANO &&
								it.category == AssetCategory.WALLET
					}?.toAssetIcons()
				}

				CoinType.TRX -> {
					assets.firstOrNull {
						it.family == CoinType.TRX &&
								it.category == AssetCategory.WALLET
					}?.toAssetIcons()
				}

				CoinType.TON -> {
					assets.firstOrNull {
						it.family == CoinType.TON &&
								it.category == AssetCategory.WALLET
					}?.toAssetIcons()
				}

				CoinType.SOLANA -> {
					assets.firstOrNull {
						it.family == CoinType.SOLANA &&
								it.category == AssetCategory.WALLET
					}?.toAssetIcons()
				}

				else -> {
					null
				}
			} ?: FeeAssetInfo(null, null)
		}
	}
}
