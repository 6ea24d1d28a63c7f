package app.flow3

import app.assets3.LogosResponse
import app.model4.PaginationResponseModel

/** The page's items under the name ValueDispatcher kind 3 reads a page of asset images by. */
val <T> PaginationResponseModel<T>.rows: List<T> get() = data

/** The light logo, the one an asset shows first (ImagesUrlsEntity.lightImage). */
val LogosResponse.primaryUrl: String? get() = light

/** The dark logo (ImagesUrlsEntity.darkImage). */
val LogosResponse.secondaryUrl: String? get() = dark
