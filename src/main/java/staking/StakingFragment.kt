package staking

import androidx.fragment.app.Fragment

/**
 * The screen of staking in its presentation-model form: app.di2.StakingMembersInjector sets its model.
 * No line of the first commit opens it.
 */
class StakingFragment : Fragment() {
    @JvmField
    var pm: StakingPm? = null
}
