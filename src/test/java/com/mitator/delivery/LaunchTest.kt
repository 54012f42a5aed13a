/*
 * Tests the first start of the app. The launcher intent from the manifest opens the login index
 * page, which shows a privacy dialog. Agreeing stores consent, and quitting finishes the page. The
 * login button opens the login page only once the privacy box is checked.
 */
package com.mitator.delivery

import android.app.Activity
import android.widget.TextView
import com.mitator.delivery.commonbiz.App
import com.mitator.delivery.commonbiz.PrivacyClient
import com.mitator.delivery.main.R
import com.mitator.delivery.main.activity.LoginActivity
import com.mitator.delivery.main.activity.LoginIndexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

class LaunchTest : AppTest() {

    @Test
    fun launcherFromTheManifestShowsThePrivacyDialogUntilAgreed() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // The launcher intent is resolved from the manifest rather than named directly.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginIndexActivity::class.java.name, launch.component!!.className)
        // setup() runs the page up to resumed, and idle() lets the posted dialog appear.
        val activity = Robolectric.buildActivity(LoginIndexActivity::class.java, launch).setup().get()
        idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Consent is stored only after the agree button is pressed.
        assertFalse(PrivacyClient.hasAgreePrivacy())
        dialog.findViewById<TextView>(R.id.tv_private_agree).click()
        assertFalse(dialog.isShowing)
        assertTrue(PrivacyClient.hasAgreePrivacy())

        // the login button opens the login page only with the privacy box checked
        activity.findViewById<TextView>(R.id.tvLogin).click()
        // With the box unchecked, nothing is started and a toast explains why.
        assertNull(nextStarted())
        assertEquals("请先阅读并同意用户协议和隐私政策", lastToast())
        activity.findViewById<android.view.View>(R.id.ivPrivacyCheck).click()
        activity.findViewById<TextView>(R.id.tvLogin).click()
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun quittingThePrivacyDialogLeavesTheApp() {
        // Quitting the dialog finishes the page and stores no consent.
        val activity: Activity = launch<LoginIndexActivity>()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_private_quit).click()
        assertTrue(activity.isFinishing)
        assertFalse(PrivacyClient.hasAgreePrivacy())
    }
}
