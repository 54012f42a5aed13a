/*
 * Robolectric tests of the account flows against the test server: password and SMS login with
 * their field checks, password reset and change, the user tab, policy rows, logout and an expired
 * token. Helpers type and tap by view id, wait for the next recorded activity start and build that
 * activity from its intent, and read the SMS code the server recorded. Each test first clears the
 * saved user, because the preferences holding the token live for the whole process.
 */
package com.mitator.delivery

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.mitator.delivery.common.widget.TextCountDownTimer
import com.mitator.delivery.commonbiz.PrivacyClient
import com.mitator.delivery.commonbiz.UserClient
import com.mitator.delivery.main.R
import com.mitator.delivery.main.activity.AccountSettingActivity
import com.mitator.delivery.main.activity.ChangePwdActivity
import com.mitator.delivery.main.activity.LoginActivity
import com.mitator.delivery.main.activity.LoginIndexActivity
import com.mitator.delivery.main.activity.MainActivity
import com.mitator.delivery.main.activity.PrivacyActivity
import com.mitator.delivery.main.activity.ResetPwdActivity
import com.mitator.delivery.web.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class AccountTest : AppTest() {

    /**
     * Taps go through AppTest's View.click, which idles the main looper after performClick, so
     * work the click posted has run before the next line.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.tap(id: Int) = findViewById<View>(id).click()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Consent is stored before launch. The page is driven in phone mode unless byPassword taps
     * tvChangeLoginType once, and privacy ticks the checkbox, which starts unchecked.
     */
    private fun loginPage(byPassword: Boolean, privacy: Boolean = true): LoginActivity {
        PrivacyClient.doAgreePrivacy()
        return launch<LoginActivity>().apply {
            if (byPassword) tap(R.id.tvChangeLoginType)
            if (privacy) tap(R.id.ivPrivacyCheck)
        }
    }

    /** Waits for the app to start [A] and starts it. */
    private inline fun <reified A : Activity> opens(): A {
        var intent: Intent? = null
        // Polls until some activity start is recorded and keeps its intent. The class must be A,
        // and the same intent builds the activity so its extras reach it.
        waitFor("${A::class.java.simpleName} to start") { nextStarted()?.also { intent = it } != null }
        assertEquals(A::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get().also { idle() }
    }

    /** Asks for a code on a page with 获取验证码 and types the code the server issued. */
    private fun Activity.requestCode(phone: String) {
        tap(R.id.tvGetCode)
        // The wait needs both a code recorded for this number and the button showing 已发送, so the
        // code typed belongs to a finished request.
        waitFor("the SMS code") { server.getLastSmsCode(phone) != null && text(R.id.tvGetCode).startsWith("已发送") }
        type(R.id.login_edt_code, server.getLastSmsCode(phone)!!)
    }

    private fun mainScreen(): MainActivity = opens<MainActivity>().also {
        // The bottom bar's texts must be exactly these three tabs in this order.
        assertEquals(listOf("首页", "车辆", "我的"), texts(it.findViewById(R.id.bottom_navigation)))
    }

    /** SharedPreferenceUtil keeps its preferences for the process, so a token could outlive the test that saved it. */
    @Before
    fun noUser() = UserClient.clearUserInfo()

    @Test
    fun loginByPasswordOpensTheMainScreenAndKeepsTheToken() {
        val page = loginPage(byPassword = true)
        page.type(R.id.login_edt_username, "zhangsan")
        page.type(R.id.login_edt_password, "Zs@123456")
        page.tap(R.id.tvLogin)
        mainScreen()
        // The login page finishes once it hands over to the main screen, and the token stays saved
        // afterwards.
        assertTrue(page.isFinishing)
        assertTrue(!UserClient.getUserToken().isNullOrEmpty())
    }

    @Test
    fun loginByPasswordChecksItsFields() {
        val page = loginPage(byPassword = true, privacy = false)
        page.type(R.id.login_edt_username, "zhangsan")
        page.type(R.id.login_edt_password, "Zs@123456")
        page.tap(R.id.tvLogin)
        // The privacy check comes before the field checks: with both fields filled, an unticked
        // box still stops the login.
        assertEquals("请先阅读并同意用户协议和隐私政策", lastToast())
        page.tap(R.id.ivPrivacyCheck)
        page.type(R.id.login_edt_username, "")
        page.tap(R.id.tvLogin)
        assertEquals("用户名不能为空！", lastToast())
        page.type(R.id.login_edt_username, "zhangsan")
        page.type(R.id.login_edt_password, "")
        page.tap(R.id.tvLogin)
        assertEquals("密码不能为空！", lastToast())
        page.type(R.id.login_edt_password, "wrong-pwd")
        page.tap(R.id.tvLogin)
        // A wrong password passes the local checks and fails at the server, which starts nothing
        // and saves no token.
        waitFor("the server's answer") { lastToast() == "账号或密码错误" }
        assertNull(nextStarted())
        assertNull(UserClient.getUserToken())
    }

    @Test
    fun loginByPhoneWithTheIssuedCodeOpensTheMainScreen() {
        val page = loginPage(byPassword = false)
        page.type(R.id.login_edt_phone, "13800138002")
        page.requestCode("13800138002")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)) // the countdown ends: a code can be asked again
        // A 2000 ms timer ticking every 1000 ms gets 3 s of looper time, past its span, so its
        // remaining seconds reach 0.
        val bare = TextCountDownTimer(2000, 1000).apply { start() } // made without a view, it counts down all the same
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(0L, bare.restTimeSecond)
        page.requestCode("13800138002")
        page.tap(R.id.tvLogin)
        mainScreen()
        assertTrue(!UserClient.getUserToken().isNullOrEmpty())
    }

    @Test
    fun loginByPhoneChecksItsFields() {
        val page = loginPage(byPassword = false)
        // This number has ten digits, so both the code request and the login reject it, each with
        // its own wording. After that come a well-formed number with no code, then a code the
        // server never issued.
        page.type(R.id.login_edt_phone, "1380013800")
        page.tap(R.id.tvGetCode)
        assertEquals("手机号码格式不正确！", lastToast())
        page.tap(R.id.tvLogin)
        assertEquals("手机号格式不正确！", lastToast())
        page.type(R.id.login_edt_phone, "13800138001")
        page.tap(R.id.tvLogin)
        assertEquals("验证码不能为空！", lastToast())
        page.type(R.id.login_edt_code, "123456")
        page.tap(R.id.tvLogin)
        assertEquals("登录失败 验证码不正确", lastToast())
        assertNull(nextStarted())
    }

    @Test
    fun forgotPasswordSetsANewPasswordThatLogsIn() {
        val login = loginPage(byPassword = true)
        login.tap(R.id.tvForgetPwd)
        val reset = opens<ResetPwdActivity>()
        reset.type(R.id.login_edt_phone, "13800138001")
        reset.requestCode("13800138001")
        reset.type(R.id.login_edt_password, "New@2024")
        reset.tap(R.id.tvConfirm)
        // The reset page finishing shows the server accepted the change. The earlier login page is
        // still live and takes the new password.
        waitFor("the reset page to close") { reset.isFinishing }

        login.type(R.id.login_edt_username, "zhangsan")
        login.type(R.id.login_edt_password, "New@2024")
        login.tap(R.id.tvLogin)
        mainScreen()
    }

    /**
     * Logs in through the repository rather than the UI, opens the main screen and taps its third
     * tab. It checks the pager moved to index 2, then waits for the user name loaded from the
     * server.
     */
    private fun userTab(): MainActivity {
        login()
        return launch<MainActivity>().also {
            it.findViewById<ViewGroup>(R.id.bottom_navigation).getChildAt(2).click()
            assertEquals(2, it.findViewById<ViewPager>(R.id.view_pager).currentItem)
            waitFor("the employee info") { it.text(R.id.tvUserName) == "张三" }
        }
    }

    @Test
    fun userTabShowsTheEmployeeAndTheAccountInfo() {
        val main = userTab()
        assertEquals(listOf("调度主管", "MT0001", "智能配送运营部", "13800138001", "zhangsan@mitator.example"),
            listOf(R.id.tvUserRole, R.id.tvEmpId, R.id.tvDeptName, R.id.tvMobile, R.id.tvEmail).map { main.text(it) })
        assertEquals("5", main.text(R.id.tvCarsCount))
        main.tap(R.id.llAccountManage)
        val account = opens<AccountSettingActivity>()
        waitFor("the account info") { account.text(R.id.tv_name) == "张三" }
        assertEquals(listOf("男", "13800138001", "江苏省苏州市相城区青龙港路286号", "调度主管"),
            listOf(R.id.tv_gender, R.id.tv_phone, R.id.tv_address, R.id.tv_position).map { account.text(it) })
    }

    @Test
    fun changePasswordFromTheUserTab() {
        val main = userTab()
        main.tap(R.id.tvChangePwd)
        val change = opens<ChangePwdActivity>()
        // The change page fills in the logged-in number itself, so only the code and the new
        // password are typed.
        assertEquals("13800138001", change.text(R.id.tvMobile))
        change.requestCode("13800138001")
        change.type(R.id.login_edt_password, "Chg@2024")
        change.tap(R.id.tvConfirm)
        waitFor("the change page to close") { change.isFinishing }
        // login reads answer.data with !!, so it throws if the new password is refused; no
        // assertion is needed.
        login(password = "Chg@2024")
    }

    @Test
    fun privacyRowsOpenThePolicyPages() {
        val main = userTab()
        main.tap(R.id.llPrivacy)
        val privacy = opens<PrivacyActivity>()
        // nextStarted consumes recorded starts in order, so each pass sees the start from its own
        // tap.
        for ((row, page) in listOf(R.id.llUserAgreement to "UserPolicy.html", R.id.llPrivacyAgreement to "PrivacyPolicy.html")) {
            privacy.tap(row)
            val web = nextStarted()!!
            assertEquals(WebViewActivity::class.java.name, web.component!!.className)
            assertEquals("http://policy.example:9090/system/$page", web.getStringExtra("path"))
        }
    }

    @Test
    fun logoutClearsTheUserAndOpensTheLoginPage() {
        val main = userTab()
        main.tap(R.id.tvLogout)
        waitFor("the logout") { main.isFinishing }
        // After logout the next recorded start is the login index page, and the token has been
        // cleared.
        assertEquals(LoginIndexActivity::class.java.name, nextStarted()!!.component!!.className)
        assertNull(UserClient.getUserToken())
    }

    @Test
    fun anExpiredTokenClearsTheUserAndOpensTheLoginPage() {
        PrivacyClient.doAgreePrivacy()
        // The server does not accept this saved token, so a page that loads account data must end
        // at the login index with the token cleared.
        UserClient.saveUserToken("expired")
        launch<AccountSettingActivity>()
        var intent: Intent? = null
        waitFor("the login page") { nextStarted()?.also { intent = it } != null }
        assertEquals(LoginIndexActivity::class.java.name, intent!!.component!!.className)
        assertNull(UserClient.getUserToken())
    }
}
