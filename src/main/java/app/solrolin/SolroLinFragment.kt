/*
 * Hosts a buy flow as a FlowFragment. Before creation it injects its dependencies from a
 * ComponentHolder shared by every instance. It starts on a SolroLinScreen built from the injected
 * ConfigurationScreen and routes messages from its child screens. Two message kinds open
 * fragments; every other message goes to the activity if it is a MessageHandler. The root's bottom
 * padding follows the reported inset.
 */
package app.solrolin

import android.os.Bundle
import android.view.View
import buydi.SolroLinComponent
import app.screens.TitleFragmentFactory as SolroLinScreen
import buyscreens.ProviderScreenMessage
import components.BuyFlowComponentFactory
import config.ConfigurationScreen
import app.di8.ComponentHolder
import fragments.showFragment
import io.noone.buy.databinding.NewScreenFlowBuyBinding
import messaging.Message
import messaging.MessageHandler
import app.screens2.PresentationModel
import presentation.BottomInsetListener
import presentation.FlowFragment
import providers.ProviderFragment
import navigation.ScreenFactory as Screen
import app.bundle.IntBundleValue as IntArgument
import javax.inject.Inject

class SolroLinFragment : FlowFragment(2131558547),
        MessageHandler,
        BottomInsetListener {

    /**
     * Returned by providePresentationModel; bindPresenter only casts it.
     */
    @Inject
    lateinit var solroLinPm: EmptyVariant

    @Inject
    lateinit var configurationScreen: ConfigurationScreen

    /**
     * Read under the same key that newInstance writes the ordinal to.
     */
    val configurationScreenOrdinal: Int by IntArgument("ARGS_CONFIGURATION_SCREEN")

    /**
     * Returns true when the message was handled here. It returns false when the activity is not a
     * MessageHandler or does not handle it either.
     */
    override fun handleMessage(message: Message): Boolean = when (message) {
        is SolroLinScreen -> {
            // Uses the activity's supportFragmentManager rather than this fragment's child
            // manager.
            showFragment(requireActivity().supportFragmentManager, message.createFragment())
            true
        }
        is ProviderScreenMessage -> {
            showFragment(requireActivity().supportFragmentManager, ProviderFragment())
            true
        }
        else -> (requireActivity() as? MessageHandler)?.handleMessage(message) ?: false
    }

    override fun bindPresenter(presentationModel: PresentationModel) {
        // Only the cast; any other presentation model type throws ClassCastException.
        presentationModel as EmptyVariant
    }

    override fun createBindingFactory(): (View) -> NewScreenFlowBuyBinding = NewScreenFlowBuyBinding::bind

    override fun onPreCreate() {
        val factory = BuyFlowComponentFactory(this)
        // Unlike the statistics screen, get is called without ?., so injection always runs on the
        // returned component.
        componentHolder.get(this, factory).inject(this)
    }

    override fun getContainerId() = 2131362229

    override fun getInitialScreen(): Screen {
        // Only INTERNAL gives true; DEFAULT and every other value give false.
        val isInternal = configurationScreen == ConfigurationScreen.INTERNAL
        return SolroLinScreen(isInternal)
    }

    override fun providePresentationModel(): PresentationModel = solroLinPm

    override fun onBottomInsetChanged(inset: Int) {
        val root: View = (binding!! as NewScreenFlowBuyBinding).root
        // Keeps left, top and right padding and replaces only the bottom, so an inset of 48 gives
        // a bottom padding of 48 pixels.
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, inset)
    }

    override fun onDestroy() {
        // Releases what onPreCreate obtained from the companion-level holder.
        componentHolder.release(this)
        super.onDestroy()
    }

    companion object {
        /** A buy flow opened from the given place (ARGS_CONFIGURATION_SCREEN holds its ordinal). */
        fun newInstance(configuration: ConfigurationScreen = ConfigurationScreen.DEFAULT): SolroLinFragment =
            SolroLinFragment().apply {
                // Stores the enum ordinal, so reading it back depends on ConfigurationScreen
                // keeping the same constant order.
                arguments = Bundle().apply { putInt("ARGS_CONFIGURATION_SCREEN", configuration.ordinal) }
            }

        /**
         * Lives in the companion, so every instance of this fragment and the code reaching it
         * through registry or dependencyHolder share one holder.
         */
        val componentHolder = ComponentHolder<SolroLinComponent>()

        /** [componentHolder] under the name the buy providers sheet finds the flow by (ui.paymentmethods.PaymentSelectionCallbacks). */
        val registry get() = componentHolder

        /** [componentHolder] under the name the calviLio Buy screen finds the flow by (app.swap2.BuyFragment, as flow.BuyFlowFragment). */
        val dependencyHolder get() = componentHolder
    }

}
