package at.tree

/** A cell writer as the TL-B codecs (cell.codec) name it: the build's TON cell builder. */
typealias CellBuilder = app.ton.data.CellBuilder

/** The codecs' builder of a new cell, [capacity] the bits it expects. */
typealias DefaultCellBuilder = app.ton.data.CellBuilder
