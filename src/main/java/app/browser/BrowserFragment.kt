/*
 * Hosts an in-app WebView screen and connects it to a PermissionViewModel presentation model. The
 * model's observables drive view updates, and the screen's button clicks feed its actions.
 * Page-load events tell the model when loading starts and stops, and optional script from the
 * model's state runs once each page has loaded. The WebView's camera and microphone requests are
 * mapped to Android runtime permissions. Such a request is granted at once, or parked in
 * pendingPermissionRequest while the system dialog or rationale flow runs. File-picker requests
 * pass their callback through fileCallback to an activity-result launcher, which answers it once
 * and then clears it.
 */
package app.browser

import io.noone.androidwallet.R
import app.base.KeyboardAwareFragment
import app.jalveno.ActionDispatch
import app.jalveno.ClickActionDispatch
import app.jalveno.ComponentSupplier
import app.jalveno.SwapActionHandler
import app.exchange2.ExchangeActionDispatcher
import app.fee.FeeScreenBinder
import app.inject.BrowserComponent
import app.media.ViewUtils
import app.permissions.PermissionResultHandler
import app.registry.InstanceRegistry
import app.cylevan.ActionMapper
import app.cylevan.ResultHandler
import app.ui.factory.SwitchingFunction
import app.ui.factory.ViewBinder
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.example.utils.databinding.ScreenBrowserBinding
import com.jakewharton.rxbinding4.view.clicks
import me.dmdev.rxpm.bindTo

class BrowserFragment : KeyboardAwareFragment<PermissionViewModel, ScreenBrowserBinding>(R.layout.screen_browser) {

    lateinit var browserPm: PermissionViewModel

    /**
     * Maps an Android permission name to the WebView resource string it was requested for. It is
     * cleared at the start of every onPermissionRequest and filled only for camera and audio
     * capture, so it describes the latest request alone.
     */
    val pendingResourceMap = mutableMapOf<String, String>()

    /**
     * Set by onShowFileChooser and consumed by fileChooserLauncher, which clears it after
     * answering. It is also reset when no activity can handle the chooser intent. At most one
     * pending callback is held at a time.
     */
    var fileCallback: ValueCallback<Array<Uri>?>? = null

    /** [fileCallback], under the name the chooser's result step (app.browser.ResultAdapter) answers and clears it by. */
    var filePathCallback: ValueCallback<Array<Uri>?>?
        get() = fileCallback
        set(value) { fileCallback = value }

    /**
     * Runs with the presenter as receiver, so the bare names are its members. Refresh clicks are
     * flat-mapped through ResultHandler before reaching loadAction, while the other buttons bind
     * their clicks straight to an action.
     */
    override fun bindPresenter(presenter: PermissionViewModel) = with(presenter) {
        observe(micPermission, SwapActionHandler(this@BrowserFragment, 10))
        observe(cameraPermission, ExchangeActionDispatcher(this@BrowserFragment, 2))
        observe(primaryInput, ViewBinder(this@BrowserFragment, 3))
        observe(toggleState, FeeScreenBinder(this@BrowserFragment, 7))
        // The field is overwritten on every emission, so any text the user has typed into it is
        // replaced.
        observe(displayName) { binding.addressInput.setText(it.toString()) }
        observe(secondaryInput, SwitchingFunction(this@BrowserFragment, 6))
        binding.titleText.setOnClickListener(TitleClickListener(0, this@BrowserFragment, presenter))
        binding.iconButton.setOnClickListener(IconClickListener(this@BrowserFragment, 0))
        observe(this.errorEvent, ActionDispatch(this@BrowserFragment, 3));
        observe(this.permissionEvent, ClickActionDispatch(this@BrowserFragment, 4));

        observe (this.navigationEvent, ActionMapper(this@BrowserFragment, 2));
        binding.permissionButton.clicks().bindTo(this.permissionAction);

        binding.openExternalButton.clicks().bindTo(this.openAction);

        binding.copyButton.clicks().bindTo(this.shareAction);

        binding.refreshButton.clicks()
            .flatMap(
                ResultHandler(this@BrowserFragment, 10))
            .bindTo(this.loadAction);
    }

    companion object {
        /**
         * Shared by all instances and keyed by fragment. onPreCreate calls getOrCreate and
         * onDestroy calls release, so the two must stay paired or the registry keeps stale
         * entries.
         */
        val vm = InstanceRegistry<BrowserComponent>()
    }

    /**
     * The callback gets null unless the result is RESULT_OK and its intent carries a dataString,
     * in which case it gets a one-element array. A cancelled picker (RESULT_CANCELED) therefore
     * answers null. The callback is answered whenever one is pending, because WebView only
     * finishes a file request once onReceiveValue is called.
     */
    val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        var results: Array<Uri>? = null
        fileCallback?.let { callback ->
            result.data?.let { data ->
                if (result.resultCode == Activity.RESULT_OK) {
                    data.dataString?.let { dataString ->
                        results = arrayOf(dataString.toUri())
                    }
                }
            }
            callback.onReceiveValue(results)
            // Cleared after answering so a later result cannot call the same callback twice.
            fileCallback = null
        }
    }

    /**
     * Holds the WebView request while permissions are asked for or the rationale flow runs. It is
     * dropped in onPermissionRequestCanceled only when the cancelled request is this same
     * instance.
     */
    var pendingPermissionRequest: PermissionRequest? = null

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultHandler(this)
    )

    override fun createBindingFactory(): (View) -> ScreenBrowserBinding = ScreenBrowserBinding::bind

    override fun onPreCreate() {
        // browserPm is lateinit and providePresentationModel reads it, so the component from the
        // registry has to inject this fragment here, before the presentation model is requested.
        vm.getOrCreate(this) { ComponentSupplier(this, 5)() as BrowserComponent }.inject(this)
    }

    override fun providePresentationModel(): PermissionViewModel = browserPm

    override fun onDestroy() {
        vm.release(this)
        // Hides the keyboard for whichever view still has focus, if the fragment is attached to an
        // activity.
        activity?.currentFocus?.let(ViewUtils::hideKeyboard)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The chrome client uses binding and the fragment's launchers, so it is detached before
        // the view and binding go away.
        binding.webView.webChromeClient = null;
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.applyInsets(binding.root)

        with(binding.webView) {
            webChromeClient = object : WebChromeClient() {
                override fun onJsAlert(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    // Returning false without a context leaves the alert to WebView's default
                    // handling. Returning true below means this code must confirm or cancel
                    // result, which the dialog's listeners do.
                    val context = view?.context ?: return false
                    val builder = androidx.appcompat.app.AlertDialog.Builder(
                        context,
                        R.style.JsAlertDialog
                    )
                    val title =
                        String.format(context.getString(R.string.js_dialog_title), url ?: "")
                    val ok = context.getString(R.string.js_dialog_ok)
                    with(builder)
                    {
                        setTitle(title)
                        setMessage(message)
                    }
                    builder.setPositiveButton(ok, JsConfirmListener(result))
                    builder.setOnCancelListener(JsCancelListener(result))
                    builder.create().show()
                    return true
                }

                // Example: resources [VIDEO_CAPTURE, AUDIO_CAPTURE] give neededPermissions
                // [CAMERA, RECORD_AUDIO]. If CAMERA is already granted, notGranted is
                // [RECORD_AUDIO], yet the rationale check and launch below still use both
                // permissions. Resources of any other type add nothing to the list.
                override fun onPermissionRequest(request: PermissionRequest?) {
                    if (request == null) return
                    pendingResourceMap.clear()

                    val neededPermissions = mutableListOf<String>()

                    request.resources?.forEach { resource ->
                        when (resource) {
                            PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                                neededPermissions.add(Manifest.permission.CAMERA)
                                pendingResourceMap[Manifest.permission.CAMERA] = resource
                            }

                            PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                                neededPermissions.add(Manifest.permission.RECORD_AUDIO)
                                pendingResourceMap[Manifest.permission.RECORD_AUDIO] = resource
                            }
                        }
                    }

                    if (neededPermissions.isEmpty()) {
                        // Only unmapped resources were asked for, so the whole set is granted
                        // without any runtime permission check.
                        request.grant(request.resources)
                        return
                    }

                    val notGranted = neededPermissions.filter { perm ->
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            perm
                        ) != PackageManager.PERMISSION_GRANTED
                    }

                    if (notGranted.isNotEmpty()) {
                        // Rationale check and request cover every needed permission
                        val shouldShowRationale = neededPermissions.any { perm ->
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                perm
                            )
                        }

                        // Stored before either branch, because both the rationale path and the
                        // permission launcher finish later, after this method returns.
                        pendingPermissionRequest = request
                        if (shouldShowRationale) {
                            browserPm.handlePermissionDenied(neededPermissions)
                        } else {
                            // The result arrives in PermissionResultHandler, which was registered
                            // with this fragment.
                            permissionLauncher.launch(neededPermissions.toTypedArray())
                        }
                        return
                    }

                    //All granted
                    request.grant(request.resources)
                }

                // An identity or equality check keeps a newer pending request from being dropped
                // by a stale cancel.
                override fun onPermissionRequestCanceled(request: PermissionRequest?) {
                    super.onPermissionRequestCanceled(request)
                    // Clean up state if request is canceled
                    if (pendingPermissionRequest == request) {
                        pendingPermissionRequest = null
                    }
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // WebView reports progress from 0 to 100, which matches the bar's value here.
                    binding.progressBar.progress = newProgress
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>?>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Returning true below tells WebView this code now owns the callback.
                    // Returning false after clearing it tells WebView no chooser was shown.
                    fileCallback = filePathCallback
                    val intent = fileChooserParams?.createIntent()
                    return try {
                        fileChooserLauncher.launch(intent)
                        true
                    } catch (_: ActivityNotFoundException) {
                        fileCallback = null
                        false
                    }
                }
            }

            // Both settings apply to every page loaded in this view, including the script run in
            // onPageFinished.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = BrowserPageClient()
        }
    }

    /**
     * stopAction receives true when a navigation or page start happens and false once a page has
     * finished loading.
     */
    inner class BrowserPageClient : WebViewClient() {

        /**
         * Every navigation is reported to the model through refreshAction and then loaded in this
         * same view. Returning true stops WebView from also handling it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            (presentationModel as PermissionViewModel).stopAction.performAction(true)
            (presentationModel as PermissionViewModel).refreshAction.performAction(url)
            view.loadUrl(url)
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            (presentationModel as PermissionViewModel).stopAction.performAction(true)
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The optional script runs after each finished page, before stopAction is set to
            // false.
            browserPm.state.customInjection?.let { view.evaluateJavascript(it, null) }
            (presentationModel as PermissionViewModel).stopAction.performAction(false)
        }
    }
}
