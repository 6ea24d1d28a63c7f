package io.noone.account_connect.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.connect.databinding.FragmentQualaTiaBinding
import app.media.hide
import app.media.show
import app.qualatia.ErrorFadeListener
import app.qualatia.HideErrorViewListener
import app.qualatia.OpenUrlClickListener
import app.ui.factory.BaseViewModelFragment
import kotlinx.coroutines.launch

/**
 * The account-connect screen (written for the build; the first commit names it from its listeners in app.qualatia):
 * a field for the code, the connect button (dimmed while the code is blank or a connect runs, its label replaced by
 * a progress while it runs), the error row that fades in and out (ErrorFadeListener, HideErrorViewListener) and the
 * help link (OpenUrlClickListener).
 */
class QualaTiaFragment : BaseViewModelFragment<QualaTiaViewModel, FragmentQualaTiaBinding>(QualaTiaViewModel::class) {

    /** Fades the error row in (start) and out (reverse). */
    val errorAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300L
            addUpdateListener(ErrorFadeListener(this@QualaTiaFragment))
        }
    }

    override fun layoutResId(): Int = io.noone.androidwallet.R.layout.fragment_quala_tia

    override fun createBindingFactory(): (View) -> FragmentQualaTiaBinding = FragmentQualaTiaBinding::bind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.address.value = s?.toString().orEmpty()
            }
        })
        b.btnConnect.setOnClickListener { viewModel.connect() }
        b.tvHelp.setOnClickListener(OpenUrlClickListener(this, b.tvHelp))
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.connecting2.collect { busy ->
                val bb = binding ?: return@collect
                if (busy) {
                    bb.pbProgress.show()
                    bb.label.text = ""
                } else {
                    bb.pbProgress.hide()
                    bb.label.text = getString(io.noone.androidwallet.R.string.account_connect_button)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.submitEnabled.collect { enabled ->
                val bb = binding ?: return@collect
                bb.btnConnect.isEnabled = enabled
                bb.btnConnect.alpha = if (enabled) 1.0f else 0.7f
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorVisible.collect { visible -> fadeError(visible) }
        }
    }

    private fun fadeError(visible: Boolean) {
        val b = binding ?: return
        if (visible) {
            val res = viewModel.errorText.value
            if (res != 0) b.tvError.setText(res)
            b.tvError.show()
        } else if (b.tvError.visibility != View.VISIBLE) {
            return
        }
        val animator = if (visible) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 300L
        animator.addUpdateListener(ErrorFadeListener(this))
        if (!visible) animator.addListener(HideErrorViewListener(this))
        animator.start()
    }
}
