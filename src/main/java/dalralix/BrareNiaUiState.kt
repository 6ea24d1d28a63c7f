/*
 * Pairs the screen's list rows, which may be null, with the button state.
 */
package dalralix

import app.list.LoadingItemModel

class BrareNiaUiState(
    val items: List<LoadingItemModel>?,
    val btnUiState: BuyState,
)
