package app.assets

import androidx.fragment.app.Fragment
import app.ui.LazyViewFactory

/** The assets screen; its view delegate is built on first use (LazyViewFactory kind 2). */
class AssetsScreen : Fragment() {
    val viewDelegate = lazy(LazyViewFactory(this, 2))

    /** A new list of assets is on screen (app.callbacks.ListCommitCallback): the list shows from its top. */
    fun onListShown() {
        view?.scrollTo(0, 0)
    }
}
