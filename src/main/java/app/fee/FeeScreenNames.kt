package app.fee

/**
 * The fee screen's model under the name its base screen and row handlers use (FeeScreenFragment<FeeViewModel>,
 * FeeErrorRenderer): the concrete screen FeeScreenFragment2 binds a FeePresenter through FeeScreenFragment.bindState.
 */
typealias FeeViewModel = FeePresenter

/**
 * The fee screen's base under the name FeeScreenFragment2, FeeInputWatcher and FeeErrorRenderer give it.
 */
typealias FeeCallback = FeeScreenFragment
