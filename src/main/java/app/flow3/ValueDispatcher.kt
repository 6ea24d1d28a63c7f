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
import app.descriptors.ClassifierDescriptor
import app.descriptors.ConstructorDescriptor
import app.descriptors.EnumEntryDescriptor
import app.descriptors.PackageFragmentDescriptor
import app.descriptors.PackageViewDescriptor
import app.descriptors.PropertyWithBacking
import app.descriptors.SimpleTypeDescriptor
import app.descriptors.TypeAliasDescriptor
import app.descriptors.TypeArgumentDescriptor
import app.descriptors.TypeParameterDescriptor
import app.descriptors.ValueParameterDescriptor
import app.descriptors.VersionRequirementDescriptor
import app.descriptors.scopes.DescriptorVisitor
import app.descriptors.scopes.WrappedDescriptor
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
import io.reactivex.functions.Function

// `kind` selects which of the bundled behaviours accept/apply run for the captured `target`.
class ValueDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : DescriptorVisitor<Any?, Unit>, Consumer<Any?>, Function<Any?, Any?> {

    /**
     * The visitor methods cast target to FeeViewModel, so this constructor is the one that pairs
     * with them.
     */
    constructor(container: FeeViewModel) : this(container, 0)

    override fun visitPackageFragmentDescriptor(descriptor: PackageFragmentDescriptor, data: Unit): Any? = null
    override fun visitTypeParameter(descriptor: TypeParameterDescriptor, data: Unit): Any? = wrapDescriptor(descriptor, data)
    override fun visitPackageDescriptor(descriptor: PackageViewDescriptor, data: Unit): Any? = null
    override fun visitTypeAlias(descriptor: TypeAliasDescriptor, data: Unit): Any? = null
    override fun visitClassifier(descriptor: ClassifierDescriptor, data: Unit): Any? = null
    override fun visitValueParameter(descriptor: ValueParameterDescriptor, data: Unit): Any? = null
    override fun visitVersionRequirement(descriptor: VersionRequirementDescriptor, data: Unit): Any? = null
    override fun visitSimpleType(descriptor: SimpleTypeDescriptor, data: Unit): Any? = wrapDescriptor(descriptor, data)
    override fun visitTypeArgument(descriptor: TypeArgumentDescriptor, data: Unit): Any? = wrapDescriptor(descriptor, data)
    override fun visitConstructor(descriptor: ConstructorDescriptor, data: Unit): Any? = null
    /**
     * Type parameters, simple types and type arguments all arrive here and are wrapped with the
     * same FeeViewModel target.
     */
    override fun wrapDescriptor(descriptor: WrappedDescriptor, data: Unit): Any? = DescriptorWrapper(target as FeeViewModel, descriptor)
    override fun visitEnumEntry(descriptor: EnumEntryDescriptor, data: Unit): Any? = null

    override fun visitPropertyDescriptor(descriptor: PropertyWithBacking, data: Unit): Any? {
        // Counts the accessors present, 0 to 2; a property with only a getter gives 1 and picks
        // the 1Impl class below.
        val params = (if (descriptor.getter != null) 1 else 0) + (if (descriptor.setter != null) 1 else 0)

        // Read-only and mutable properties go to separate class families, each indexed by the same
        // accessor count.
        if (descriptor.isVal) {
            when (params) {
                0 -> return Property0Impl(target as FeeViewModel, descriptor)
                1 -> return Property1Impl(target as FeeViewModel, descriptor)
                2 -> return Property2Impl(target as FeeViewModel, descriptor)
            }
        } else {
            when (params) {
                0 -> return MutableProperty0Impl(target as FeeViewModel, descriptor)
                1 -> return MutableProperty1Impl(target as FeeViewModel, descriptor)
                2 -> return MutableProperty2Impl(target as FeeViewModel, descriptor)
            }
        }
        throw UnsupportedPropertyException("Unsupported property: $descriptor")
    }

    // consumer
    override fun accept(o: Any?) {
        when (kind) {
            1 -> {
                val maybe = o as Optional<*>
                if (maybe.isPresent) {
                    // Only a present value equal to zero starts an estimate; an absent Optional or
                    // any non-zero number does nothing.
                    if ((maybe.value!! as Number).toLong() == 0L) {
                        val viewModel = this.target as ApproveExchangeViewModel
                        // The new subscription replaces whatever initDisposable held before.
                        viewModel.initDisposable = viewModel.gateway
                                .estimate(viewModel.amount, viewModel.swapCalculator)
                                .subscribeOnIoSingle()
                                .observeOnMainSingle()
                                .subscribe(ResultConsumer(viewModel), ErrorConsumer)
                    }
                }
            }
            5 -> {
                val type = o as LockOption
                ActionUtils.updateLockOption((this.target as PinViewModel).selectedLockOption, type)
            }
            else -> {
                val seedWords = o as String
                ActionUtils.updateRecovery((this.target as BackupViewModel2).recoveryPhrase, seedWords)
            }
        }
    }


    // mapper
    override fun apply(o: Any?): Any? {
        when (kind) {
            2 -> {
                val index = o as Int
                val presenter = (this.target as ResourceFilterParameterPresenter)
                val assetFilters = presenter.filters
                return ObservableUtil
                        .observe(assetFilters, assetFilters)
                        .map(
                                ActionDispatcher(index, 4)
                        )
            }
            3 -> {
                val images = (o as PaginationResponseModel<AssetImagesResponse>).rows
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
                    // A missing url still yields an Optional, holding null, so downstream always
                    // receives one item.
                    if (blockExplorerUrl != null) Optional(blockExplorerUrl) else Optional(null)
                }
            }
            7 -> {
                val params = (o as AnalyticsParams).params
                // The target may be null, giving a Pair whose second value is null.
                val assetAbbreviation = this.target as String?
                return Pair(params, assetAbbreviation)
            }
            8 -> {
                // The cast only checks that the input is Unit; the value itself is not used.
                o as Unit
                val presenter = this.target as MainScreenPresenter
                val valvoNorActivityTracker = presenter.valvoNorManager

                return with(valvoNorActivityTracker) { ClearSessionTask(valvoNorActivityTracker) }
                        .run(::TaskObservable)
            }
            9 -> {
                val wallets = o as List<Wallet>
                val presenter = this.target as MainPresenter
                return with(presenter.resourceProvider) {
                    // On equal balances maxByOrNull keeps the first wallet; an empty list makes it
                    // null, and then first() throws NoSuchElementException.
                    Optional(wallets.maxByOrNull { it.balance } ?: wallets.first())
                }
            }
            10 -> {
                val fees = o as List<Any?>
                // The incoming list is appended to in place and the same instance is returned, so
                // anyone holding it sees the added custom fee.
                val customFees = fees as MutableList<Any?>
                val customFee = BchFee(1, FeeLevel.CUSTOM)
                with(this.target as FeeEstimator) {
                    customFees.add(customFee)
                }
                return customFees
            }
            else -> {
                o as Unit
                return this.target as Boolean?
            }
        }
    }
}
