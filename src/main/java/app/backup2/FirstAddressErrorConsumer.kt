package app.backup2

/**
 * Discards a failed load of the phrase; the word inputs then stay as they were.
 */
object FirstAddressErrorConsumer :
    io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
