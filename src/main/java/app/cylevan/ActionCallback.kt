/*
 * Turns one emitted value into a UI or analytics action, with classId choosing the action. Index 0
 * sets a MaterialButton's enabled flag. Index 1 rebuilds a RalsaTecFragment's word chips from a
 * list of strings. Any other index logs the value through ReceiveCryptoTracker. The receiver and
 * the value are cast per index, so a mismatched classId, receiver or value type throws
 * ClassCastException.
 */
package app.cylevan

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import app.analytics.AnalyticsParams
import app.analytics.ReceiveCryptoTracker
import app.ralsatec.RalsaTecFragment
import app.media.dipToPx as dpToPx
import app.media.styleRes
import app.media.themeTextColor
import io.noone.androidwallet.R

internal class ActionCallback(
    val classId: Int,
    val receiver: Any,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> with(receiver as MaterialButton) {
                isEnabled = p1 as Boolean
            }
            1 -> with(receiver as RalsaTecFragment) {
                val mnemonicList: List<String> = p1 as List<String>
                // Clearing first makes each emission replace the chips instead of appending to
                // them, and an empty list leaves the flexbox empty.
                binding.flexboxWords.removeAllViews()
                for (word in mnemonicList) {
                    binding.flexboxWords.addView(TextView(requireContext()).apply {
                        setBackgroundResource(R.drawable.bg_chips_shadow)
                        themeTextColor(R.attr.colorOnPrimary, this)
                        styleRes(R.attr.textAppearanceLabelSmall)
                        // Each dp value is converted to pixels and truncated by toInt, giving 10dp
                        // of horizontal and 4dp of vertical padding inside each chip.
                        setPadding(
                            10f.dpToPx().toInt(),
                            4f.dpToPx().toInt(),
                            10f.dpToPx().toInt(),
                            4f.dpToPx().toInt()
                        )
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            // The 5dp side margins leave about 10dp between neighbouring chips.
                            setMargins(5f.dpToPx().toInt(), 0, 5f.dpToPx().toInt(), 0)
                        }
                        text = word
                        // The listener is bound to the fragment with index 5, not to the chip
                        // view, so every chip shares the same handler.
                        setOnClickListener(UiClickListener(this@with, 5))
                    })
                }
            }
            else -> (receiver as ReceiveCryptoTracker).logChooseCrypto(p1 as AnalyticsParams)
        }
    }
}
