package graphics

import io.noone.androidwallet.R

// Bundled currency flags of the buy screen (BuyFragment registers them for the flag URLs):
// each gives its flag's drawable; the number is the variant the screen asks for.
class CadFlagImage(val variant: Int = 0) : () -> Int {
    override fun invoke(): Int = R.drawable.ic_buy_option_5
}

class ChfFlagImage(val variant: Int = 0) : () -> Int {
    override fun invoke(): Int = R.drawable.ic_buy_option_6
}

class CzkFlagImage(val variant: Int = 0) : () -> Int {
    override fun invoke(): Int = R.drawable.ic_buy_option_7
}

