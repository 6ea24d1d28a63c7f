package app.alerts2

import app.domain.entities.PaginationEntity

/** A page of the alert tabs' rows under the name their models use: PaginationEntity (its items and totalPages). */
typealias PagedResult<T> = PaginationEntity<T>
