package app.navigation

import com.google.android.material.button.MaterialButton
import io.noone.exchange.databinding.ScreenExchangeDetailsBinding

/** The exchange details screen's exchange button (its primary button), as ActionDispatcher kind 3 names it. */
val ScreenExchangeDetailsBinding.btnExchange: MaterialButton get() = primaryButton
