package app.rx3

/**
 * Swallows errors from the delayed task so timer failures stay silent.
 */
internal object SilentErrorConsumer : mn.e_2<Throwable> {

    override fun accept(t: Throwable) {
        // do not print stack
    }
}
