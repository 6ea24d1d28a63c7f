package app.currency

/** [code], else [unknown] when there is none (app.media.DeferredAnimationBuilder kind 1: the fiat list's selected code, "-1" for none). */
fun getKnownCurrency(code: String?, unknown: String): String = code ?: unknown
