package layouts

import android.view.LayoutInflater
import android.view.ViewGroup
import io.noone.androidwallet.databinding.FeeTotalBinding

/** The fee list's total row (FeeScreenFragment's LayoutLambdas(1)): FeeTotalBinding, bound by totals.TotalLambdas. */
class LayoutLambdas(@Suppress("UNUSED_PARAMETER") kind: Int) : (LayoutInflater, ViewGroup) -> Any {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): Any = FeeTotalBinding.inflate(inflater, parent, false)
}
