package adapters

import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel

/** The model at [position] with the ones before and after it (null past either end of the list). */
fun EpoxyControllerAdapter.adjacentModels(position: Int): Triple<EpoxyModel<*>?, EpoxyModel<*>?, EpoxyModel<*>?> =
    Triple(modelOrNull(position), modelOrNull(position - 1), modelOrNull(position + 1))

private fun EpoxyControllerAdapter.modelOrNull(position: Int): EpoxyModel<*>? =
    if (position in 0 until itemCount) getModelAtPosition(position) else null
