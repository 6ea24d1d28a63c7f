package app.limits

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import app.models.SetLimitsArgs
import app.ui.factory.BaseBottomSheetFragment
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.FragmentSetLimitsBinding
import io.noone.androidwallet.ui.settings.limits.limitsset.SetLimitsViewModel

/**
 * The daily send limit's editor over the limits screen (the first commit's wallet.addresses.WalletFunction kind 3 opens it
 * from the label's tap): the limit in the selected fiat currency, kept to two decimals (app.ui.factory.ViewBinder kind 2);
 * Confirm stores it (app.ui.LimitsClickListener kind 3), then the limit_set event is tracked and the editor closes
 * (app.rx.ViewModelAction kind 9); Close dismisses it (app.ui.PeriodClickListener kind 1).
 */
class SetLimitsDialogFragment : BaseBottomSheetFragment<SetLimitsViewModel, FragmentSetLimitsBinding>(SetLimitsViewModel::class) {

    override fun layoutResId(): Int = R.layout.fragment_set_limits

    override fun createBindingFactory(): (View) -> FragmentSetLimitsBinding = FragmentSetLimitsBinding::bind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.inputLayout.suffixText = requireArguments().getParcelable<SetLimitsArgs>(ARGS)?.currency
        binding.etLimit.doAfterTextChanged { text ->
            val value = text.toString()
            val list = value.split(".")
            // Keeps at most two digits after the point.
            val parsedDecimals = list.getOrNull(1)?.take(2)
            val outputFormat = parsedDecimals?.let { String.format("%s.%s", list[0], it) } ?: value
            if (value != outputFormat) {
                binding.etLimit.setText(outputFormat)
                binding.etLimit.setSelection(outputFormat.length)
            }
            viewModel.amount.value = outputFormat
            binding.btnConfirm.isEnabled = outputFormat.isNotBlank()
        }
        binding.btnConfirm.setOnClickListener(app.ui.LimitsClickListener(this, 3))
        binding.btnClose.setOnClickListener(app.ui.PeriodClickListener(this, 1))
        viewModel.limitsSaved.observe(viewLifecycleOwner) { dismiss() }
    }

    companion object Factory {
        private const val ARGS = "set_limits_args"

        fun newInstance(args: SetLimitsArgs): SetLimitsDialogFragment =
            SetLimitsDialogFragment().apply { arguments = bundleOf(ARGS to args) }
    }
}
