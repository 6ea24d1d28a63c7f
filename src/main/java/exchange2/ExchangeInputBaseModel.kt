/*
 * Binds one exchange amount-input row from an ExchangeScreenModel. The input's ExchangeInputState
 * picks which of the edit text, the pulsing curtain and the Lottie loader shows. The
 * ExchangeMessage picks the text, colour and tap action under the field. The SelectableItem fills
 * the swap selector. bind detaches the edit text's editor and focus listeners before anything
 * else, so a subclass must reattach them after super.bind, as ExchangeInputBindModel does; unbind
 * stops both pulses and the loader.
 */
package exchange2

import io.noone.androidwallet.R
import bindings.ExchangeInputBinding
import app.binding.EpoxyBaseModel
import exchangemodel.ExchangeScreenModel
import app.exchange3.ExchangeInputState
import app.exchange3.ExchangeMessage
import app.exchange3.PasteAction
import app.exchange3.SelectableItem
import app.exchange3.SelectorType
import viewext.GONE
import viewext.INVISIBLE
import viewext.highlightPart
import viewext.loadUrl
import viewext.setTextColorAttr
import viewext.show
import viewext.themeColor

abstract class ExchangeInputBaseModel : EpoxyBaseModel<ExchangeInputHolder>(R.layout.exchange_input) {

    /**
     * Must be assigned before bind; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: ExchangeScreenModel
    /**
     * The selector kind handed to onStateChanged when the swap row is tapped; while it is null,
     * taps do nothing.
     */
    @JvmField var state: SelectorType? = null
    @JvmField var text: String = ""

    var onStateChanged: (SelectorType.() -> Unit)? = null

    /** The swap selector's tap as app.walletdetails.ClickListener runs it: [onStateChanged] with the selector's [type]. */
    val onBrareNiaClickListener: (SelectorType?) -> Unit get() = { selector -> selector?.let { onStateChanged?.invoke(it) } }

    /** The selector the row shows ([state]). */
    val type: SelectorType? get() = state
    var onTextChanged: (String.() -> Unit)? = null
    /**
     * Called by ImeDoneListener for an IME_NULL editor action, so it must be set before the user
     * can submit or that call throws UninitializedPropertyAccessException.
     */
    lateinit var onImeDoneClickListener: () -> Unit
    var onActionClick: (PasteAction.() -> Unit)? = null

    /**
     * Separate animators for the input curtain and the message container, so starting or
     * cancelling one pulse leaves the other alone; each keeps only its latest AnimatorSet.
     */
    private val inputCurtainAnimator = InputCurtainAnimator()
    private val trailingAnimator = InputCurtainAnimator()

    override fun bind(holder: ExchangeInputHolder) {
        (holder.binding as ExchangeInputBinding).apply {
            editText.setResizableHint(model.hint)

            // Listeners are removed before any text or focus change below, so setText, clearFocus
            // and requestFocus during bind fire no editor or focus callback left from an earlier
            // bind.
            editText.setOnEditorActionListener(null)
            editText.onFocusChangeListener = null

            caption.text = text

            // This local shadows the SelectorType field also named state: in the branches it means
            // model.state, and the swap click handlers reach the field through
            // this@ExchangeInputBaseModel.
            val state = model.state
            val inputCurtain = viewInputCurtain
            // run makes the Lottie loader the receiver, so cancelAnimation and playAnimation act
            // on it, and return@run leaves only this block; the message and swap sections below
            // still bind.
            loader.run {
                if (state is ExchangeInputState.Available) {
                    inputCurtainAnimator.cancelFade(inputCurtain)
                    // Every branch except Pending stops the loader before hiding it; Pending
                    // plays it instead.
                    cancelAnimation()
                    GONE(inputCurtain)
                    GONE(loader)
                    show(editText)
                    editText.isEnabled = true
                    // Keep what the user typed unless a hard update is requested; never write a blank input
                    if (!state.hardUpdate && !editText.text.isNullOrBlank() || state.input.isBlank()) return@run
                    // Focus is dropped around the write and requested again only if the field had
                    // it, so the field ends with the focus it started with.
                    val hasFocus = editText.hasFocus()
                    if (hasFocus) editText.clearFocus()
                    editText.setText(state.input)
                    editText.setSelection(editText.length())
                    if (hasFocus) editText.requestFocus()
                } else if (state is ExchangeInputState.Idle) {
                    inputCurtainAnimator.cancelFade(inputCurtain)
                    cancelAnimation()
                    GONE(inputCurtain)
                    GONE(loader)
                    show(editText)
                    editText.isEnabled = false
                } else if (state is ExchangeInputState.Unavailable) {
                    inputCurtainAnimator.cancelFade(inputCurtain)
                    cancelAnimation()
                    GONE(inputCurtain)
                    GONE(loader)
                    show(editText)
                    // Unlike Idle, Unavailable also wipes whatever was typed.
                    editText.setText("")
                    editText.isEnabled = false
                } else if (state is ExchangeInputState.ImmutableValue) {
                    inputCurtainAnimator.cancelFade(inputCurtain)
                    cancelAnimation()
                    GONE(inputCurtain)
                    GONE(loader)
                    show(editText)
                    editText.isEnabled = false
                    // ImmutableValue writes its input on every bind, with none of the checks the
                    // Available branch applies.
                    editText.setText(state.input)
                } else if (state is ExchangeInputState.Disabled) {
                    // Disabled is the only input state that shows the curtain and starts its
                    // endless pulse.
                    inputCurtainAnimator.fadeInChildren(inputCurtain)
                    cancelAnimation()
                    GONE(loader)
                    show(inputCurtain)
                    INVISIBLE(editText)
                    editText.isEnabled = false
                } else if (state is ExchangeInputState.Pending) {
                    inputCurtainAnimator.cancelFade(inputCurtain)
                    // Pending is the only state that plays the loader; the field is hidden with
                    // INVISIBLE, not GONE.
                    playAnimation()
                    show(loader)
                    GONE(inputCurtain)
                    INVISIBLE(editText)
                    editText.isEnabled = false
                } else {
                    // Reached only by an ExchangeInputState outside the six kinds handled above.
                    throw NoWhenBranchMatchedException()
                }
            }

            // The previous bind's click handler is removed first; EmptyMessage and HiddenMessage
            // set none, so their message stays without one.
            message.setOnClickListener(null)
            val details = model.details
            val messageContainer = messageContainer
            when (details) {
                is ExchangeMessage.Data -> {
                    show(message)
                    GONE(messageContainer)
                    trailingAnimator.cancelFade(messageContainer)
                    // With a non-blank underlinePart, that part of the title is highlighted in the
                    // neutral theme colour; otherwise the plain title is shown.
                    if (details.underlinePart.isNotBlank()) {
                        val color = root.context.themeColor(R.attr.neutral)
                        message.text = details.title.highlightPart(details.underlinePart, color, true, false)
                    } else {
                        message.text = details.title
                    }
                    message.setTextColorAttr(R.attr.neutral)
                    // The tap sends this message's PasteAction to onActionClick; nothing happens
                    // while onActionClick is null.
                    message.setOnClickListener {
                        onActionClick?.invoke(details.action)
                    }
                }

                is ExchangeMessage.Warning -> {
                    // Same handling as Data, but both the highlight and the text use the error
                    // colour.
                    show(message)
                    GONE(messageContainer)
                    trailingAnimator.cancelFade(messageContainer)
                    if (details.underlinePart.isNotBlank()) {
                        val color = root.context.themeColor(R.attr.error)
                        message.text = details.title.highlightPart(details.underlinePart, color, true, false)
                    } else {
                        message.text = details.title
                    }
                    message.setTextColorAttr(R.attr.error)
                    message.setOnClickListener {
                        onActionClick?.invoke(details.action)
                    }
                }

                is ExchangeMessage.EmptyMessage -> {
                    // The message is blanked and hidden with INVISIBLE, and any container pulse
                    // from an earlier HiddenMessage bind is stopped.
                    INVISIBLE(message)
                    GONE(messageContainer)
                    trailingAnimator.cancelFade(messageContainer)
                    message.text = ""
                    message.setTextColorAttr(R.attr.neutral)
                }

                is ExchangeMessage.HiddenMessage -> {
                    INVISIBLE(message)
                    message.text = ""
                    show(messageContainer)
                    trailingAnimator.fadeInChildren(messageContainer)
                }
            }

            swap.apply {
                val item = model.swapItem
                val title = title
                val additionalImage = additionalImage
                val icon = icon
                val image = image
                val root = root
                when (item) {
                    is SelectableItem.Data -> {
                        // Data and NotSelected enable the row; a tap passes the model's
                        // SelectorType field to onStateChanged and does nothing if either is null.
                        root.apply {
                            isEnabled = true
                            setOnClickListener {
                                this@ExchangeInputBaseModel.state?.let { onStateChanged?.invoke(it) }
                            }
                        }
                        image.loadUrl(item.imageUrls)
                        item.additionalImageUrls?.let {
                            additionalImage.loadUrl(it)
                            show(additionalImage)
                        } ?: run {
                            GONE(additionalImage)
                        }
                        show(title)
                        show(image)
                        title.text = item.title
                        icon.setImageResource(R.drawable.arrow_down)
                    }

                    is SelectableItem.NotSelected -> {
                        root.apply {
                            isEnabled = true
                            setOnClickListener {
                                this@ExchangeInputBaseModel.state?.let { onStateChanged?.invoke(it) }
                            }
                        }
                        show(title)
                        // The image is cleared before being hidden, so no picture from an earlier
                        // Data bind lingers in it.
                        image.setImageIcon(null)
                        GONE(additionalImage)
                        GONE(image)
                        title.text = item.title
                        icon.setImageResource(R.drawable.arrow_down)
                    }

                    is SelectableItem.SelectableItemEmpty -> {
                        // SelectableItemEmpty disables the row and drops its click handler, blanks
                        // the title, hides both images and shows the info icon in place of the
                        // arrow.
                        root.apply {
                            isEnabled = false
                            setOnClickListener(null)
                        }
                        title.text = ""
                        INVISIBLE(title)
                        INVISIBLE(additionalImage)
                        INVISIBLE(image)
                        icon.setImageResource(R.drawable.area_info)
                    }
                }
            }
        }
    }

    /**
     * Undoes what bind attached (listeners, both pulses and the loader animation), so a recycled
     * view neither animates nor calls back into this model.
     */
    override fun unbind(holder: ExchangeInputHolder) {
        (holder.binding as ExchangeInputBinding).apply {
            editText.setOnEditorActionListener(null)
            editText.onFocusChangeListener = null
            swap.root.setOnClickListener(null)
            inputCurtainAnimator.cancelFade(viewInputCurtain)
            trailingAnimator.cancelFade(messageContainer)
            loader.cancelAnimation()
        }
    }
}
