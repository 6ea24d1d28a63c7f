package app.support

sealed class ListRow {
    /**
     * A null action gives a row that opens nothing when tapped.
     */
    class ListRowWithAction(
        val title: String,
        val action: SupportLink?,
        val count: Int
    ) : ListRow()
}
