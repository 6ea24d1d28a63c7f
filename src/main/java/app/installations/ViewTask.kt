/*
 * Dispatches one of four small jobs on target according to type. Type 0 starts a
 * registration-or-refresh pass on FirebaseInstallations, and type 1 and the fallback adjust view
 * padding on two screens. Type 2 persists a snapshot of changed user metadata keys. Only type 2
 * touches state shared across threads: it takes the MetadataMap's monitor and then the key set's,
 * and writes to the file store outside both.
 */
package app.installations

import com.google.firebase.installations.FirebaseInstallations
import android.view.ViewGroup
import cryptochoose.ChooseCryptoScreen
import io.noone.androidwallet.databinding.WalletsBinding as ChooseCryptoBinding
import fiat.selector.FiatSelectorFragment
import io.noone.brarenia.databinding.ScreenBrareNiaBinding as FiatSelectorBinding
import crashlytics.metadata.UserMetadata
import java.util.Collections
import java.util.HashMap
import androidx.core.view.WindowInsetsCompat

class ViewTask(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as FirebaseInstallations).doRegistrationOrRefresh(false)

            1 -> {
                val chooseCryptoScreen = target as ChooseCryptoScreen
                val binding = (chooseCryptoScreen.binding!! as ChooseCryptoBinding).list
                // The list's bottom padding is the panel height plus its bottom margin (0 when the
                // layout params are not margin params) plus the divider value, e.g. 120 + 16 + 8 =
                // 144 px.
                val overlayHeight =
                    (chooseCryptoScreen.binding!! as ChooseCryptoBinding).bottomPanel.measuredHeight + (((chooseCryptoScreen.binding!! as ChooseCryptoBinding).bottomPanel.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                val paddingBottom =
                    overlayHeight + (chooseCryptoScreen.dividerDecorator.value as Number).toInt()

                binding.setPadding(
                    binding.paddingLeft,
                    binding.paddingTop,
                    binding.paddingRight,
                    paddingBottom
                )
            }

            2 -> {
                val metadataMap = target as UserMetadata.MetadataMap
                // pendingTask is cleared before the snapshot is read.
                metadataMap.pendingTask.set(null)

                var finalData: Map<String, String>? = null
                synchronized(metadataMap) {
                    // The mark on entries flags unsaved changes. When it is not set, finalData
                    // stays null and nothing is written.
                    if (metadataMap.entries.isMarked) {
                        val currentData = metadataMap.entries.reference

                        synchronized(currentData) {
                            // An unmodifiable copy is taken under the key set's own monitor, so
                            // later edits to currentData do not change what gets written.
                            finalData = Collections.unmodifiableMap(HashMap(currentData.getKeys()))
                        }

                        // The mark is reset while keeping the same reference, still under the map
                        // monitor, so the next change must set it again before another write.
                        metadataMap.entries.set(metadataMap.entries.reference, false)
                    }
                }

                // writeKeys runs outside both monitors, using the owner's session id and the map's
                // isInternal flag.
                finalData?.let { data ->
                    metadataMap.owner.fileStore.writeKeys(
                        metadataMap.owner.sessionId,
                        data,
                        metadataMap.isInternal
                    )
                }
            }

            else -> {
                val fiatSelectorFragment = target as FiatSelectorFragment
                // Only the top padding is replaced, by the top of the insets from getInsets(1);
                // left, right and bottom are kept from the toolbar root.
                val statusBarInsets =
                    WindowInsetsCompat.toWindowInsetsCompat(fiatSelectorFragment.requireView().rootWindowInsets).getInsets(1)
                val binding = (fiatSelectorFragment.binding!! as FiatSelectorBinding).toolbar

                val paddingLeft = binding.root.paddingLeft
                val paddingTop = statusBarInsets.top
                val paddingRight = binding.root.paddingRight
                val paddingBottom = binding.root.paddingBottom

                binding.root.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }

        }
    }
}
