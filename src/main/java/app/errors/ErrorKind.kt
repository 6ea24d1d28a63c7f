package app.errors

import app.list.EmptyRow
import app.list.LoadingItemModel

/** The rows a failed selection list shows (app.brarenia.LazyProvider's last kind): [GENERIC] is the list's "no data" row. */
object ErrorKind {
    @JvmField val GENERIC: LoadingItemModel = EmptyRow
}
