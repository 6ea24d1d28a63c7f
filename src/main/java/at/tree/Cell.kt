package at.tree

/** A cell as the TL-B codecs (cell.codec) name it: the build's TON cell. */
typealias Cell = app.ton.data.TonCell
