package app.details

import app.selection.Selection
import io.reactivex.rxjava3.core.Single

/** Loads an item's details for a selection (app.details.DetailsLoader). */
interface DetailsRepository {
    fun load(id: String, selection: Selection): Single<Any>
}
