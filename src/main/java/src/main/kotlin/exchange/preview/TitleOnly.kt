package exchange.preview

import app.adapter.AdapterItem

/**
 * An adapter row that carries only a title.
 */
class TitleOnly(
    val title: String
) : AdapterItem()
