package app.exchange3

/** The state a swap processing screen's loader row shows (ProcessingLoaderRvModel, built by app.swap.items.SwapStateMapperBase): paying, paid, or failed. */
enum class FeeCallback { LOADING, SUCCESS, FAIL }
