package cell

import app.ton.data.TonCell

/** A cell writer as app.ton2.DictionaryCellWriter names it: the build's TON cell builder. */
typealias CellBuilder = app.ton.data.CellBuilder

/** The cell with no data and no references. */
val EmptyCell: TonCell = TonCell(BooleanArray(0), emptyList())
