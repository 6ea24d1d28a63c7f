/*
 * Pairs the list items to show with the current processing state.
 */
package app.exchange3

import app.list.LoadingItemModel

data class ApproveResultModel(
    val uiModelList: List<LoadingItemModel>,
    val state: ProcessingState
)
