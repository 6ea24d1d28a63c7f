/*
 * Adapts a list of ActionEventB rows to a RecyclerView, with diffs computed asynchronously and
 * each row's kind id used as its view type. For each view type, onCreateViewHolder inflates one
 * layout and looks up the required child views in a fixed order. If any is missing, it throws a
 * NullPointerException that names it; otherwise it wraps the views in a binding object and a
 * holder that gets the click listener. Binding and recycling are left to the holder itself.
 */
package app.dalnelia

import bindings.BalanceCardBinding
import app.ui.binding.FrameTextBinding3
import app.ui.binding.ImageOnlyBinding
import app.ui.binding.ImageTextAltBinding
import app.ui.binding.ItemBinding
import bindings.LoadingBinding
import bindings.LockedBalanceBinding
import bindings.MainCardBinding
import app.ui.binding.RecentTxTitleBinding
import bindings.SubProgressBinding
import bindings.TransferDetailsBinding
import bindings.TransferHistoryBinding
import app.ui.binding.TransferItemBinding

import app.media.inflater


import app.transfer.items.ActionEventB

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import io.noone.ui_components.ui.LockedBalanceButton

import app.ui.adapters.ActionViewHolder
import app.ui.adapters.BannerViewHolder
import app.ui.adapters.BaseViewHolder
import app.ui.adapters.CounterViewHolder
import app.ui.adapters.EmptyViewHolder
import app.ui.adapters.LoadingViewHolder
import app.ui.adapters.MainCardViewHolder
import app.ui.adapters.SimpleViewHolder
import app.ui.adapters.SubProgressViewHolder
import app.ui.adapters.TransferViewHolder

/**
 * The diff callback is wrapped in an AsyncDifferConfig, so ListAdapter's differ computes list
 * diffs on a background executor. The listener reaches every holder except type -1's, directly or,
 * for type 10, through a ReceiverInvoker.
 */
abstract class BalanceListAdapter(
	diffCallback: ItemDiffCallback, val listener: ItemClickListener
) : ListAdapter<ActionEventB, RecyclerView.ViewHolder>(
	AsyncDifferConfig.Builder(diffCallback).build()
)
{
	/** The row at [position], public for the main screen's span lookup (app.mainscreen.MainFragment). */
	public override fun getItem(position: Int): ActionEventB = super.getItem(position)

	/**
	 * The view type is the row's kind id, which onCreateViewHolder matches against -1, 0, 1, 2, 3,
	 * 4, 9, 10 and 11. Because the method is final, subclasses cannot return any other type.
	 */
	final override fun getItemViewType(position: Int): Int
	{
		return getItem(position).kind.id
	}


	/**
	 * Each holder is cast to BaseViewHolder and binds itself from the row, so every holder type
	 * returned by onCreateViewHolder has to extend BaseViewHolder or this cast throws
	 * ClassCastException.
	 */
	final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
	{
		(holder as BaseViewHolder).bind(getItem(position))
	}

	/**
	 * Most branches set an id variable to a view's ID and then look that view up. A failed lookup
	 * skips the remaining nested ifs and reaches a throw that reports id's resource name. The only
	 * exit without an exception is the innermost return. Any view type not listed, for example 5,
	 * falls to the else branch and throws IllegalAccessError.
	 */
	final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
	{
		val balanceCardKind = ActionEventB.Type.BALANCE_CARD
		val listener2 = listener
		when (viewType)
		{
			0 ->
			{
				// Type 0 checks thirteen direct children of the root in this order: three
				// MaterialButtons, four ImageViews, an ImageButton, a LinearLayoutCompat, three
				// TextViews and an untyped view. It then checks a nested section. Each lookup is
				// cast to its widget class, so a view that exists with another class throws
				// ClassCastException instead of the missing-view error.
				val rootView = parent.inflater
					.inflate(2131558759, parent, false)
				// id is advanced just before each later lookup; if, say, the third button is
				// missing, id holds the third ID when control falls out to the throw after the
				// nested ifs.
				var id = 2131361930
				val actionRowElementReturn =
					androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361930) as MaterialButton?
				if (actionRowElementReturn != null)
				{
					id = 2131361949
					val actionRowElementReturn2 =
						androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361949) as MaterialButton?
					if (actionRowElementReturn2 != null)
					{
						id = 2131361952
						val actionRowElementReturn3 =
							androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361952) as MaterialButton?
						if (actionRowElementReturn3 != null)
						{
							id = 2131362324
							val actionRowElementReturn4 =
								androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362324) as ImageView?
							if (actionRowElementReturn4 != null)
							{
								id = 2131362332
								val actionRowElementReturn5 =
									androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362332) as ImageView?
								if (actionRowElementReturn5 != null)
								{
									id = 2131362333
									val actionRowElementReturn6 =
										androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362333) as ImageView?
									if (actionRowElementReturn6 != null)
									{
										id = 2131362381
										val actionRowElementReturn7 =
											androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362381) as ImageView?
										if (actionRowElementReturn7 != null)
										{
											id = 2131362434
											val actionRowElementReturn8 =
												androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362434) as ImageButton?
											if (actionRowElementReturn8 != null)
											{
												id = 2131362474
												val actionRowElementReturn9 =
													androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362474) as LinearLayoutCompat?
												if (actionRowElementReturn9 != null)
												{
													id = 2131362900
													val actionRowElementReturn10 =
														androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362900) as TextView?
													if (actionRowElementReturn10 != null)
													{
														id = 2131362901
														val actionRowElementReturn11 =
															androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362901) as TextView?
														if (actionRowElementReturn11 != null)
														{
															id = 2131363173
															val actionRowElementReturn12 =
																androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363173) as TextView?
															if (actionRowElementReturn12 != null)
															{
																id = 2131363231
																val actionRowElementReturn13 =
																	androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131363231)
																if (actionRowElementReturn13 != null)
																{
																	id = 2131363243
																	val transactionSectionBinding =
																		androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131363243)
																	if (transactionSectionBinding != null)
																	{
																		// Children of the nested section are only checked for presence
																		var sectionId = 2131363265
																		if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(transactionSectionBinding, 2131363265) != null)
																		{
																			sectionId = 2131363266
																			if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(transactionSectionBinding, 2131363266) != null)
																			{
																				sectionId = 2131363310
																				if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(transactionSectionBinding, 2131363310) != null)
																				{
																					// The section must be a ConstraintLayout, or this
																					// cast throws; it gets its own BalanceCardBinding.
																					val ActionRowElement =
																						BalanceCardBinding(
																							transactionSectionBinding as ConstraintLayout
																						)
																					// MainCardBinding takes the root, then the thirteen
																					// child views in lookup order, then the section
																					// binding; the arguments are positional, so changing
																					// the lookups means changing this list.
																					return MainCardViewHolder(
																						MainCardBinding(
																							rootView as ConstraintLayout,
																							actionRowElementReturn,
																							actionRowElementReturn2,
																							actionRowElementReturn3,
																							actionRowElementReturn4,
																							actionRowElementReturn5,
																							actionRowElementReturn6,
																							actionRowElementReturn7,
																							actionRowElementReturn8,
																							actionRowElementReturn9,
																							actionRowElementReturn10,
																							actionRowElementReturn11,
																							actionRowElementReturn12,
																							actionRowElementReturn13,
																							ActionRowElement
																						), listener2
																					)
																				}
																			}
																		}
																		// This throw is reached only when one of the
																		// section's three children is missing. sectionId
																		// names that child, and the name comes from the
																		// section view's resources rather than the root's.
																		throw NullPointerException("Missing required view with ID: "
																			+ transactionSectionBinding.resources.getResourceName(
																			sectionId
																		))
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// This throw is reached when any of the thirteen direct children or the section
				// itself is missing; id was set to that view's ID just before its lookup.
				throw NullPointerException("Missing required view with ID: "
					+ rootView.resources.getResourceName(
					id
				))
			}
			// Type 11 needs a single LockedBalanceButton and builds an EmptyViewHolder around a
			// LockedBalanceBinding whose root must be a ConstraintLayout.
			11 ->
			{
				val rootView =
					parent.inflater
						.inflate(2131558755, parent, false)
				val actionRowElementReturn17 =
					androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361887) as LockedBalanceButton?
				if (actionRowElementReturn17 == null)
				{
					throw NullPointerException("Missing required view with ID: "
						+ rootView.resources.getResourceName(2131361887))
				}
				return EmptyViewHolder(
					LockedBalanceBinding(
						rootView as ConstraintLayout,
						actionRowElementReturn17
					), listener2
				)
			}
			// Type 1 looks up two TextViews and a plain view, but id starts at the second
			// TextView's ID. If the first TextView is missing, the else branch sets its ID. If the
			// second is missing, the throw uses the starting value. If the plain view is missing,
			// id has been advanced to that view's ID.
			1 ->
			{
				val rootView =
					parent.inflater
						.inflate(2131558754, parent, false)
				var id = 2131363162
				val actionRowElementReturn18 =
					androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362872) as TextView?
				if (actionRowElementReturn18 != null)
				{
					val actionRowElementReturn19 =
						androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363162) as TextView?
					if (actionRowElementReturn19 != null)
					{
						id = 2131363304
						val viewReturn =
							androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131363304)
						if (viewReturn != null)
						{
							return SubProgressViewHolder(
								SubProgressBinding(
									rootView as ConstraintLayout,
									actionRowElementReturn18,
									actionRowElementReturn19,
									viewReturn
								), listener2
							)
						}
					}
				}
				else
				{
					id = 2131362872
				}
				throw NullPointerException("Missing required view with ID: "
					+ rootView.resources.getResourceName(id))
			}
			// Type 2 finds three included sub-layouts. The first two go through their binding
			// classes' bind(), and the third is wrapped directly in a LoadingBinding, so it must
			// be a ConstraintLayout.
			2 ->
			{
				val rootView =
					parent.inflater
						.inflate(2131558761, parent, false)
				var id = 2131362050
				val lblTitle3 =
					androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362050)
				if (lblTitle3 != null)
				{
					val recentTxTitleBinding = RecentTxTitleBinding.bind(lblTitle3)
					val lbl_title =
						androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362059)
					if (lbl_title != null)
					{
						val itemBinding = ItemBinding.bind(lbl_title)
						val view_history =
							androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362060)
						if (view_history != null)
						{
							val loadingBinding =
								LoadingBinding(view_history as ConstraintLayout)
							return LoadingViewHolder(
								TransferHistoryBinding(
									rootView as ConstraintLayout,
									recentTxTitleBinding,
									itemBinding,
									loadingBinding
								), listener2
							)
						}
						// Unlike type 0, id is set after a lookup fails. A missing first view
						// keeps the starting value, the else below records the second view's ID,
						// and this line records the third's.
						id = 2131362060
					}
					else
					{
						id = 2131362059
					}
				}
				throw NullPointerException("Missing required view with ID: "
					+ rootView.resources.getResourceName(id))
			}
			// Type 3 checks, in order, a LinearLayout (presence only, never passed on), five
			// ImageViews, six TextViews and a nested details view with five children. Two trackers
			// are used: id for the image lookups and the details children, and textId for the text
			// lookups and the details view itself.
			3 ->
			{
				val rootView =
					parent.inflater.inflate(2131558763, parent, false)
				var id = 2131362081
				if ((androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362081) as LinearLayout?) != null)
				{
					id = 2131362326
					val actionRowElementReturn20 =
						androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362326) as ImageView?
					if (actionRowElementReturn20 != null)
					{
						id = 2131362327
						val actionRowElementReturn21 =
							androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362327) as ImageView?
						if (actionRowElementReturn21 != null)
						{
							id = 2131362410
							val actionRowElementReturn22 =
								androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362410) as ImageView?
							if (actionRowElementReturn22 != null)
							{
								id = 2131362433
								val actionRowElementReturn23 =
									androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362433) as ImageView?
								if (actionRowElementReturn23 != null)
								{
									id = 2131362442
									val actionRowElementReturn24 =
										androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362442) as ImageView?
									if (actionRowElementReturn24 != null)
									{
										var textId = 2131362874
										val appCompatTextView =
											androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362874) as TextView?
										if (appCompatTextView != null)
										{
											textId = 2131363144
											val appCompatTextView2 =
												androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363144) as TextView?
											if (appCompatTextView2 != null)
											{
												textId = 2131363193
												val appCompatTextView3 =
													androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363193) as TextView?
												if (appCompatTextView3 != null)
												{
													textId = 2131363195
													val appCompatTextView4 =
														androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363195) as TextView?
													if (appCompatTextView4 != null)
													{
														textId = 2131363197
														val appCompatTextView5 =
															androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363197) as TextView?
														if (appCompatTextView5 != null)
														{
															textId = 2131363199
															val appCompatTextView6 =
																androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363199) as TextView?
															if (appCompatTextView6 != null)
															{
																textId = 2131363244
																val findViewByIdRecursiveReturn =
																	androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131363244)
																if (findViewByIdRecursiveReturn != null)
																{
																	// The details view is searched for the same ID as
																	// the fifth ImageView found on the root, and both
																	// lookups must succeed. If this one fails, id still
																	// holds that ID from the root lookup, so the throw
																	// names it.
																	val actionRowElementReturn25 =
																		androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(findViewByIdRecursiveReturn, 2131362442)
																	if (actionRowElementReturn25 != null)
																	{
																		id = 2131363319
																		val findViewByIdRecursiveReturn2 =
																			androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(findViewByIdRecursiveReturn, 2131363319)
																		if (findViewByIdRecursiveReturn2 != null)
																		{
																			id = 2131363320
																			val actionRowElementReturn26 =
																				androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(findViewByIdRecursiveReturn, 2131363320)
																			if (actionRowElementReturn26 != null)
																			{
																				id = 2131363321
																				val actionRowElementReturn27 =
																					androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(findViewByIdRecursiveReturn, 2131363321)
																				if (actionRowElementReturn27 != null)
																				{
																					id = 2131363324
																					val actionRowElementReturn28 =
																						androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(findViewByIdRecursiveReturn, 2131363324)
																					if (actionRowElementReturn28 != null)
																					{
																						// TransferDetailsBinding wraps the details view,
																						// cast to ConstraintLayout, and its five children in
																						// lookup order; it becomes the last argument of
																						// TransferItemBinding.
																						val a12 =
																							TransferDetailsBinding(
																								findViewByIdRecursiveReturn as ConstraintLayout,
																								actionRowElementReturn25,
																								findViewByIdRecursiveReturn2,
																								actionRowElementReturn26,
																								actionRowElementReturn27,
																								actionRowElementReturn28
																							)
																						// TransferItemBinding takes the root, the five
																						// ImageViews and the six TextViews in lookup order.
																						val transferItemBinding =
																							TransferItemBinding(
																								rootView as ConstraintLayout,
																								actionRowElementReturn20,
																								actionRowElementReturn21,
																								actionRowElementReturn22,
																								actionRowElementReturn23,
																								actionRowElementReturn24,
																								appCompatTextView,
																								appCompatTextView2,
																								appCompatTextView3,
																								appCompatTextView4,
																								appCompatTextView5,
																								appCompatTextView6,
																								a12
																							)
																						return TransferViewHolder(
																							transferItemBinding,
																							listener2
																						)
																					}
																				}
																			}
																		}
																	}
																	// This throw is reached when one of the details
																	// view's five children is missing, and the name
																	// comes from the details view's resources.
																	throw NullPointerException("Missing required view with ID: "
																		+ findViewByIdRecursiveReturn.resources.getResourceName(
																		id
																	))
																}
															}
														}
													}
												}
											}
										}
										// This line runs only when a TextView or the details view
										// itself is missing. It copies textId into id so the throw
										// below names that view. A failure among the image lookups
										// skips it, and id keeps its own value.
										id = textId
									}
								}
							}
						}
					}
				}
				throw NullPointerException("Missing required view with ID: "
					+ rootView.resources.getResourceName(
					id
				))
			}
			-1 ->
			{
				// Type -1 has no child lookups: the root, which must be a FrameLayout, goes
				// straight into a SimpleViewHolder. This holder gets neither the listener nor a
				// callback built from it. The elvis throws if inflate returned null.
				val rootView =
					parent.inflater
						.inflate(2131558782, parent, false)
						?: throw NullPointerException("rootView")
				return SimpleViewHolder(rootView as FrameLayout)
			}
			// Type 4 needs an ImageView and then a TextView; ImageTextAltBinding takes its root
			// last, after the two child views, unlike the other bindings here.
			4 ->
			{
				val rootView = parent.inflater
					.inflate(2131558751, parent, false)
				var id = 2131362316
				val imageView =
					androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362316) as ImageView?
				if (imageView != null)
				{
					id = 2131362873
					val btn_create_user =
						androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362873) as TextView?
					if (btn_create_user != null)
					{
						return BannerViewHolder(
							ImageTextAltBinding(
								imageView,
								btn_create_user,
								rootView as ConstraintLayout
							), listener2
						)
					}
				}
				throw NullPointerException("Missing required view with ID: "
					+ rootView.resources.getResourceName(
					id
				))
			}
			// Type 9 requires two ImageViews but passes only the first to ImageOnlyBinding; the
			// second is checked for presence, and its ID is what the throw names when it is
			// missing.
			9 ->
			{
				val rootView =
					parent.inflater
						.inflate(2131558752, parent, false)
				var id = 2131363224
				val appCompatImageView =
					androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363224) as ImageView?
				if (appCompatImageView != null)
				{
					id = 2131363232
					if ((androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363232) as ImageView?) != null)
					{
						return ActionViewHolder(
							ImageOnlyBinding(
								rootView as ConstraintLayout,
								appCompatImageView
							), listener2
						)
					}
				}
				throw NullPointerException("Missing required view with ID: "
					+ rootView.resources.getResourceName(
					id
				))
			}
			// Type 10 follows type 1's pattern: id starts at the second lookup's ID and the else
			// branch sets the first one's, so each missing TextView is named correctly; the second
			// TextView is only checked for presence.
			10 ->
			{
				val osAppTheme = parent.inflater.inflate(2131558753, parent, false)
				var id = 2131363162
				val viewReturn2 =
					androidx.viewbinding.ViewBindings.findChildViewById(osAppTheme, 2131362921) as TextView?
				if (viewReturn2 != null)
				{
					if ((androidx.viewbinding.ViewBindings.findChildViewById(osAppTheme, 2131363162) as TextView?) != null)
					{
						val ActionRowContainer =
							FrameTextBinding3(
								osAppTheme as FrameLayout,
								viewReturn2
							)
						// Instead of the listener, CounterViewHolder gets a ReceiverInvoker with
						// kind 0, whose invoke() calls the listener's onDetectedAssetsClick().
						val function0 = ReceiverInvoker(listener2, 0)
						return CounterViewHolder(ActionRowContainer, function0)
					}
				}
				else
				{
					id = 2131362921
				}
				throw NullPointerException("Missing required view with ID: "
					+ osAppTheme.resources.getResourceName(
					id
				))
			}
			else -> throw IllegalAccessError("its wrong door")
		}
	}

	/**
	 * Like binding, recycling is left to each holder's own recycle(), behind the same
	 * BaseViewHolder cast.
	 */
	final override fun onViewRecycled(holder: RecyclerView.ViewHolder)
	{
		(holder as BaseViewHolder).recycle()
	}
}
