package action

/** A presentation model's action of [T], under the name the transaction details models declare theirs by (app.ui.txdetails). */
typealias PmAction<T> = me.dmdev.rxpm.Action<T>
