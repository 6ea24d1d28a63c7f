package addresses

import io.noone.androidwallet.App
import io.noone.androidwallet.ComponentManager

/** The components of the open screens, under the name the addresses screen reads. */
val App.Companion.componentStore: ComponentManager get() = componentManager
