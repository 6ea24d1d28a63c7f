package app.wallet.model3

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelling does not carry the subtype or the wallet id. Every value, `NoWallet` or `WalletById`,
 * reads back as a plain `WalletRef`.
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
        // Only a fixed marker is written. `walletId` is not written.
        dest.writeInt(1)
    }

    final override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WalletRef> {
        override fun createFromParcel(parcel: Parcel): WalletRef {
            // Reads the marker and ignores it to keep the parcel position in step with
            // `writeToParcel`.
            parcel.readInt()
            return WalletRef()
        }

        override fun newArray(size: Int): Array<WalletRef?> {
            return arrayOfNulls(size)
        }
    }

}
