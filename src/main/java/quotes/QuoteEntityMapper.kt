package quotes

import app.domain.entities.PaginationEntity
import app.model4.PaginationResponseModel

/**
 * Maps a page of the backend's answer to a [PaginationEntity]: the already mapped rows with the
 * page's numbers copied unchanged.
 */
class QuoteEntityMapper {
    fun <T, R> map(response: PaginationResponseModel<T>, items: List<R>): PaginationEntity<R> =
        PaginationEntity(items, response.page, response.pageSize, response.total, response.totalPages)
}
