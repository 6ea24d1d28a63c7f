package ui

/**
 * The state of the buy form's amount conversion (app.swap2.SwapViewModel.conversionState): Pending
 * while a new quote is calculated (LoadingStarter posts it as the calculation starts).
 */
sealed class ConversionState {
    object Pending : ConversionState()
}
