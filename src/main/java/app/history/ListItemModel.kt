package app.history

/** A history row with its kind (app.fee.FeeScreenBinder kind 9 keeps every row but the loading placeholders). */
class ListItemModel(val kind: ItemKind)

/** What a history row shows. */
abstract class ItemKind {
    /** A grey block shown while the history loads. */
    object Placeholder : ItemKind()
}
