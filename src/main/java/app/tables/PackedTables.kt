/*
 * Lazily builds an EvmDataGateway and fills its lookup tables from the byte arrays held by
 * KeyTables. Reading tables.value runs the initializer, which forces KeyTables first and then
 * copies three values into each of 8 points in 32 tables.
 */
package app.tables

import app.meta.Lazies

object PackedTables {

    val tables: Lazy<EvmDataGateway> = Lazies.createLazy(PackedTablesInitializer)

    private object PackedTablesInitializer : () -> EvmDataGateway {
        override fun invoke(): EvmDataGateway {
            // The arrays are read at index i * 8 + j, so at least 256 are needed; for example,
            // table 2, point 3 reads array 19.
            val params = KeyTables.tables.value as Array<ByteArray>
            return EvmDataGateway(0).apply {
                for (i in 0 until 32) {
                    for (j in 0 until 8) {
                        val gg = lookupTables[i].points[j]
                        // Each packed entry holds the point's three values at offsets 0, 32 and 64.
                        val g1g1 = params[i * 8 + j]
                        gg.yPlusX.loadFrom(0, g1g1)
                        gg.yMinusX.loadFrom(32, g1g1)
                        gg.xy2d.loadFrom(64, g1g1)
                    }
                }
            }
        }
    }
}
