/*
 * Lays out overlapping image views inside a ConstraintLayout, either as a row or as a diagonal
 * cascade, and loads image models into them. Size, spacing, count and orientation come from XML,
 * and relayoutImages then rebuilds the views with one ConstraintSet pass per image. setImages
 * either switches to one centred image through showSingleImage or fills the built views in order,
 * rebuilding them first when a single-image layout left fewer views than imageCount. imageViews
 * mirrors the children of rootConstraintLayout, since every layout method clears and fills both
 * together.
 */
package io.noone.ui_components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import io.noone.ui_components.R
import overlay.OverlayOrientation
import app.media.ImageUrls
import app.media.loadImageFromModel

class OverlayImages(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    private val rootConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_root) }

    /**
     * The number of image views the multi-image layouts build; it is 3 unless the XML sets it.
     */
    private var imageCount = DEFAULT_IMAGE_COUNT
    private var orientation = OverlayOrientation.HORIZONTAL
    private var imageSize: Int
    private var singleImageSize: Int
    private var spacing: Int
    private val imageViews = mutableListOf<ImageView>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_overlay_images, this, true)

        imageSize = resources.getDimensionPixelOffset(R.dimen.size_24)
        singleImageSize = resources.getDimensionPixelOffset(R.dimen.size_24)
        spacing = resources.getDimensionPixelOffset(R.dimen.padding_12)

        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.OverlayImages)
            imageCount = a.getInt(
                3,
                DEFAULT_IMAGE_COUNT
            )
            spacing = a.getDimensionPixelSize(
                2,
                resources.getDimensionPixelOffset(R.dimen.padding_12)
            )
            imageSize = a.getDimensionPixelSize(
                1,
                resources.getDimensionPixelOffset(R.dimen.size_24)
            )
            // The single-image size falls back to imageSize, so without that attribute the lone
            // image keeps the multi-image size.
            singleImageSize = a.getDimensionPixelSize(
                0,
                imageSize
            )
            // The stored int is used as an ordinal of OverlayOrientation, so it must lie within
            // that enum's entries or the lookup throws.
            orientation =
                OverlayOrientation.values()[a.getInt(4, 0)]
            a.recycle()
        }
        relayoutImages()
    }

    fun relayoutImages() {
        when (orientation) {
            OverlayOrientation.HORIZONTAL -> initHorizontal(imageSize, imageViews, imageCount)
            OverlayOrientation.VERTICAL -> initVertical(imageSize, imageViews, imageCount)
        }
    }

    private fun initVertical(imageSize: Int, imageViews: MutableList<ImageView>, imageCount: Int) {
        rootConstraintLayout.removeAllViews()
        imageViews.clear()

        for (i in 0 until imageCount) {
            val imageView = ImageView(context).apply {
                id = View.generateViewId()
                layoutParams =
                    LayoutParams(imageSize, imageSize)
                adjustViewBounds = true
            }
            imageViews.add(imageView)
            rootConstraintLayout.addView(imageView)

            // Cloning first copies the constraints already on the earlier images, so applying the
            // set keeps them together with the new connection.
            ConstraintSet().apply {
                clone(rootConstraintLayout)
                if (i == 0) {
                    connect(
                        imageView.id,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                    connect(
                        imageView.id,
                        ConstraintSet.RIGHT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.RIGHT
                    )
                } else {
                    // Each image's top and right edges sit spacing pixels below and left of the
                    // previous image's, so the images step diagonally. With a spacing of 12 px,
                    // image 2's top is 24 px down and its right edge is 24 px in from the parent's
                    // right.
                    connect(
                        imageView.id,
                        ConstraintSet.TOP,
                        imageViews[i - 1].id,
                        ConstraintSet.TOP,
                        spacing
                    )
                    connect(
                        imageView.id,
                        ConstraintSet.RIGHT,
                        imageViews[i - 1].id,
                        ConstraintSet.RIGHT,
                        spacing
                    )
                }
            }.also {
                it.applyTo(rootConstraintLayout)
            }
        }
    }

    private fun initHorizontal(
        imageSize: Int,
        imageViews: MutableList<ImageView>,
        imageCount: Int,
    ) {
        rootConstraintLayout.removeAllViews()
        imageViews.clear()

        for (i in 0 until imageCount) {
            val imageView = ImageView(context).apply {
                id = View.generateViewId()
                layoutParams =
                    LayoutParams(imageSize, imageSize)
                adjustViewBounds = true
            }
            imageViews.add(imageView)
            rootConstraintLayout.addView(imageView)

            ConstraintSet().apply {
                clone(rootConstraintLayout)

                // Only the horizontal offset is constrained; with no vertical constraint,
                // ConstraintLayout places each image at the top.
                if (i == 0) {
                    connect(
                        imageView.id,
                        ConstraintSet.RIGHT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.RIGHT
                    )
                } else {
                    // Each image's right edge sits spacing pixels left of the previous one's. With
                    // 24 px images and 12 px spacing, three images span 48 px and each covers half
                    // of the one before, and later children draw over earlier ones.
                    connect(
                        imageView.id,
                        ConstraintSet.RIGHT,
                        imageViews[i - 1].id,
                        ConstraintSet.RIGHT,
                        spacing
                    )
                }
            }.also {
                it.applyTo(rootConstraintLayout)
            }
        }
    }

    fun showSingleImage() {
        // Reuses the first view, keeping whatever it already shows, or creates one when the list
        // is empty, so there is always a view for the caller to load into.
        val imageView = if (imageViews.size >= 1) {
            imageViews.first()
        } else {
            ImageView(context).apply {
                id = View.generateViewId()
                adjustViewBounds = true
            }
        }
        rootConstraintLayout.removeAllViews()
        imageViews.clear()
        // Fresh LayoutParams drop the chain constraints the view carried from the multi-image
        // layout before it is constrained again.
        imageView.layoutParams = LayoutParams(singleImageSize, singleImageSize)
        imageViews.add(imageView)
        rootConstraintLayout.addView(imageView)

        ConstraintSet().apply {
            clone(rootConstraintLayout)
            connect(
                imageView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            connect(
                imageView.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT
            )
            connect(
                imageView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            connect(
                imageView.id,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT
            )
        }.also {
            it.applyTo(rootConstraintLayout)
        }
    }

    fun setImages(images: List<ImageUrls>, placeholderRes: Int?) {
        // Exactly one image in a multi-image view is shown alone and centred, with
        // default_token_logo as the placeholder when none is given.
        if (imageCount > 1 && images.size == 1) {
            showSingleImage()
            imageViews.first().loadImageFromModel(images.single(), placeholderRes = placeholderRes ?: R.drawable.default_token_logo)
        } else {
            // A placeholder forces the single-image layout when there is at most one image.
            if (placeholderRes != null && images.size <= 1) {
                showSingleImage()
                val image = images.firstOrNull()
                if (image != null) {
                    imageViews.first().loadImageFromModel(image, placeholderRes = placeholderRes)
                } else {
                    imageViews.first().setImageResource(placeholderRes)
                }
            } else {
                // A single-image layout leaves only one view, so with imageCount 3 the views are
                // rebuilt before they are filled.
                if (imageViews.size < imageCount) {
                    relayoutImages()
                }
                // Images are matched to views by index: views without an image are cleared, and
                // images past imageCount are ignored. For example, imageCount 3 with two images
                // and no placeholder fills views 0 and 1 and empties view 2.
                imageViews.forEachIndexed { index, imageView ->
                    images.getOrNull(index)?.let {
                        imageView.loadImageFromModel(it)
                    } ?: run {
                        imageView.setImageDrawable(null)
                    }
                }
            }
        }
        invalidate()
    }

    private companion object {
        const val DEFAULT_IMAGE_COUNT = 3
    }
}
