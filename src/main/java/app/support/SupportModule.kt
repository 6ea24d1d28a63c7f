package app.support

import menu.MenuCategory as SupportTopic

/** What the support screen's component provides from its arguments (app.jalveno.ComponentSupplier). */
class SupportModule(
    val title: String,
    val topic: SupportTopic,
    val isReadOnly: Boolean
)
