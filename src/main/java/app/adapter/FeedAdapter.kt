/*
 * Renders a list of AdapterItem rows in a RecyclerView, choosing one of four row layouts for each
 * item. getItemViewType reads each item's action.kind, onCreateViewHolder inflates the binding
 * that matches that number, and onBindViewHolder hands the item to the holder. Each holder's bind
 * first applies that layout's margins, then fills its views only when the item is the model class
 * it expects. List changes go through ListAdapter with ItemDiffCallback, so rows are diffed. The
 * holders are inner classes because they share the adapter's margins and context, and they pass
 * the adapter itself to their click listeners.
 */
package app.adapter

import filter.FilterParameterType
import io.noone.androidwallet.R
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.hide
import app.media.highlightText
import app.media.invisible
import app.media.layoutInflater
import app.media.loadIconUrls
import app.media.loadImage
import app.media.resolveThemeAttr as resolveColor
import app.media.setMargins2 as setMargins
import app.media.show
import app.media.sizeOf
import app.adapter.FilterResetClickListener as ClickListener
import app.ui.binding.AssetRowBinding
import app.ui.binding.IconRowBinding
import io.noone.androidwallet.databinding.TextOnlyBinding
import io.noone.androidwallet.databinding.TwoTextsBinding
import filter.FilterCryptocurrencyRvModel
import filter.FilterParameterRvModel
import filter.FilterSubtitleRvModel
import filter.FilterTitleRvModel
import androidx.viewbinding.ViewBinding as a_2

/**
 * context is read at construction for dimensions, and again during binds for colors and strings.
 */
class FeedAdapter(
    val titleCallback: (Int) -> Unit,
    val assetCallback: () -> Unit,
    val footerCallback: (FilterParameterType) -> Unit,
    private val context: Context,
) : ListAdapter<AdapterItem, FeedAdapter.BaseViewHolder>(ItemDiffCallback()) {
    /**
     * The three margins are read once, as whole pixel offsets, and kept in vals, so they never
     * change for this adapter.
     */
    private val itemMargin = context.resources.getDimensionPixelOffset(R.dimen.small_two)
    private val horizontalMargin = context.resources.getDimensionPixelOffset(R.dimen.extra_small)
    private val verticalMargin = context.resources.getDimensionPixelOffset(R.dimen.extra_small_two)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val feedItem = getItem(position)
        holder.bind(feedItem)
    }

    /**
     * The numbers 1 to 4 must equal the kind values that getItemViewType returns. Any other kind
     * throws IllegalAccessError as soon as a row of that kind is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // view types match the kinds returned by getItemViewType
        return when (viewType) {
            4 -> {
                AssetViewHolder(
                    AssetRowBinding.inflate(
                        parent.layoutInflater,
                        parent,
                        false,
                    ),
                )
            }

            2 -> {
                HeaderViewHolder(
                    TextOnlyBinding.inflate(parent.layoutInflater, parent, false),
                )
            }

            1 -> {
                NoticeViewHolder(
                    TwoTextsBinding.inflate(parent.layoutInflater, parent, false),
                )
            }

            3 -> {
                IconViewHolder(IconRowBinding.inflate(parent.layoutInflater, parent, false))
            }

            else -> throw IllegalAccessError("uncorrected recycler view type")
        }
    }

    /**
     * The layout follows the item's action, so two model classes that share an action kind get the
     * same holder. The holder then skips the class it does not recognize.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).action.kind

    /**
     * Only these four bindings get margins, and any other binding is left as it is. All four pass
     * horizontalMargin in the first and third places. Icon and asset rows pass verticalMargin
     * second and 0 last. Headers pass itemMargin second. Two-text rows pass 0 second and
     * verticalMargin last.
     */
    private fun applyMargins(viewBinding: a_2) {
        when (viewBinding) {
            is IconRowBinding -> {
                viewBinding.root.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0)
            }

            is TextOnlyBinding -> {
                viewBinding.root.setMargins(horizontalMargin, itemMargin, horizontalMargin, 0)
            }

            is TwoTextsBinding -> {
                viewBinding.root.setMargins(horizontalMargin, 0, horizontalMargin, verticalMargin)
            }

            is AssetRowBinding -> {
                viewBinding.root.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0)
            }
        }
    }

    /**
     * Its bind does nothing, so a holder that does not override it leaves its row unbound. Each
     * holder here overrides it.
     */
    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(feedItem: AdapterItem) {
        }
    }

    inner class HeaderViewHolder(private val binding: TextOnlyBinding) : BaseViewHolder(binding.root) {
        override fun bind(feedItem: AdapterItem) {
            // Margins are set before the type check, so a row gets them even when the item is not
            // a FilterSubtitleRvModel. In that case the title keeps whatever text it had before.
            applyMargins(binding)

            when (feedItem) {
                is FilterSubtitleRvModel -> binding.title.text = feedItem.text
                else -> return
            }
        }
    }

    inner class AssetViewHolder(private val binding: AssetRowBinding) : BaseViewHolder(binding.root) {
        override fun bind(feedItem: AdapterItem) {
            applyMargins(binding)

            when (feedItem) {
                is FilterCryptocurrencyRvModel -> {
                    // With a non-blank description, the title is walletName, a space and the
                    // description, and highlightText gets the description with the theme's
                    // textColorSecondary. For example, "Main" and "BTC" give "Main BTC". A blank
                    // description such as "  " shows walletName alone.
                    binding.title.text =
                        if (feedItem.description.isNotBlank()) {
                            (feedItem.walletName + " " + feedItem.description).highlightText(
                                feedItem.description,
                                context.resolveColor(android.R.attr.textColorSecondary),
                            )
                        } else {
                            feedItem.walletName
                        }
                    // Both the light and the dark icon URL are passed with no fallback URL, so
                    // loadIconUrls makes the choice between them.
                    loadIconUrls(
                        fallbackPlaceholder = 28,
                        view = binding.icon,
                        fallbackUrl = null,
                        iconLightUrl = feedItem.iconLightUrl,
                        iconDarkUrl = feedItem.iconDarkUrl,
                        addHolder = false,
                    )

                    // Both branches set the background and the check icon, so a recycled row never
                    // keeps the previous item's selection look.
                    if (feedItem.isSelected) {
                        binding.root.setBackgroundResource(R.drawable.shr_cycle_spinner_three)
                        binding.selectedIcon.show()
                    } else {
                        binding.root.setBackgroundResource(R.drawable.shr_cycle_spinner_four)
                        binding.selectedIcon.invisible()
                    }

                    // The extra icon is shown and loaded only when the model has a URL, and
                    // otherwise hide() is called. One branch runs on every bind, so the icon's
                    // state always follows the current item.
                    binding.additionalIcon.apply {
                        if (feedItem.additionalIcon != null) {
                            show()
                            loadImage(
                                view = binding.additionalIcon,
                                imageUrl = feedItem.additionalIcon!!,
                                fallbackPlaceholder = sizeOf(1),
                                placeholderColor = binding.root.context.resolveColor(2130968790),
                            )
                        } else {
                            hide()
                        }
                    }

                    // A new listener is built on every bind, so it holds the current item and not
                    // the one the recycled view showed before.
                    binding.root.setOnClickListener(
                        ActionClickListener(this@FeedAdapter, feedItem),
                    )
                }

                else -> return
            }
        }
    }

    inner class IconViewHolder(private val binding: IconRowBinding) : BaseViewHolder(binding.root) {
        override fun bind(feedItem: AdapterItem) {
            applyMargins(binding)

            when (feedItem) {
                is FilterParameterRvModel -> {
                    // icon is used directly as a drawable resource id, and parameterList goes to
                    // the subtitle as it is. The click listener is rebuilt with this item on every
                    // bind.
                    binding.icon.setImageResource(feedItem.icon)
                    binding.title.text = feedItem.title
                    binding.subtitle.text = feedItem.parameterList
                    binding.root.setOnClickListener(
                        SecondaryClickListener(this@FeedAdapter, feedItem),
                    )
                }

                else -> return
            }
        }
    }

    /**
     * This holder has no else branch, so an item that is not a FilterTitleRvModel gets only the
     * margins.
     */
    inner class NoticeViewHolder(private val binding: TwoTextsBinding) : BaseViewHolder(binding.root) {
        override fun bind(feedItem: AdapterItem) {
            applyMargins(binding)

            when (feedItem) {
                is FilterTitleRvModel -> {
                    binding.apply {
                        // The title is visible only when filterCounter is non-empty. The subtitle
                        // below is set in both cases.
                        if (feedItem.filterCounter.isEmpty()) {
                            title.hide()
                        } else {
                            title.show()
                        }

                        // The attribute is resolved through the row's own theme with references
                        // followed. Its data field is what highlightText receives below.
                        val typedValue = TypedValue()
                        binding.root.context.theme.resolveAttribute(android.R.attr.textColorSecondary, typedValue, true)
                        // The string resource is formatted with filterCounter as its argument, and
                        // the same counter text is then passed to highlightText. An empty counter
                        // still formats and sets the subtitle.
                        subtitle.text =
                            context.getString(R.string.shr_cycle_s).format(feedItem.filterCounter).highlightText(
                                feedItem.filterCounter,
                                typedValue.data,
                            )

                        binding.title.setOnClickListener(
                            ClickListener(this@FeedAdapter, 1),
                        )
                    }
                }
            }
        }
    }
}
