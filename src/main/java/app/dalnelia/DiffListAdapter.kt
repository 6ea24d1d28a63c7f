/*
 * Balance list adapter that also exposes its click listener as itemListener.
 */
package app.dalnelia

class DiffListAdapter(diffCallback: ItemDiffCallback, listener: ItemClickListener) :
    BalanceListAdapter(diffCallback, listener) {
    val itemListener = listener
}
