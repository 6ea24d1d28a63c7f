package block

/** TL-B Either: the value [left] is stored inline (tag 0), [right] as a reference (tag 1); one of the two is set. */
class Either<out L, out R>(val left: L?, val right: R?) {
    companion object {
        fun <L, R> of(left: L?, right: R?): Either<L, R> = Either(left, right)
    }
}

/** TL-B Maybe: a presence bit, then the [value] if any. */
class Maybe<out T>(val value: T?) {
    companion object {
        fun <T> of(value: T?): Maybe<T> = Maybe(value)
    }
}
