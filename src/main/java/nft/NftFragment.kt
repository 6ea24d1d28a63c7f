package nft

import androidx.fragment.app.Fragment

/**
 * The screen of the NFT list in its presentation-model form: app.di2.NftMembersInjector sets its model.
 * No line of the first commit opens it.
 */
class NftFragment : Fragment() {
    @JvmField
    var pm: NftPm? = null
}
