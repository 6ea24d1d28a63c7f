package service

import ui.BuyInput

/** Starts the purchase the buy form holds (app.swap2.SwapViewModel's buy click, clicks.ClickHandler kind 4). */
fun interface SwapService {
    fun buy(input: BuyInput)
}
