package lists

/** Holds the list buffers that app.wallet.send2.SnapshotTask empties. */
object ListAdapterHolder {
    /** A buffer of list items; clear empties it. */
    class ItemBuffer : ArrayList<Any?>()
}
