package app.swap2

/** The Buy screen over the calviLio form (BuyFragment): it injects its model and sends the back press to it. */
interface BuyView {
    fun inject()

    fun onBackPressed()
}
