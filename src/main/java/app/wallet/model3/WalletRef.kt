package app.wallet.model3

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelling carries the subtype and the wallet id. `NoWallet` reads back as the singleton and
 * `WalletById` reads back with its id.
 */
open class WalletRef() : Parcelable {

    /**
     * Singleton, so it is compared by identity.
     */
    object NoWallet : WalletRef() {}

    /**
     * Two instances are equal when their ids match, so they can be used as map keys.
     */
    class WalletById(val walletId: String) : WalletRef() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WalletById) {
                return false
            }
            if (walletId != other.walletId) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return walletId.hashCode()
        }

        override fun toString(): String {
            return "Wallet(id=$walletId)"
        }
    }

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        // A marker for the subtype is written, followed by `walletId` for `WalletById`.
        when {
            this === WalletRef.NoWallet -> dest.writeInt(0)
            this is WalletRef.WalletById -> {
                dest.writeInt(2)
                dest.writeString(walletId)
            }
            else -> dest.writeInt(1)
        }
    }

    final override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WalletRef> {
        override fun createFromParcel(parcel: Parcel): WalletRef {
            // Reads the marker written by `writeToParcel` and restores the matching subtype.
            return when (parcel.readInt()) {
                0 -> WalletRef.NoWallet
                2 -> WalletRef.WalletById(parcel.readString()!!)
                else -> WalletRef()
            }
        }

        override fun newArray(size: Int): Array<WalletRef?> {
            return arrayOfNulls(size)
        }
    }

}
