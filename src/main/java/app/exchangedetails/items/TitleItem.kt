/*
 * List item that carries only a title string for display.
 */
package app.exchangedetails.items

import app.listitems.BaseItem

class TitleItem(
    val title: String
) : BaseItem()
