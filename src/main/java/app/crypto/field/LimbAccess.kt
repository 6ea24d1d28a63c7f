package app.crypto.field

/**
 * FieldCodec reads and writes the limbs of a field element as `holder.value[i]`: app.buy.Holder keeps them, for its
 * kind 13, in a LongArray(5) typed as Any, so these index it as that array (anything else fails the cast).
 */
internal operator fun Any.get(index: Int): Long = (this as LongArray)[index]

internal operator fun Any.set(index: Int, limb: Long) {
    (this as LongArray)[index] = limb
}
