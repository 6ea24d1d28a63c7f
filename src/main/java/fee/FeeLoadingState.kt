package fee

/** Whether a fee option's fee is still being fetched or has been loaded (FeeOption.Detail.Estimated needs it loaded). */
sealed class FeeLoadingState {
    object Loading : FeeLoadingState()

    object Loaded : FeeLoadingState()

    /** The fee could not be fetched (the confirm sheet shows "no internet"). */
    object NoConnection : FeeLoadingState()

    /**
     * The names the send presenter gives these states (as ConfirmStatus): Idle while a fee request
     * runs, Ready once the fees came, Failed when the request failed, Disabled for a detail that
     * can't be confirmed (an estimated detail, whose fee is loaded).
     */
    companion object {
        val Idle: FeeLoadingState get() = Loading
        val Ready: FeeLoadingState get() = Loaded
        val Failed: FeeLoadingState get() = NoConnection
        val Disabled: Loaded get() = Loaded
    }
}
