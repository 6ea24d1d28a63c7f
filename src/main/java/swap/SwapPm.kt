package swap

/** The presentation model of the swap screen (swap.SwapFragment); swapdi.SwapPmFactory makes it, nothing reads it yet. */
class SwapPm
