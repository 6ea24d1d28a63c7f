package settings.click

object ErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    /**
     * Errors are only printed and never shown to the user or rethrown.
     */
    override fun accept(s: Throwable) {
        s.printStackTrace()
    }
}
