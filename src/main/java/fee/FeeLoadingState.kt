package fee

/** Whether a fee option's fee is still being fetched or has been loaded (FeeOption.Detail.Estimated needs it loaded). */
sealed class FeeLoadingState {
    object Loading : FeeLoadingState()

    object Loaded : FeeLoadingState()
}
