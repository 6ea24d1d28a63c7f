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
) {
    /** The page number, row count and page count under the names the inbox's page mapper reads them (app.domain.interactors.MultiModeFunction kind 0). */
    val pageNumber: Int get() = page
    val totalCount: Int get() = total
    val nextCursor: Int get() = totalPages
}
