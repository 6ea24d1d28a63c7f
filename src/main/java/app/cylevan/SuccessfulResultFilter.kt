package app.cylevan

object SuccessfulResultFilter : mn.l_2<Optional<EvmResult>, Boolean> {
    /**
     * Calls get() without checking presence, so an empty Optional throws instead of returning
     * false.
     */
    override fun apply_2(responseType: Optional<EvmResult>) = (responseType.get() is EvmResult.EvmSuccess)
}
