package app.domain.entities

/**
 * One page of rows as the gateways hand it on: the rows, the page number (from 1), the page size,
 * and the total count of rows and of pages.
 */
data class PaginationEntity<T>(
    val items: List<T>,
    val page: Int,
    val pageSize: Int,
    val total: Int,
    val totalPages: Int,
)
