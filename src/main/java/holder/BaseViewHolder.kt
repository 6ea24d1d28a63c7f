package holder

/** Base of the holders that keep a value for binding (app.presentation.DateTimeAgoHolder); [kind] tells them apart. */
abstract class BaseViewHolder(val kind: Int)
