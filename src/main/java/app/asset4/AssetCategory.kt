package app.asset4

/**
 * What an asset is to the app: a chain's own coin (WALLET) or a token held on that chain (TOKEN).
 * [value] is the text the backend and the assets table use.
 */
enum class AssetCategory(val value: String) {
    WALLET("coin"),
    TOKEN("token");

    companion object {
        /** The category stored as [value] (case ignored); an unknown text throws. */
        @JvmStatic
        fun fromValue(value: String): AssetCategory =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
                ?: throw IllegalArgumentException("unknown asset category: $value")
    }
}
