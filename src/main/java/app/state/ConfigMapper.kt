package app.state

import common.ConfigState

/**
 * Maps a loaded [ConfigState]'s value through a function; loading, idle and failed states pass through unchanged (the
 * alert controller's rows, app.cylevan.WalletActionHandler kind 4).
 */
object ConfigMapper {
    @JvmStatic
    fun map(state: ConfigState<*>, mapper: (Any?) -> Any?): ConfigState<Any?> = state.mapStatus(mapper)
}
