package app.di2

import app.modules.WfModule

/**
 * The asset details screen's component of the first commit (app.init.handlers.SwitchSupplier's last kind builds it
 * from the screen's registered builder): the root component and screen module it was made in, its [WfModule], and
 * the screen's market and network arguments ([provider], [provider3]; empty when not handed in).
 */
class WfComponent(
    val component: Any?,
    val module: Any?,
    val helper: WfModule?,
    val provider: Any?,
    val provider3: Any?,
)
