package app.transaction3

/** Whether an EVM network is a chain of its own (L1) or a rollup (L2) that also pays a data fee on layer 1. */
enum class FeeLayer {
    L1,
    L2,
}
