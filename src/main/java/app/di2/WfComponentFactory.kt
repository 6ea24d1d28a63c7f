package app.di2

import app.modules.WfModule
import common.Optional

/**
 * What the asset details screen registers under itself in App.dfEvents (app.init.handlers.SwitchSupplier's last
 * kind finds it): the root component and screen module its [WfComponent] is made in; [builder] starts one.
 */
class WfComponentFactory(val component: Any?, val module: Any?) {
    fun builder(): Builder = Builder(component, module)

    /** The values handed to the screen's component before it is built. */
    class Builder(var component: Any?, var module: Any?) {
        var provider: Optional<*>? = null
        var provider2: Optional<*>? = null
        var provider3: Optional<*>? = null
        var tag: String? = null
        var helper: WfModule? = null
    }
}
