package app.asset2

import android.content.DialogInterface

/** The asset screen's full-screen loader was dismissed: the screen forgets it, so the next show makes a fresh one. */
class LoaderDismissListener(private val screen: AssetScreen) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        screen.loadingDialog = null
    }
}
