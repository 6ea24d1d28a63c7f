package app.wallet10

import android.os.Parcel

/** A copy of the wallet as it is now, made through its Parcelable form (the sync batch's wallet kinds' copy()). */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T : Wallet> T.snapshot(): T {
    val parcel = Parcel.obtain()
    try {
        parcel.writeParcelable(this, 0)
        parcel.setDataPosition(0)
        return parcel.readParcelable<T>(javaClass.classLoader) as T
    } finally {
        parcel.recycle()
    }
}
