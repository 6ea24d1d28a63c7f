package app.staking

import app.source.StakingSource
import core.Message

/** Opens the staking screen for the selected asset (the wallet screen's STAKE click), from [source]. */
data class OpenStakingEvent(val source: StakingSource) : Message
