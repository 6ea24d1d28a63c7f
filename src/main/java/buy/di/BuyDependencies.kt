package buy.di

import buy.settings.BuyEnvironment
import config.ConfigurationScreen
import io.noone.buy.di.deps.BuyFeatureDeps
import parser.AddressParser

/** What the buy feature is handed for one buy flow: the wallet id parser, the buy environment and where the flow was opened from. */
class BuyDependencies(
    val addressParser: AddressParser,
    val environment: BuyEnvironment,
    val configuration: ConfigurationScreen,
) : BuyFeatureDeps
