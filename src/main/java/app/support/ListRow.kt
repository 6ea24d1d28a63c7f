package app.support

sealed class ListRow {
    /**
     * A null action gives a row that opens nothing when tapped.
     */
    class ListRowWithAction(
        val title: String,
        val action: SupportLink?,
        val count: Int
    ) : ListRow() {
        /** The row's link, as the about list maps it to an action (app.wallet.litecoin.MultiplexHandler); the about rows all have one. */
        val link: SupportLink get() = checkNotNull(action) { "The row '$title' has no link" }

        /** The row's icon: the third value is a drawable id (app.text.SupportMenuProvider passes one per row). */
        val icon: Int get() = count
    }
}
