/*
 * Rate text; ApproximateRate shows its title and keeps an approximate flag.
 */
package app.exchange3

sealed class Rate(open val text: String) {
  class FixedRate(rate: String) : Rate(rate)
  class ApproximateRate(val title: String, val approximate: Boolean) : Rate(title)
}
