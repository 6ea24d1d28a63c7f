package app.jalveno

import app.wallet.BaseStateViewModel
import me.dmdev.rxpm.State

/** A state model's loader (BaseStateViewModel.progressRelay), under the name the swap handlers show it by (SwapActionHandler kind 0). */
internal val BaseStateViewModel<*>.stateHolder: State<Boolean>
    get() = progressRelay
