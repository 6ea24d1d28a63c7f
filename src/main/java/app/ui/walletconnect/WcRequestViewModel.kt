/*
 * Holds one screen state: the list items to show and the request's status.
 */
package app.ui.walletconnect

import app.list.LoadingItemModel

data class WcRequestViewModel(
    val content: List<LoadingItemModel>,
    val state: EvmDataGateway
)
