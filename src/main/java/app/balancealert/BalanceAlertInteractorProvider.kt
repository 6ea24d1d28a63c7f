/*
 * Implements a provider whose get() calls get() on every injected provider and then builds one
 * BaseWalletViewModel chosen by the ScreenType value. CREATE yields an AlertEditViewModel that
 * receives the BalanceAlertHolder, the SectionHeaderModel and the fiat currency gateway. EDIT
 * yields a SendViewModel that receives the BalanceAlertState and the SectionFooterModel. The
 * remaining resolved dependencies go to both. All providers are resolved before the branch, so
 * each call resolves both branches' dependencies and constructs a new view model.
 */
package app.balancealert

import app.util4.CodecUtilsKt

import app.wallet.mapping.ProviderFactory

import app.di4.DaoMFactory
import app.di4.DaoUserAgentFactory
import app.di4.PaymentDaoFactory
import app.di4.WalletDaoFactory

import dagger.internal.InstanceFactory as b_2
import javax.inject.Provider as c_2

import javax.inject.Provider as a_2

import app.domain.interactors.BalanceAlertHolder
import app.domain.interactors.BalanceAlertState

import alerts2.ScreenType

import analytics.AnalyticsParamProvider

import app.analytics.ReceiveAnalytics

import app.device.DeviceGateway

import resources.ResourcesRepository

import app.errors3.ErrorMessageProvider

import app.ui.popup.ToastNotifier

import currency.FiatCurrencyGateway

import common.PermissionChecker

import app.alerts3.AlertEditViewModel
import app.alerts3.BaseWalletViewModel
import app.alerts3.SendViewModel

import app.presentation.InboxNotificationMapper
import app.presentation.OfflineStatusMapper
import app.presentation.SectionFooterModel
import app.presentation.SectionHeaderModel

/**
 * Providers declared with factory classes or wildcard types are cast inside get(); if one yields
 * an object of another class, get() fails with ClassCastException before any view model is built.
 */
class BalanceAlertInteractorProvider(
	val owner: CodecUtilsKt,
	val screenType: ProviderFactory<*>,
	val createBalanceAlertInteractorProvider: a_2<BalanceAlertHolder>,
	val editBalanceAlertInteractorProvider: a_2<BalanceAlertState>,
	val errorHandlerProvider: a_2<ErrorMessageProvider>,
	val systemMessageNotifierProvider: a_2<ToastNotifier>,
	val balanceAlertServiceProvider: WalletDaoFactory,
	val balanceGatewayProvider: DaoMFactory,
	val fiatCurrencyGatewayProvider: a_2<FiatCurrencyGateway>,
	val analyticsProvider: b_2<*>,
	val deviceGatewayProvider: a_2<DeviceGateway>,
	val assetSettingsProvider: DaoUserAgentFactory,
	val analyticsParamProvider: c_2<*>,
	val screenRouterProvider: PaymentDaoFactory,
	val resourcesRepositoryProvider: a_2<ResourcesRepository>,
	val permissionCheckerProvider: c_2<*>
) : c_2<Any>
{
	override fun get(): Any
	{
		val screenTypeObj = screenType.get() as ReceiveAnalytics
		val balanceAlertConfigProvider = createBalanceAlertInteractorProvider.get()
		val balanceAlertEditProvider = editBalanceAlertInteractorProvider.get()
		val handlerError = errorHandlerProvider.get()
		val messageNotifier = systemMessageNotifierProvider.get()
		val service = balanceAlertServiceProvider.get() as SectionFooterModel
		val balanceRepo = balanceGatewayProvider.get() as SectionHeaderModel
		val fiatCurrencyProvider = fiatCurrencyGatewayProvider.get()
		// The screen type is read from its InstanceFactory's get(), and it alone picks CREATE or
		// EDIT below.
		val analytics = analyticsProvider.get() as ScreenType
		val deviceIdProvider = deviceGatewayProvider.get()
		val assetSettings = assetSettingsProvider.get() as InboxNotificationMapper
		val analyticsParam = analyticsParamProvider.get() as AnalyticsParamProvider
		val screenRouter = screenRouterProvider.get() as OfflineStatusMapper
		val resourceProvider = resourcesRepositoryProvider.get()
		val permissionChecker = permissionCheckerProvider.get() as PermissionChecker
		// The when is an expression with no else branch, so it compiles only while CREATE and EDIT
		// cover every ScreenType value; a new value needs its own branch here.
		val viewModel: BaseWalletViewModel = when (analytics)
		{
			ScreenType.CREATE ->
			{
				AlertEditViewModel(
					screenTypeObj,
					balanceAlertConfigProvider,
					balanceRepo,
					fiatCurrencyProvider,
					screenRouter,
					deviceIdProvider,
					assetSettings,
					analyticsParam,
					messageNotifier,
					handlerError,
					resourceProvider,
					permissionChecker
				)
			}
			ScreenType.EDIT ->
			{
				// Argument order differs from the CREATE branch, with deviceIdProvider and
				// assetSettings placed before screenRouter, so each argument list must follow its
				// own constructor.
				SendViewModel(
					screenTypeObj,
					balanceAlertEditProvider,
					service,
					deviceIdProvider,
					assetSettings,
					screenRouter,
					analyticsParam,
					messageNotifier,
					handlerError,
					resourceProvider,
					permissionChecker
				)
			}
		}
		return viewModel
	}
}
