package app.exchange

/**
 * The owner of SwitchFunction kind 4, which picks the rate type from a fee state's estimates when no
 * option is chosen yet; the step reads none of its members.
 */
class EstimateSelector
