package coin

/** A coin known by its asset code (the ticker its assets carry as shortName). */
interface Coin {
    fun code(): String
}
