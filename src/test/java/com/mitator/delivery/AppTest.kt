package com.mitator.delivery

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.mitator.delivery.backend.BackendServer
import com.mitator.delivery.commonbiz.PrivacyClient
import com.mitator.delivery.commonbiz.UserClient
import com.mitator.delivery.main.mvvm.viewmodel.MainRepository
import com.mitator.delivery.main.utils.SM2Utils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app under Robolectric against the backend stand-in on 127.0.0.1 (a fresh one, seeded, for each test). */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * A new server for each test, seeded the same way.
     */
    protected lateinit var server: BackendServer

    @Before
    fun startServer() {
        // Port 0 takes any free port. The base URL goes into the delivery.api property before the
        // app makes any request.
        server = BackendServer.start(0)
        System.setProperty("delivery.api", server.baseUrl)
        // AppHelper keeps the first App for the process (one App per process on a device); each test has a new one
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until [done] holds: the server's answers arrive on other threads. */
    protected fun waitFor(what: String = "condition", timeoutMs: Long = 10_000, done: () -> Boolean) {
        // A wall-clock limit is used because answers come from other threads, and idling the
        // looper alone never waits for them.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The condition is checked once more after each idle before the deadline fails the
            // test.
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Logs in through the app's own repository and keeps the token as LoginActivity does. */
    protected fun login(account: String = "zhangsan", password: String = "Zs@123456") {
        PrivacyClient.doAgreePrivacy()
        val answer = runBlocking {
            // The password is SM2-encrypted, as the app sends it.
            MainRepository().loginByPass(mapOf("account" to account, "password" to SM2Utils.sm2Encrypt(password)))
        }
        // data!! throws when the server refuses the login.
        UserClient.saveUserToken(answer.data!!)
    }

    protected inline fun <reified A : Activity> launch(intent: Intent? = null): A {
        val controller = if (intent == null) Robolectric.buildActivity(A::class.java)
        else Robolectric.buildActivity(A::class.java, intent)
        // idle runs whatever setup posted to the main looper.
        return controller.setup().get().also { idle() }
    }

    /** The activity the app asked for last, started for real. */
    protected fun startNext(): Activity {
        // nextStartedActivity removes the intent from the queue, so each start is seen once.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: throw AssertionError("no activity was started")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    protected fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The text of the latest toast (ToastUtils shows its text in a custom view). */
    protected fun lastToast(): String? {
        val toast: Toast = ShadowToast.getLatestToast() ?: return null
        // The plain toast text is used first. An empty or missing text falls back to the custom
        // view's texts, joined with ", ".
        return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: toast.view?.let { texts(it).joinToString() }
    }

    /**
     * Depth first, in child order. Views that show no text add nothing.
     */
    protected fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    protected fun View.click() {
        // Idling after the click lets handlers that post to the main looper finish before the next
        // step.
        performClick()
        idle()
    }
}
