package app.wallet.model

/** The order a list of assets is shown in: as it comes, or the other way round. */
enum class SortOrder { ASCENDING, DESCENDING }
