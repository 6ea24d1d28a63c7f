/* Stand-in for androidx.room:room-rxjava3's EmptyResultSetException (see RxRoom.kt). */
package androidx.room.rxjava3

/** Thrown by a single-result query that finds no row. */
class EmptyResultSetException(message: String) : RuntimeException(message)
