// Stand-in for Firebase Crashlytics' rollout-assignment model (Crashlytics is not served by any registry), under the obfuscated name the first commit imports.
package j6

/** A rollout's variant as app.exchange.RolloutConfigParser reads it from the rollout JSON: the rollout and the variant picked in it. */
class x_2(@JvmField val rolloutId: String, @JvmField val variantId: String)
