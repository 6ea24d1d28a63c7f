/*
 * Shows a dialog with a title and description taken from its arguments, plus a close button that
 * dismisses it. The presenter binds nothing, so all content is set directly on the view binding.
 */
package infodialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.base.ViewBindingFragment
import io.noone.exchange.R
import io.noone.exchange.databinding.DialogInfoBinding

/**
 * Dialog showing the title and description passed in its arguments.
 */
class InfoDialogFragment : ViewBindingFragment<InfoDialogPresenter, DialogInfoBinding>(R.layout.dialog_info) {

    /**
     * The argument keys written here must match the ones read in onViewCreated.
     */
    companion object {
        /** The dialog of [title] and [description] (an exchange details row's question, app.exchange3.InfoDataModel). */
        fun newInstance(title: String?, description: String) =
            InfoDialogFragment().apply { arguments = bundleOf("info_title" to title, "info_description" to description) }
    }

    override fun providePresentationModel(): InfoDialogPresenter = InfoDialogPresenter()

    override fun getTheme(): Int = R.style.AppTheme_Dialog_ChangeSelectedTxVoucher

    override fun createBindingFactory(): (View) -> DialogInfoBinding = DialogInfoBinding::bind

    /**
     * Nothing to bind, because the dialog has no reactive state.
     */
    override fun bindPresenter(pm: InfoDialogPresenter) {

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // A fragment created without newInstance has no arguments, and requireArguments then
        // throws. A null title is read back as null, which leaves the title text empty.
        binding!!
            .tvTitle
            .text =
            requireArguments().getString("info_title")
        binding!!
            .tvDescription
            .text =
            requireArguments().getString("info_description")
        binding!!
            .ivClose
            .setOnClickListener { dismiss() }
    }
}
