package deals

/** The sort entries offered over the deals list, each switched on or off (app.erc20.send.PipelineStep kind 4 flips one). */
class DealsSortParameters(var sorting: List<SortEntry>) {

    /** One way to sort the deals and whether it is chosen. */
    data class SortEntry(val name: String, val isSelected: Boolean) {
        fun copyWithSelection(selected: Boolean): SortEntry = copy(isSelected = selected)
    }
}
