package app.ui.factory

import androidx.fragment.app.Fragment

/** A screen with a list of rows; its adapter is built on first use (ViewSupplier kind 0). */
class RowsFragment : Fragment() {
    val rowAdapter = lazy(ViewSupplier(this, 0))
}
