package app.backup.screen

import app.exchange3.DexAdditionalModel
import app.exchange3.Input

/** The DEX model's amount as an input state (MappingFunction kind 2, the DEX details' reload filter: a quote is loaded for a positive amount). */
val DexAdditionalModel.input: Input get() = if (amount.signum() > 0) Input.Loaded(amount) else Input.Empty
