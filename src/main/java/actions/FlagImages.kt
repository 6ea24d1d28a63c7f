package actions

import io.noone.androidwallet.R

// Bundled currency flags of the buy screen (BuyFragment registers them for the flag URLs):
// each gives its flag's drawable; the number is the variant the screen asks for.
class UsdFlagImage(val variant: Int = 0) : () -> Int {
    override fun invoke(): Int = R.drawable.ic_buy_option_20
}

class AudFlagImage(val variant: Int = 0) : () -> Int {
    override fun invoke(): Int = R.drawable.ic_buy_option_2
}

class BgnFlagImage(val variant: Int = 0) : () -> Int {
    override fun invoke(): Int = R.drawable.ic_buy_option_3
}

class DkkFlagImage(val variant: Int = 0) : () -> Int {
    override fun invoke(): Int = R.drawable.default_token_logo
}

