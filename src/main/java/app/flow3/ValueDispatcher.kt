/*
 * Bundles three roles into one class that holds a target object and an integer kind fixed at
 * construction: a kotlin-reflect declaration visitor, an RxJava consumer and an RxJava mapping
 * function. The visitor turns function and property descriptors into reflection objects bound to
 * the target, which is cast to FeeViewModel. The accept and apply methods branch on kind and cast
 * the target to whatever type that branch needs. Each caller must therefore pair the kind with a
 * matching target and input, or the casts throw ClassCastException. The file-level suppressions
 * let the code reach kotlin-reflect's internal classes directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.flow3

import app.alerts2.LockOption
import app.analytics.AnalyticsParams
import app.assets3.AssetImagesResponse
import app.backupscreen.BackupViewModel2
import app.bch.BchFee
import app.bundle.observeOnMainSingle
import app.bundle.subscribeOnIoSingle
import common.Optional
import app.core.ActionDispatcher
import app.core.ApproveExchangeViewModel
import app.core.ErrorConsumer
import app.core.ResultConsumer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import app.fees.FeeLevel
import app.gateway.AssetDetailsGateway
import app.gateway.AssetsDataGateway
import app.mainscreen.MainPresenter
import app.mainscreen.MainScreenPresenter
import app.model4.PaginationResponseModel
import app.pin.PinViewModel
import app.push2.ClearSessionTask
import app.rx.ObservableUtil
import app.reactive.source.TaskObservable
import app.wallet10.ImagesUrlsEntity
import app.wallet10.Wallet
import binding.ActionUtils
import blockexplorer.BlockExplorerUrlResponse
import app.wallet.balance.FeeEstimator
import filter.parameter.ResourceFilterParameterPresenter
import io.reactivex.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl as FeeViewModel
import kotlin.reflect.jvm.internal.KFunctionImpl as DescriptorWrapper
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError as UnsupportedPropertyException

// `kind` selects which of the bundled behaviours accept/apply run for the captured `target`.
class ValueDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : DeclarationDescriptorVisitor<Any?, Unit>, Consumer<Any>, Function<Any, Any> {

    /**
     * Builds the visitor form with kind 0; the visitor methods never read kind, and in accept and
     * apply kind 0 falls to their else branches.
     */
    constructor(container: FeeViewModel) : this(container, 0)

    /**
     * Packages, classes, type aliases, value and receiver parameters, modules and type parameters
     * all yield null, so a caller gets a reflection object only for functions, constructors,
     * accessors and properties.
     */
    override fun visitPackageFragmentDescriptor(descriptor: PackageFragmentDescriptor, data: Unit): Any? = null
    override fun visitConstructorDescriptor(descriptor: ConstructorDescriptor, data: Unit): Any? = visitFunctionDescriptor(descriptor, data)
    override fun visitPackageViewDescriptor(descriptor: PackageViewDescriptor, data: Unit): Any? = null
    override fun visitTypeAliasDescriptor(descriptor: TypeAliasDescriptor, data: Unit): Any? = null
    override fun visitClassDescriptor(descriptor: ClassDescriptor, data: Unit): Any? = null
    override fun visitValueParameterDescriptor(descriptor: ValueParameterDescriptor, data: Unit): Any? = null
    override fun visitModuleDeclaration(descriptor: ModuleDescriptor, data: Unit): Any? = null
    override fun visitPropertyGetterDescriptor(descriptor: PropertyGetterDescriptor, data: Unit): Any? = visitFunctionDescriptor(descriptor, data)
    override fun visitPropertySetterDescriptor(descriptor: PropertySetterDescriptor, data: Unit): Any? = visitFunctionDescriptor(descriptor, data)
    override fun visitReceiverParameterDescriptor(descriptor: ReceiverParameterDescriptor, data: Unit): Any? = null
    /**
     * Constructors, property getters and property setters all arrive here and are wrapped with the
     * same FeeViewModel target.
     */
    override fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: Unit): Any? = DescriptorWrapper(target as FeeViewModel, descriptor)
    override fun visitTypeParameterDescriptor(descriptor: TypeParameterDescriptor, data: Unit): Any? = null

    /**
     * Returns one of six property classes chosen by mutability and receiver count, each bound to
     * the target cast to FeeViewModel; a target of any other type throws ClassCastException.
     */
    override fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: Unit): Any? {
        // Counts the receivers present, 0 to 2; a member or extension property gives 1 and picks
        // the 1Impl class below.
        val params = (if (descriptor.dispatchReceiverParameter != null) 1 else 0) + (if (descriptor.extensionReceiverParameter != null) 1 else 0)

        // Read-only and mutable properties go to separate class families, each indexed by the same
        // receiver count.
        if (descriptor.isVal) {
            when (params) {
                // Example: a top-level val has neither receiver, so its count is 0 and it gets
                // Property0Impl; an extension val declared inside a class has both receivers,
                // count 2, and gets Property2Impl.
                0 -> return Property0Impl(target as FeeViewModel, descriptor)
                1 -> return Property1Impl(target as FeeViewModel, descriptor)
                2 -> return Property2Impl(target as FeeViewModel, descriptor)
            }
        } else {
            when (params) {
                // The var side mirrors it: a member var has only a dispatch receiver, counts 1 and
                // gets MutableProperty1Impl.
                0 -> return MutableProperty0Impl(target as FeeViewModel, descriptor)
                1 -> return MutableProperty1Impl(target as FeeViewModel, descriptor)
                2 -> return MutableProperty2Impl(target as FeeViewModel, descriptor)
            }
        }
        throw UnsupportedPropertyException("Unsupported property: $descriptor")
    }

    // consumer
    override fun accept(o: Any) {
        // Kinds 1 and 5 have their own branches; every other kind, including 0, takes the else
        // branch and expects a String.
        when (kind) {
            1 -> {
                // The input must be an Optional; an empty one does nothing.
                val maybe = o as Optional<*>
                if (maybe.isPresent) {
                    // Only a present value that is numerically zero starts the estimate: 0 or 0L
                    // passes, 0.5 also passes because toLong truncates it to 0, 3 does nothing,
                    // and a non-Number value throws ClassCastException.
                    if ((maybe.value!! as Number).toLong() == 0L) {
                        val viewModel = this.target as ApproveExchangeViewModel
                        // Passes the view model's amount and swap calculator to gateway.estimate,
                        // chains the subscribeOnIoSingle and observeOnMainSingle helpers, and
                        // sends results to a ResultConsumer bound to the view model and errors to
                        // ErrorConsumer; the returned disposable is stored in initDisposable.
                        viewModel.initDisposable = viewModel.gateway
                                .estimate(viewModel.amount, viewModel.swapCalculator)
                                .subscribeOnIoSingle()
                                .observeOnMainSingle()
                                .subscribe(ResultConsumer<Any>(viewModel), ErrorConsumer)
                    }
                }
            }
            5 -> {
                val type = o as LockOption
                // Hands the PinViewModel's selectedLockOption holder and the new LockOption to
                // ActionUtils.
                ActionUtils.updateLockOption((this.target as PinViewModel).selectedLockOption, type)
            }
            else -> {
                val seedWords = o as String
                // The String input goes with the BackupViewModel2's recoveryPhrase to
                // ActionUtils.updateRecovery.
                ActionUtils.updateRecovery((this.target as BackupViewModel2).recoveryPhrase, seedWords)
            }
        }
    }


    // mapper
    override fun apply(o: Any): Any {
        // Kinds 2, 3, 4, 7, 8, 9 and 10 have branches; any other kind, including 0, 1 and 5, falls
        // to the final else.
        when (kind) {
            2 -> {
                val index = o as Int
                val presenter = (this.target as ResourceFilterParameterPresenter)
                val assetFilters = presenter.filters
                // The presenter's filters are passed as both arguments; each emission is mapped
                // through an ActionDispatcher carrying the input index with kind 4, and the
                // observable itself is the result.
                return ObservableUtil
                        .observe(assetFilters, assetFilters)
                        .map(
                                ActionDispatcher(index, 4)
                        )
            }
            3 -> {
                val images = (o as PaginationResponseModel<AssetImagesResponse>).rows
                // Maps every row, in order, to an ImagesUrlsEntity holding its asset id and its
                // primary and secondary logo URLs; a page with no rows gives an empty list.
                return images.map { image ->
                    with((this@ValueDispatcher.target as AssetsDataGateway).imagesMapper) {
                        ImagesUrlsEntity(image.assetId, image.logos.primaryUrl, image.logos.secondaryUrl)
                    }
                }
            }
            4 -> {
                val response = o as BlockExplorerUrlResponse
                val blockExplorerUrl = response.url
                return with(this@ValueDispatcher.target as AssetDetailsGateway) {
                    // A null URL yields an empty Optional rather than an exception.
                    if (blockExplorerUrl != null) Optional(blockExplorerUrl) else Optional(null)
                }
            }
            7 -> {
                val params = (o as AnalyticsParams).params
                // The target here is a nullable String, so the pair can carry null as its second
                // item, for example (params, null).
                val assetAbbreviation = this.target as String?
                return Pair(params, assetAbbreviation)
            }
            8 -> {
                // The cast only checks that the trigger is Unit; anything else throws
                // ClassCastException.
                o as Unit
                val presenter = this.target as MainScreenPresenter
                val valvoNorActivityTracker = presenter.valvoNorManager

                // Wraps a ClearSessionTask around the presenter's tracker and passes it to the
                // TaskObservable constructor, returning that observable.
                return with(valvoNorActivityTracker) { ClearSessionTask(valvoNorActivityTracker) }
                        .run(::TaskObservable)
            }
            9 -> {
                // The cast to List<Wallet> is unchecked, so a wrong element type fails only when
                // balance is read.
                val wallets = o as List<Wallet>
                val presenter = this.target as MainPresenter
                return with(presenter.resourceProvider) {
                    // On equal balances maxByOrNull keeps the first wallet; an empty list makes it
                    // null, and firstOrNull() then gives null, so the Optional is empty.
                    Optional(wallets.maxByOrNull { it.balance } ?: wallets.firstOrNull())
                }
            }
            10 -> {
                val fees = o as List<Any?>
                // The input list itself is cast and appended to, so the result is the caller's own
                // list with one more entry: [a, b, c] becomes [a, b, c, BchFee(1, CUSTOM)]. A list
                // that does not support add throws UnsupportedOperationException.
                val customFees = fees as MutableList<Any?>
                val customFee = BchFee(1, FeeLevel.CUSTOM)
                with(this.target as FeeEstimator) {
                    customFees.add(customFee)
                }
                return customFees
            }
            else -> {
                o as Unit
                // Returns the captured target for a Unit trigger; a null target throws
                // NullPointerException and a non-Boolean one throws ClassCastException.
                return this.target as Boolean
            }
        }
    }
}

// kotlin-reflect's property classes, which the descriptor visit above builds.
private typealias Property0Impl = kotlin.reflect.jvm.internal.KProperty0Impl<Any?>
private typealias Property1Impl = kotlin.reflect.jvm.internal.KProperty1Impl<Any?, Any?>
private typealias Property2Impl = kotlin.reflect.jvm.internal.KProperty2Impl<Any?, Any?, Any?>
/**
 * The mutable aliases use the same receiver counts as the read-only ones above, so a count of n in
 * either when picks a class with n receivers.
 */
private typealias MutableProperty0Impl = kotlin.reflect.jvm.internal.KMutableProperty0Impl<Any?>
private typealias MutableProperty1Impl = kotlin.reflect.jvm.internal.KMutableProperty1Impl<Any?, Any?>
private typealias MutableProperty2Impl = kotlin.reflect.jvm.internal.KMutableProperty2Impl<Any?, Any?, Any?>

/** A read-only property (the visit above picks the Property family for it). */
private val PropertyDescriptor.isVal get() = !isVar
