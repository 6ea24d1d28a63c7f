package app.fee.ui

import app.fee.FeeViewModel

/** The fee sheet; its [Controller] holds the sheet's fee model for the sheet's clicks (app.navbar.NavToggleListener kind 1). */
class FeeSheet {
    class Controller(@JvmField val viewModel: FeeViewModel)
}
