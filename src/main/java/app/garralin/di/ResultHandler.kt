package app.garralin.di

import app.garralin.AssetSelectorFragment
import assetsearch.SearchListPresenter

/** The selector dialog's list presenter (made by app.garralin.AssetArgs), which [run] hands to the dialog. */
class ResultHandler(private val presenter: SearchListPresenter<*>) {

    fun run(fragment: AssetSelectorFragment) {
        fragment.pm = presenter
    }
}
