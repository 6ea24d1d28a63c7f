package app.state

import app.utils.domain.SimpleErrorModel

/**
 * The paper wallet confirm dialog's status line (WpConfirmViewModel.errorState, which the dialog
 * renders as a SimpleErrorModel): the same class under the name its handlers and ViewStateBinder use.
 */
typealias ViewState = SimpleErrorModel
