/*
 * Binds the same way as ProgressViewHolder and also keeps the listener as a property.
 */
package app.ui.adapters

import app.dalnelia.ItemClickListener
import app.ui.binding.ProgressBinding

class SubProgressViewHolder(
    binding: ProgressBinding,
    val listener: ItemClickListener,
) : ProgressViewHolder(binding, listener)
