/*
 * Routes a click by kind: backup action, CRYPTO currency selection, a plain lambda (built by the
 * one-argument constructor), or dismissing a NorroNexDialog.
 */
package app.backup.screen

import app.args.NorroNexDialog
import app.currency.CurrencyType
import calviLio.SelectCurrencyViewHolder

class ClickHandler(
    val target: Any?,
    val kind: Int,
    ):android.view.View.OnClickListener{
        constructor(block: () -> Unit):this(block,2)

        override fun onClick(v: android.view.View?) {

    when(kind){
        0-> (target as BackupFragment).viewModel.onBackupAction()
        1->(target as SelectCurrencyViewHolder).onBrareNiaClickListener.invoke(
                CurrencyType.CRYPTO)

        2-> (target as ()->Unit).invoke()
        else->(target as NorroNexDialog).apply {
            // The dismiss callback gets null and runs before the dialog is dismissed.
            dismissCallback?.invoke(null)
            dismiss()
        }
    }
}
}
