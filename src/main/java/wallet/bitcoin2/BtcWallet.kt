/*
 * Models one Bitcoin wallet of a given address type, holding its raw balances in base units
 * alongside price and display data, and passing the shared fields up to the Wallet base class. The
 * balance getters scale those raw integers by decimals and multiply by fiatPrice to get coin and
 * fiat amounts. WalletFactory builds a fresh zero-balance wallet from an Asset, picking the
 * address type from the asset's family. writeToParcel and Creator.createFromParcel move every
 * constructor field through a Parcel in one fixed order, so the two must change together.
 */
package wallet.bitcoin2

import address.AddressType
import android.os.Parcel
import android.os.Parcelable
import app.asset4.Asset
import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The fields addressType, blockHeight, unavailableBalance, inIndex and outIndex are kept only here
 * and are not passed to Wallet; the base is always given HD derivation and no additional icons.
 * Being a data class, equals, hashCode and the generated copy cover every primary constructor
 * field.
 */
data class BtcWallet(override var name: String = "Bitcoin",
                              override var shortName: String = "BTC",
                              override val fiatName: String = "",
                              override val fiatSymbol: String = "",
                              val addressType: AddressType,
                              override val fiatPrice: BigDecimal = BigDecimal.ZERO,
                              override val growth: BigDecimal = BigDecimal.ZERO,
                              override val decimals: Int = 8,
                              override var sorting: Int,
                              override val lastSyncTime: Long = 0,
                              override var assetId: String,
                              val blockHeight: BigInteger = BigInteger.ZERO,
                              override val availableBalance: BigInteger = BigInteger.ZERO,
                              val unavailableBalance: BigInteger = BigInteger.ZERO,
                              val inIndex: Int = 0,
                              val outIndex: Int = 0,
                              override var description: String,
                              override val lightIconUrl: String = "",
                              override val darkIconUrl: String = "",
                              override val family: CoinType,
                              override val category: AssetCategory = AssetCategory.WALLET,
                              override val assetAppearance: AssetAppearance? = null)
  : coins.CoinWallet, Wallet(name = name,
           shortName = shortName,
           fiatName,
           fiatSymbol,
           fiatPrice = fiatPrice,
           growth = growth,
           decimals = decimals,
           sorting = sorting,
           lastSyncTime = lastSyncTime,
           availableBalance = availableBalance,
           description = description,
           lightIconUrl = lightIconUrl,
           darkIconUrl = darkIconUrl,
           assetId = assetId,
           derivation = app.wallet10.AddressType.HD, additionalIcons = null,
           family = family,
           category = category,
           assetAppearance = assetAppearance), Parcelable {
    /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
    override fun copy(): BtcWallet = copy(name = name)


  /** The wallet's [id], in the call form app.wallet.balance.WalletTransactionCombiner reads it by. */
  fun getWalletId(): String = id

  /** The wallet id a synced Bitcoin history row is filed under (app.wallet.sync.SyncAddressesCoroutine). */
  fun walletName(): String = getWalletId()

  // Returns the available balance unscaled, in the smallest unit, unlike balance, which is divided
  // by 10^decimals.
  fun getAvailableUnits(): BigInteger {
    return availableBalance
  }

  // movePointLeft shifts by decimals without rounding, e.g. 150000000 with decimals 8 gives
  // 1.50000000.
  override val balance: BigDecimal get() {
    return availableBalance.toBigDecimal().movePointLeft(decimals)
  }

  // Same scaling as balance, then times fiatPrice: 1.50000000 at a price of 20000 gives
  // 30000.00000000; with the default zero price the result is zero.
  override val fiatBalance: BigDecimal get() {
    return availableBalance.toBigDecimal().movePointLeft(decimals) * fiatPrice
  }

  // A plain method, not an override, scaled the same way as balance.
  fun getUnavailableBalance(): BigDecimal {
    return unavailableBalance.toBigDecimal().movePointLeft(decimals)
  }

  override val unavailableFiatBalance: BigDecimal get() {
    return unavailableBalance.toBigDecimal().movePointLeft(decimals) * fiatPrice
  }

  // Joins name and description with a space; an empty description still leaves the trailing space.
  override val displayName: String get() {
    return "$name $description"
  }

  // Enums are written by their name, BigDecimal and BigInteger values as Serializable, and the
  // rest as primitives; Creator reads them back in exactly this order, so adding or moving a field
  // means editing both.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeString(shortName)
    dest.writeString(fiatName)
    dest.writeString(fiatSymbol)
    dest.writeString(addressType.name)
    dest.writeSerializable(fiatPrice)
    dest.writeSerializable(growth)
    dest.writeInt(decimals)
    dest.writeInt(sorting)
    dest.writeLong(lastSyncTime)
    dest.writeString(assetId)
    dest.writeSerializable(blockHeight)
    dest.writeSerializable(availableBalance)
    dest.writeSerializable(unavailableBalance)
    dest.writeInt(inIndex)
    dest.writeInt(outIndex)
    dest.writeString(description)
    dest.writeString(lightIconUrl)
    dest.writeString(darkIconUrl)
    dest.writeString(family.name)
    dest.writeString(category.name)
    dest.writeParcelable(assetAppearance, flags)
  }

  // Zero means the parcel carries no file descriptors.
  override fun describeContents(): Int {
    return 0
  }

  object WalletFactory {
    /**
     * The new wallet keeps the defaults: name "Bitcoin", short name "BTC", 8 decimals, zero
     * balances and block height; the asset's familyName becomes the description.
     */
    fun fromAsset(sorting: Int, asset: Asset): BtcWallet {
      // Only BTC and BTC_SEGWIT are accepted; any other family throws IllegalArgumentException
      // with no message.
      val type = when (asset.family) {
        CoinType.BTC -> AddressType.P2PKH
        CoinType.BTC_SEGWIT -> AddressType.P2WPKH
        else -> throw IllegalArgumentException()
      }
      return BtcWallet(addressType = type,
                       sorting = sorting,
                       assetId = asset.identifier,
                       description = asset.familyName,
                       family = asset.family)
    }
  }

  class Creator : Parcelable.Creator<BtcWallet> {

    /**
     * Reads fields in the order writeToParcel wrote them and passes all of them positionally to
     * the constructor.
     */
    override fun createFromParcel(parcel: Parcel): BtcWallet {
      val name = parcel.readString()
      val shortName = parcel.readString()
      val fiatName = parcel.readString()
      val fiatSymbol = parcel.readString()
      // valueOf throws if the stored name no longer matches an AddressType constant.
      val addressType = AddressType.valueOf(parcel.readString()!!)
      val fiatPrice = parcel.readSerializable() as BigDecimal
      val growth = parcel.readSerializable() as BigDecimal
      val decimals = parcel.readInt()
      val sorting = parcel.readInt()
      val lastSyncTime = parcel.readLong()
      val assetId = parcel.readString()
      val blockHeight = parcel.readSerializable() as BigInteger
      val availableBalance = parcel.readSerializable() as BigInteger
      val unavailableBalance = parcel.readSerializable() as BigInteger
      val inIndex = parcel.readInt()
      val outIndex = parcel.readInt()
      val description = parcel.readString()
      val lightIconUrl = parcel.readString()
      val darkIconUrl = parcel.readString()
      val family = CoinType.valueOf(parcel.readString()!!)
      val category = AssetCategory.valueOf(parcel.readString()!!)
      // Uses this class's loader so the nested AssetAppearance can be found; a null written
      // earlier comes back as null.
      val assetAppearance = parcel.readParcelable<AssetAppearance>(BtcWallet::class.java.classLoader)
      // The !! checks hold for a parcel written by writeToParcel, since every string written there
      // is non-null.
      return BtcWallet(name!!,
                       shortName!!,
                       fiatName!!,
                       fiatSymbol!!,
                       addressType,
                       fiatPrice,
                       growth,
                       decimals,
                       sorting,
                       lastSyncTime,
                       assetId!!,
                       blockHeight,
                       availableBalance,
                       unavailableBalance,
                       inIndex,
                       outIndex,
                       description!!,
                       lightIconUrl!!,
                       darkIconUrl!!,
                       family,
                       category,
                       assetAppearance)
    }

    /**
     * Returns an array of nulls of the requested size for the Parcelable machinery to fill.
     */
    override fun newArray(size: Int): Array<BtcWallet?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BtcWallet> = Creator()

    // 1000 satoshi expressed in BTC.
    val MICRO_UNIT: BigDecimal = BigDecimal.valueOf(1000).scaleByPowerOfTen(-8)

  }
}
