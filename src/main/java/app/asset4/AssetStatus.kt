package app.asset4

/**
 * Whether the backend offers an asset. [value] is the text of the backend's `status` field and of
 * the assets table's `status` column.
 */
enum class AssetStatus(val value: String) {
    ACTIVE("ACTIVE");

    companion object {
        private val byValue = TokenStringMap().apply { AssetStatus.entries.forEach { put(it.value, it) } }

        /** The status stored as [value] (case ignored), or null for a text no status has. */
        @JvmStatic
        fun find(value: String): AssetStatus? = byValue[value.uppercase()] as AssetStatus?
    }
}
