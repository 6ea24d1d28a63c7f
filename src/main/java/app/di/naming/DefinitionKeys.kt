/*
 * Gives Koin string qualifiers through one object that delegates to Koin's named.
 */
package app.di.naming

import org.koin.core.qualifier.StringQualifier

object DefinitionKeys {
    /** Koin's string qualifier [name]. */
    fun named(name: String): StringQualifier = org.koin.core.qualifier.named(name)
}
