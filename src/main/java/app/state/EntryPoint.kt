package app.state

/**
 * Where the fee screen (app.fee.FeeScreenFragment2) was opened for: its arguments keep the ordinal, and the fee
 * screen's model (app.fee.DetailsPresenter, which holds it as its viewModel) reads it to say how the chosen fee goes
 * back (app.navigation.ActionDispatcher kind 2: ordinal 0 a fee level picked for the send, ordinal 1 a custom fee).
 */
enum class DetailsViewModel {
    SEND,
    CUSTOM_FEE,
}

/** The same entry point under the name the fee screen's newInstance takes it by. */
typealias EntryPoint = DetailsViewModel

/** The same entry point under the name the fee screen's Dagger factory (app.sendflow.SendFlowFactory) casts it to. */
typealias SendEntryPoint = DetailsViewModel
