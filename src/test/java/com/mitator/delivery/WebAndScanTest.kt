/*
 * Robolectric tests that drive the web page container, its JavaScript bridge, the router and the
 * QR scanner through the app's launch calls, then check what each one opens, loads, shows or
 * reports back. Each test first launches an EmptyActivity and triggers a launch. It then takes the
 * started intent and builds that activity itself, through nextController or startNext, before
 * inspecting it. Scan outcomes reach the shared callback, which records each result code with the
 * scanned text into results. The tree and all helpers flatten a view hierarchy so that widgets can
 * be found by type instead of by id.
 */
package com.mitator.delivery

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.qrcode.QRCodeWriter
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.adapter.PictureImageGridAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.mitator.delivery.commonbiz.R as BizR
import com.mitator.delivery.commonbiz.launchprovider.LauncherClient
import com.mitator.delivery.commonbiz.widget.BaseTitleBar
import com.mitator.delivery.commonbiz.widget.IconFontBackView
import com.mitator.delivery.commonbiz.widget.RouterDispatcher
import com.mitator.delivery.main.activity.EmptyActivity
import com.mitator.delivery.qrscan.R as ScanR
import com.mitator.delivery.qrscan.activity.DefaultQrScanActivity
import com.mitator.delivery.web.R as WebR
import com.mitator.delivery.web.activity.WebViewActivity
import com.mitator.delivery.web.base.BaseJsBridge
import com.mitator.delivery.web.base.WebViewLayout
import com.mitator.delivery.web.fragment.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Native graphics mode gives real Bitmap pixels and PNG encoding, which the album test needs to
 * draw a QR code image and have it decoded.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebAndScanTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Filled by callback in call order. JUnit creates a new test instance for each test method, so
     * every test starts with this list empty.
     */
    private val results = mutableListOf<Pair<String, String?>>()
    /**
     * Stores the code with the result's text, or with null when no Result is passed, as in the
     * "-2" and "-1" entries the tests expect.
     */
    private val callback: (String, Result?) -> Unit = { code, result -> results += code to result?.text }

    /**
     * Depth-first, parent before children: the view itself, then each child's subtree in child
     * order.
     */
    private fun View.tree(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).tree() } else emptyList()

    private inline fun <reified V : View> View.all(): List<V> = tree().filterIsInstance<V>()

    /**
     * Takes the next started intent, loads its target class by name, and builds that activity and
     * moves it through setup() before calling idle(). A null intent fails the test instead of
     * returning null.
     */
    private fun nextController(): ActivityController<Activity> {
        val intent = nextStarted() ?: throw AssertionError("no activity was started")
        // The intent names the class only as a string, so this cast cannot be checked at compile
        // time.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    /**
     * The cast fails the test if the activity is not a FragmentActivity or if the container holds
     * a different fragment.
     */
    private fun webFragment(activity: Activity) = (activity as FragmentActivity).supportFragmentManager
        .findFragmentById(WebR.id.flWebContainer) as WebViewFragment

    /**
     * requireView throws if the fragment has no view yet. The !! fails if the layout has not
     * created its WebView.
     */
    private fun webView(activity: Activity): WebView =
        webFragment(activity).requireView().findViewById<WebViewLayout>(WebR.id.webViewLayout).webView!!

    @Test
    fun webPageOpensItsPathWithTitleAndBackAsAsked() {
        launch<EmptyActivity>()
        // Both flags are "1", so the title bar and its back icon are expected to be shown and the
        // path loaded.
        RouterDispatcher.dispatchToOpenPage("/web/main", """{"path":"http://127.0.0.1/a.html","isShowTitle":"1","isShowBack":"1"}""")
        val web = startNext()
        assertTrue(web is WebViewActivity)
        val view = webView(web)
        assertEquals("http://127.0.0.1/a.html", shadowOf(view).lastLoadedUrl)
        val bar = webFragment(web).requireView().findViewById<BaseTitleBar>(BizR.id.ctb_simple)
        assertTrue(bar.isShown)
        assertTrue(bar.all<IconFontBackView>().single().isShown)
        // Simulates the page reporting its title; the bar is then expected to display that text.
        shadowOf(view).webChromeClient.onReceivedTitle(view, "页面标题")
        assertTrue("页面标题" in texts(bar))
        // the page asks for the location: it gets it while the app holds the permission
        val located = mutableListOf<Boolean>()
        // The same origin is prompted twice, once with the permission granted and once with it
        // denied. Getting true and then false shows that each answer follows the app's permission
        // at prompt time.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(view).webChromeClient.onGeolocationPermissionsShowPrompt("http://127.0.0.1") { _, allow, _ -> located += allow }
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(view).webChromeClient.onGeolocationPermissionsShowPrompt("http://127.0.0.1") { _, allow, _ -> located += allow }
        assertEquals(listOf(true, false), located)
        // back goes back in the page's history first
        shadowOf(view).setCanGoBack(true)
        web.onBackPressed()
        assertEquals(1, shadowOf(view).goBackInvocations)
        assertFalse(web.isFinishing)

        // Only a path is given and no title flags, so the title bar is expected to stay hidden.
        LauncherClient.goToCommonWebView(web, bundleOf("path" to "http://127.0.0.1/b.html"))
        val plain = startNext()
        assertEquals("http://127.0.0.1/b.html", shadowOf(webView(plain)).lastLoadedUrl)
        assertFalse(webFragment(plain).requireView().findViewById<View>(BizR.id.ctb_simple).isShown)
    }

    @Test
    fun jsBridgeAndCallJsReachThePage() {
        launch<EmptyActivity>()
        LauncherClient.goToCommonWebView(app, bundleOf("path" to "http://127.0.0.1/js.html"))
        val web = startNext()
        val layout = webFragment(web).requireView().findViewById<WebViewLayout>(WebR.id.webViewLayout)
        // An empty subclass is enough here; the shadow is checked to hold this exact instance
        // under the name "android".
        val bridge = object : BaseJsBridge(webFragment(web)) {}
        layout.addJsBridge("android", bridge)
        assertSame(bridge, shadowOf(layout.webView).getJavascriptInterface("android"))
        // Each argument is written as a quoted string with embedded quotes escaped, and the
        // arguments are joined by commas. For example, a"b and 2 become onScan("a\"b","2").
        layout.callJs("onScan", "a\"b", "2")
        assertEquals("onScan(\"a\\\"b\",\"2\")", shadowOf(layout.webView).lastEvaluatedJavascript)
        val back = android.webkit.ValueCallback<String> { }
        // With no arguments the call gets empty parentheses, and the ValueCallback reaches
        // evaluateJavascript as the same object.
        layout.callJs("ping", back)
        assertEquals("ping()", shadowOf(layout.webView).lastEvaluatedJavascript)
        assertSame(back, shadowOf(layout.webView).lastEvaluatedJavascriptCallback)
    }

    @Test
    fun routerDispatcherOpensAppsAndTellsOfMissingPages() {
        val host = launch<EmptyActivity>()
        // A scheme value becomes an ACTION_VIEW intent on that URI. A package name becomes an
        // intent for that package. An uninstalled package starts nothing and produces a toast
        // naming the "name" parameter.
        RouterDispatcher.dispatchToOpenPage("/common/third/app", """{"android":"demo://open/x"}""")
        nextStarted()!!.let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("demo://open/x", it.dataString) }
        RouterDispatcher.dispatchToOpenPage("/common/third/app", mapOf("android" to app.packageName))
        assertEquals(app.packageName, nextStarted()!!.component!!.packageName)
        RouterDispatcher.dispatchToOpenPage("/common/third/app", mapOf("android" to "com.no.such", "name" to "某应用"))
        assertNull(nextStarted())
        assertEquals("未安装某应用", lastToast())
        // the mini program can't be opened here: nothing starts, the page asked to pop is closed
        RouterDispatcher.dispatchToOpenPage("/common/miniProgram", mapOf("miniAppId" to "wx1"), isWithPop = true)
        assertNull(nextStarted())
        assertTrue(host.isFinishing)
        // An unknown route starts nothing and only shows a toast.
        RouterDispatcher.dispatchToOpenPage("/no/such/page", "")
        assertNull(nextStarted())
        assertEquals("请升级应用", lastToast())

        // Values come back as strings, so the number 1 becomes "1". Unparseable input gives an
        // empty map rather than an exception.
        assertEquals(mapOf("path" to "x", "n" to "1"), RouterDispatcher.getPageParamsMap("""{"path":"x","n":1}"""))
        assertEquals(emptyMap<String, String>(), RouterDispatcher.getPageParamsMap("not json"))
    }

    @Test
    fun qrScanAsksForTheCameraThenHandsTheScanToTheCaller() {
        val host = launch<EmptyActivity>()
        LauncherClient.goToQrScan(host, callback)
        // Without camera permission, a pre-grant explanation dialog appears first. Agreeing closes
        // it and starts the activity that makes the system request.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("为了能够正常使用扫一扫，示例配送将访问您的相机权限",
            dialog.findViewById<TextView>(BizR.id.tvPreGrantHint).text.toString())
        dialog.findViewById<View>(BizR.id.flAgree).click()
        assertFalse(dialog.isShowing)
        // the system's permission request: granted
        val system = nextController().get()
        val asked = shadowOf(system).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The result has to carry the requestCode and permissions read from
        // lastRequestedPermission, or the activity would not match it to its request.
        system.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()

        val scan = nextController()
        assertTrue(scan.get() is DefaultQrScanActivity)
        assertTrue("相册" in texts(scan.get().window.decorView))
        (scan.get() as DefaultQrScanActivity).onResultCallback("CODE-42")
        assertTrue(scan.get().isFinishing)
        scan.pause().stop().destroy()
        assertEquals(listOf("0" to "CODE-42"), results)
    }

    @Test
    fun qrScanDeclinedCancelledOrWithoutCallback() {
        val host = launch<EmptyActivity>()
        // declining the pre-grant dialog opens nothing
        LauncherClient.goToQrScan(host, callback)
        // The close icon declines: the dialog closes, nothing starts, and this callback is never
        // called, as the empty results check below confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(BizR.id.ifClose).click()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(nextStarted())

        // no callback (nor the declined caller's): a scanned link opens the web page, other text is not recognised
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        LauncherClient.goToQrScan(host)
        var scan = nextController()
        (scan.get() as DefaultQrScanActivity).onResultCallback("https://m.example/page")
        scan.pause().stop().destroy()
        val web = startNext()
        assertEquals("https://m.example/page", shadowOf(webView(web)).lastLoadedUrl)
        LauncherClient.goToQrScan(host)
        scan = nextController()
        (scan.get() as DefaultQrScanActivity).onResultCallback("plain text")
        scan.pause().stop().destroy()
        assertNull(nextStarted())
        assertEquals("未识别二维码", lastToast())
        assertEquals(emptyList<Any>(), results)

        // the back arrow cancels
        LauncherClient.goToQrScan(host, callback)
        scan = nextController()
        scan.get().findViewById<View>(ScanR.id.ivBack).click()
        scan.pause().stop().destroy()
        assertEquals(listOf("-2" to null), results)
    }

    @Test
    fun albumImageQrCodeIsDecodedIntoTheResultOrNotRecognised() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A link is encoded as a 240x240 matrix and painted pixel by pixel, black where a module
        // is set. The blank 60x60 image is the case that cannot be read.
        val matrix = QRCodeWriter().encode("https://m.example/qr", BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val png = File(app.cacheDir, "qr.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val blank = File(app.cacheDir, "blank.png").apply {
            outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        val host = launch<EmptyActivity>()
        // Both files go through the same flow. The QR image should yield "0" with the link, and
        // the blank one "-1" with null plus the not-recognised toast.
        for (file in listOf(png, blank)) {
            LauncherClient.goToQrScan(host, callback)
            val scan = nextController()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // PictureSelector ignores taps within 600 ms
            scan.get().findViewById<View>(ScanR.id.selectAlbum).click()
            // PictureSelector's own page; its grid is filled from MediaStore, empty here: the file is put in, then tapped
            val selector = nextController().get()
            // The grid is found among all views by its adapter type.
            val grid = selector.window.decorView.all<RecyclerView>().first { it.adapter is PictureImageGridAdapter }
            val adapter = grid.adapter as PictureImageGridAdapter
            adapter.data.add(LocalMedia.generateLocalMedia(selector, file.path))
            // The index of the entry just added. Creating and binding its holder by hand gives a
            // clickable item without any layout pass.
            val position = adapter.itemCount - 1
            val item = adapter.createViewHolder(grid, adapter.getItemViewType(position))
            adapter.bindViewHolder(item, position)
            item.itemView.performClick()
            // The decoded result arrives later, so the loop moves on only once the scan activity
            // is finishing.
            waitFor("the album result") { scan.get().isFinishing }
            scan.pause().stop().destroy()
        }
        // The entries follow file order: first the QR image, then the blank one.
        assertEquals(listOf("0" to "https://m.example/qr", "-1" to null), results)
        assertEquals("未识别二维码", lastToast())
    }
}
