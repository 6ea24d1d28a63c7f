package predicate

import androidx.recyclerview.widget.l_2

class WalletDiffCallback : l_2.e_2<Predicate2>() {

    /**
     * Reports whether the two items have the same content, which decides if a row is rebound.
     */
    override fun a(oldItem: Predicate2, newItem: Predicate2): Boolean {
        return oldItem.hasSameContent(newItem)
    }

    /**
     * Two items count as the same only when getOutcome returns the same instance, because ===
     * checks identity and not equality.
     */
    override fun b(oldItem: Predicate2, newItem: Predicate2): Boolean {
        return oldItem.getOutcome() === newItem.getOutcome()
    }
}
