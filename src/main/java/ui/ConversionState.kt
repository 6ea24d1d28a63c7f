package ui

/**
 * The state of the buy form's amount conversion (app.swap2.SwapViewModel.conversionState): Pending
 * while a new quote is calculated (LoadingStarter posts it as the calculation starts); dalralix.BuyState.ReadyState
 * once it is calculated (app.swap2.DeferredTask posts it as the calculation ends).
 */
abstract class ConversionState {
    object Pending : ConversionState()
}
