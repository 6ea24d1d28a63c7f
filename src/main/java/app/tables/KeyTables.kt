/*
 * Exposes a lazily built, untyped value that KeyTablesInitializer produces through Lazies.
 */
package app.tables

import app.meta.Lazies

object KeyTables {

    val tables: Lazy<Any> = Lazies.createLazy(KeyTablesInitializer)
}
