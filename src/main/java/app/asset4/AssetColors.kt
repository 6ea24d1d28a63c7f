/*
 * A colour set made of a background, an angle and a list of foreground ints, which can be put into
 * a Parcel. The list goes in as a count followed by its values.
 */
package app.asset4

import android.os.Parcel
import android.os.Parcelable

data class AssetColors(
    val background: Int,
    val angle: Int,
    val foreground: List<Int>
) : Parcelable {
    /** The text gradient's colours (GradientRunnable), the foreground ones. */
    val gradient: List<Int> get() = foreground

    /**
     * Combines the same three fields that the data class equality compares, so objects that are
     * equal still get equal hashes.
     */
    override fun hashCode(): Int {
        var result = background.hashCode()
        result = result * 31 + foreground.hashCode()
        return result * 31 + angle.hashCode()
    }

    override fun toString(): String =
        "AssetColors(background=$background, foreground=$foreground, angle=$angle)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(background)
        // The count lets the reader know how many ints to take. For example, foreground [a, b] is
        // written as 2, a, b, and angle comes after them.
        dest.writeInt(foreground.size)
        foreground.forEach { dest.writeInt(it) }
        dest.writeInt(angle)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AssetColors> = object : Parcelable.Creator<AssetColors> {
            override fun createFromParcel(parcel: Parcel): AssetColors {
                val background = parcel.readInt()
                val count = parcel.readInt()
                val foreground = ArrayList<Int>(count)
                repeat(count) { foreground.add(parcel.readInt()) }
                val angle = parcel.readInt()
                // The parcel stores angle last, but the constructor takes it second.
                return AssetColors(background, angle, foreground)
            }

            override fun newArray(size: Int): Array<AssetColors?> = arrayOfNulls(size)
        }
    }
}
