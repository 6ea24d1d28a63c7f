@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util6

import org.koin.core.module.Module

/** Whether the module's singletons are made when Koin starts (Koin's createdAtStart flag). */
val Module.createdAtStart: Boolean
    get() = _createdAtStart
