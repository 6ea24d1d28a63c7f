package app.jalveno.preview

import app.swap.items.SwapHeaderMapper
import fee.format.FiatFeeFormatter
import jalverex.CardanoTokenJalveRex
import javax.inject.Provider
import resources.ResourcesRepository

/**
 * Makes the swap details' fee preview (app.jalveno.fee.JalvenoFeeFactory): a new one on every get, from what each
 * provider gives.
 */
class FeePreviewerFactory(
    private val feeFormatter: Provider<out FiatFeeFormatter>,
    private val headerMapper: Provider<out SwapHeaderMapper>,
    private val resources: Provider<out ResourcesRepository>,
) : Provider<CardanoTokenJalveRex> {
    override fun get(): CardanoTokenJalveRex = CardanoTokenJalveRex(feeFormatter.get(), headerMapper.get(), resources.get())
}
