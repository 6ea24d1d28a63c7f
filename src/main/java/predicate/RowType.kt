package predicate

/**
 * The kind of a row of WalletListAdapter; [viewType] is the view type it is drawn with there
 * (1 an asset row, 2 the all-wallets group row, 3 a title).
 */
enum class RowType(val viewType: Int) {
    CRYPTO(1),
    BALANCE(2),
    FULLSCREEN_TITLE(3),
}
