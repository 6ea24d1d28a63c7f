package results

/** Receives the result of the Google One Tap sign-in activity (app.cardano.TxUtxoMerger's sign-in role). */
fun interface ResultListener {
    fun onSignInResult(completedTask: Any?)
}
