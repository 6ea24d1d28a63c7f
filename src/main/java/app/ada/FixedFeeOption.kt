package app.ada

import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.media.ImageUrls
import app.wallet10.AddressType
import app.wallet10.Wallet
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The Cardano (ADA) wallet: balance in lovelace, the address era, the HD account with its receive
 * and change indexes, and the staking state (stake address, pool, rewards).
 */
@Parcelize
data class FixedFeeOption(
    override var name: String = "Cardano",
    override var shortName: String = "ADA",
    override val fiatSymbol: String = "",
    override val fiatName: String = "",
    val era: Era = Era.SHELLY,
    override val fiatPrice: BigDecimal = BigDecimal.ZERO,
    override val growth: BigDecimal = BigDecimal.ZERO,
    override val decimals: Int = 6,
    val accountIndex: Int = 0,
    override val lastSyncTime: Long = 0,
    override var assetId: String = "",
    override val availableBalance: BigInteger = BigInteger.ZERO,
    val rewards: BigInteger = BigInteger.ZERO,
    val receiveIndex: Int = 0,
    val changeIndex: Int = 0,
    val address: String = "",
    val delegated: Boolean = false,
    val stakePoolId: String? = null,
    val stakeReward: BigInteger = BigInteger.ZERO,
    val stakePoolName: String? = null,
    val stakeApy: BigDecimal = BigDecimal.ZERO,
    val stakeAddress: String = "",
    override val lightIconUrl: String = "",
    override val darkIconUrl: String = "",
    override var sorting: Int = 999,
    override val additionalIcons: ImageUrls? = null,
    override val assetAppearance: AssetAppearance? = null,
) : coins.CoinWallet, Wallet(
    name, shortName, fiatName, fiatSymbol, fiatPrice, growth, decimals, sorting, lastSyncTime, availableBalance, "",
    lightIconUrl, darkIconUrl, assetId, AddressType.SHELLY, false, additionalIcons, CoinType.CARDANO,
    AssetCategory.WALLET, assetAppearance,
) {
    /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
    override fun copy(): FixedFeeOption = copy(name = name)


    /** Address era; id is the stored form ("SHELLEY"). */
    enum class Era(val id: String) {
        BYRON("BYRON"),
        SHELLY("SHELLEY");

        companion object {
            /** Unknown or missing ids read as SHELLY. */
            @JvmStatic
            fun fromId(id: String?): Era = values().firstOrNull { it.id == id || it.name == id } ?: SHELLY
        }
    }

    /** Lovelace shifted by decimals: 1500000 with 6 decimals is 1.5. */
    override val balance: BigDecimal
        get() = BigDecimal(availableBalance).movePointLeft(decimals)

    override val fiatBalance: BigDecimal
        get() = balance.multiply(fiatPrice)
}
