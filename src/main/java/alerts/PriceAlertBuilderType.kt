package alerts

/** Where the price alert builder was opened from. */
enum class PriceAlertBuilderType {
    SETTINGS,
    MARKET,
    /** A wallet's details (its Price alerts tab). */
    WALLET;

    companion object {
        /** The sources by ordinal, as a stored source is read back (app.media.ViewModelFactoryAction kind 3). */
        @JvmField val byIndex: Map<Int, PriceAlertBuilderType> = entries.associateBy { it.ordinal }
    }
}
