/*
 * Renders the receive screen's rows in a RecyclerView through three view holders. Each row's kind
 * gives its view type. onCreateViewHolder inflates and checks the layout for type 0 (QR code), 1
 * (icon) or 2 (ticker). Each holder's bind casts the row to the ReceiveItem subtype it expects and
 * fills its views. Taps go back to the ReceiveFragment, and list changes are diffed with
 * ReceiveDiffCallback before rows are rebound.
 */
package io.noone.androidwallet.ui.receive

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.zxing.EncodeHintType
import databinding.ReceiveIconBinding as BackupSheetBinding
import databinding.ReceiveQrBinding
import databinding.ReceiveTickerBinding
import display.dpToPx
import display.initDensity
import extensions.colorFor
import app.media.hide
import app.media.layoutInflater
import app.media.loadImageFromModel
import extensions.setVisible
import app.media.show
import extensions.styled
import io.noone.androidwallet.R
import io.noone.ui_components.ui.TextViewChainTextAndTikerWithEllipsize
import net.glxn.qrgen.android.QRCode
import app.receive.ReceiveFragment
import app.receive.ReceiveCopyClickListener

/**
 * ListAdapter keeps the current list; each submitList is diffed off the main thread through
 * AsyncDifferConfig before row updates are dispatched.
 */
class ReceiveAdapter(
    val listener: ReceiveFragment,
    context: Context
) : ListAdapter<ReceiveItem, ReceiveAdapter.ItemViewHolder>(
    AsyncDifferConfig.Builder(ReceiveDiffCallback()).build()
) {

    /**
     * Runs once when the adapter is built, before any view holder exists, so it precedes the
     * dpToPx call that sizes each QR code.
     */
    init {
        initDensity(context)
    }

    /**
     * onCreateViewHolder accepts only 0, 1 or 2, so any other kind value makes it throw
     * IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).kind.viewType

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Icon card: image and title
        if (viewType == 1) {
            val view = parent.layoutInflater.inflate(2131558806, parent, false)
            // id always holds the id of the latest lookup, so when a lookup returns null the
            // thrown exception names exactly the view that was missing.
            var id = 2131362382
            val image = ViewBindings.findChildViewById<ImageView>(view, id)
            if (image != null) {
                id = 2131363153
                val text = ViewBindings.findChildViewById<TextView>(view, id)
                if (text != null) {
                    // The cast throws ClassCastException if the inflated layout's root is not a
                    // ConstraintLayout.
                    val binding = BackupSheetBinding(view as ConstraintLayout, image, text, 1)
                    return IconViewHolder(binding, listener)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // QR code card: code image, address and label
        if (viewType == 0) {
            val view = parent.layoutInflater.inflate(2131558804, parent, false)
            var id = 2131362417
            val image = ViewBindings.findChildViewById<ImageView>(view, id)
            if (image != null) {
                id = 2131362875
                val text = ViewBindings.findChildViewById<TextView>(view, id)
                if (text != null) {
                    id = 2131362961
                    val label = ViewBindings.findChildViewById<TextView>(view, id)
                    if (label != null) {
                        id = 2131363150
                        // This view is only checked for presence and is not passed to the binding.
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            val binding = ReceiveQrBinding(image, text, label, view as ConstraintLayout)
                            return QrCodeViewHolder(binding, listener)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // Types 0 and 1 have already returned or thrown, so only 2 reaches the ticker branch.
        if (viewType != 2) {
            throw IllegalStateException()
        }
        // Ticker card: asset icons and chained ticker text
        val view = parent.layoutInflater.inflate(2131558805, parent, false)
        var id = 2131362314
        val icon = ViewBindings.findChildViewById<ImageView>(view, id)
        if (icon != null) {
            id = 2131362425
            // Checked for presence only; it is not kept in the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                id = 2131362442
                // The binding's title slot takes an ImageView; TickerViewHolder uses it for the
                // fee asset's image.
                val title = ViewBindings.findChildViewById<ImageView>(view, id)
                if (title != null) {
                    id = 2131363052
                    val ellipsize =
                        ViewBindings.findChildViewById<TextViewChainTextAndTikerWithEllipsize>(view, id)
                    if (ellipsize != null) {
                        val binding = ReceiveTickerBinding(view as ConstraintLayout, icon, title, ellipsize)
                        return TickerViewHolder(binding, listener)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    class IconViewHolder(
        private val binding: BackupSheetBinding,
        val listener: ReceiveFragment
    ) : ItemViewHolder(binding.root) {
        /** The screen the action card belongs to (app.home.ActionClickListener reads its model). */
        val fragment: ReceiveFragment get() = listener

        override fun bind(item: ReceiveItem) {
            // Rows reach this holder only when their kind's viewType is 1; any other subtype makes
            // this cast throw ClassCastException.
            val iconItem = item as ReceiveItem.Action
            binding.text.text = iconItem.fabTitle
            Glide.with(binding.image).load(iconItem.iconRes).into(binding.image)
            // The listener is replaced on every bind, so a recycled holder reports the row it
            // currently shows.
            binding.root.setOnClickListener { listener.onItemClick(item) }
        }
    }

    class TickerViewHolder(
        private val binding: ReceiveTickerBinding,
        private val listener: ReceiveFragment
    ) : ItemViewHolder(binding.root) {
        override fun bind(item: ReceiveItem) {
            val tickerItem = item as ReceiveItem.WalletInfo
            binding.icon.loadImageFromModel(tickerItem.iconUrls)
            val fee = tickerItem.feeAsset
            // A token shows its network's icon beside its own; a coin hides it.
            if (fee?.images != null) {
                binding.title.show()
                binding.title.loadImageFromModel(fee.images)
            } else {
                binding.title.hide()
            }
            binding.ellipsize.setTexts(tickerItem.name, tickerItem.subtitle, fee?.symbol)
            // Any tap on the card calls onAssetClick without passing the row.
            binding.root.setOnClickListener { listener.onAssetClick() }
        }
    }

    class QrCodeViewHolder(
        private val binding: ReceiveQrBinding,
        val listener: ReceiveFragment
    ) : ItemViewHolder(binding.root) {

        /**
         * Computed once per holder and reused on every bind, since the code's size does not depend
         * on the row.
         */
        private val qrSize = dpToPx(170f).toInt()

        override fun bind(item: ReceiveItem) {
            with((item as ReceiveItem.Address)) {
                binding.text.text = address

                // The copy listener gets both this holder and the Address row, and is reset on
                // each bind like the other click handlers.
                binding.text.setOnClickListener(ReceiveCopyClickListener(this@QrCodeViewHolder, item))

                // True only when the night bits equal UI_MODE_NIGHT_YES; NO or UNDEFINED both pick
                // the light colour.
                val isDark = (binding.root.context.resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK) ==
                        Configuration.UI_MODE_NIGHT_YES
                val builder = QRCode.from(
                    address
                )
                // Dark modules are white in night mode and black_800 otherwise, drawn on a
                // transparent background so the card colour shows through.
                builder.withColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        when (isDark) {
                            true -> R.color.white
                            false -> R.color.black_800
                        }
                    ),
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.transparent
                    )
                )
                // MARGIN 0 asks ZXing for no quiet zone; the bitmap is still cropped below.
                builder.withHint(EncodeHintType.MARGIN, 0)
                builder.withSize(qrSize, qrSize)
                val bitmap = builder.bitmap()

                // Crop the default padding around the code
                val pad = 4
                // Example: for a 340 px square bitmap the copy starts at (4, 4) and is 332 by 332
                // px; a side under 8 px gives a non-positive size and createBitmap throws.
                val newBitmap =
                    Bitmap.createBitmap(bitmap, pad, pad, bitmap.width - pad * 2, bitmap.height - pad * 2)

                val iv = binding.image
                Glide.with(iv)
                    .load(newBitmap)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(iv)

                // Hidden when the row has no note. A note without textPlaceHolder shows its plain
                // text. Otherwise styled gets that placeholder as the part, with colorAttr's
                // colour and bold taken from isAlert.
                binding.label.setVisible(note != null)
                note?.let {
                    binding.label.text = it.textPlaceHolder?.let { name ->
                        styled(
                            text = it.text,
                            part = name,
                            color = binding.root.context.colorFor(colors = it.colorAttr),
                            bold = it.isAlert
                        )
                    } ?: it.text
                }
            }
        }
    }

    /**
     * A common base lets the adapter bind any row through one type; each subclass casts the row to
     * the subtype it renders.
     */
    abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: ReceiveItem)
    }

}
