/*
 * Robolectric UI tests for the fleet screens: the home map, the vehicle list, the vehicle detail
 * page, a vehicle's task list and the delivery map. Each test logs in and opens a screen, either
 * through a bottom tab or through the page's own start(context, ...). It then waits for the server
 * data to show and presses views, checking texts, map markers, toasts and the intents that get
 * started. The private helpers search view trees for text, press popup entries, advance the main
 * looper and collect the list rows that are laid out. Some tests change server data first with
 * createJob or taskCancel, so later pages reflect those tasks.
 */
package com.mitator.delivery

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.blankj.utilcode.util.TimeUtils
import com.mitator.delivery.main.R
import com.mitator.delivery.main.activity.CarAndTaskDetailActivity
import com.mitator.delivery.main.activity.DeliveryConfigActivity
import com.mitator.delivery.main.activity.DeliveryDetailActivity
import com.mitator.delivery.main.activity.DeliveryMapDetailActivity
import com.mitator.delivery.main.activity.EmptyActivity
import com.mitator.delivery.main.activity.MainActivity
import com.mitator.delivery.main.activity.RemoteControlActivity
import com.mitator.delivery.main.activity.SpecificCarTaskListActivity
import com.mitator.delivery.main.fragment.CarListFragment
import com.mitator.delivery.main.fragment.HomeFragment
import com.mitator.delivery.main.mvvm.viewmodel.MainRepository
import com.mitator.delivery.main.utils.GlobalUiState
import com.mitator.delivery.web.activity.WebViewActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * A very tall screen lets a list lay out many rows at once; rows() drops any position that has no
 * laid-out view holder.
 */
@Config(qualifiers = "w411dp-h2000dp")
class FleetTest : AppTest() {
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric set up
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Depth-first search for a TextView whose whole text equals the given string. On failure it
     * throws and lists every text on the screen, so the message shows what was there instead.
     */
    private fun View.withText(text: String): View = find { it is TextView && it.text.toString() == text }
        ?: throw AssertionError("no \"$text\" in ${texts(this)}")

    /**
     * Pre-order search: the view itself is tested first, then each child in index order, and the
     * first hit is returned. A leaf that does not match gives null, as does a group where no
     * descendant matches.
     */
    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }

    /** Presses the row or button of the latest popup that shows [text]. */
    private fun dialogClick(text: String) {
        // The label is often a TextView inside a row, and the click listener sits on the row, so
        // the loop below climbs parents until it reaches a view that has one.
        var view = ShadowDialog.getLatestDialog().window!!.decorView.withText(text)
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.click()
    }

    /**
     * Runs the main-looper tasks that fall due within the next 100 ms of fake time, so posted
     * layout passes and short delays take effect.
     */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.tap(id: Int) = findViewById<View>(id).click()
    /**
     * The decor view holds the whole window, including views outside the content area.
     */
    private val Activity.root: View get() = window.decorView

    /** The rows the list shows (laid out). */
    private fun rows(list: RecyclerView) = tick().let { 0 until list.adapter!!.itemCount }
        .mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }

    /**
     * Clicks the bottom-navigation child at the given index, then requires exactly one fragment of
     * type F; single() throws if the tab produced none or more than one.
     */
    private inline fun <reified F> FragmentActivity.tab(index: Int): F {
        findViewById<ViewGroup>(R.id.bottom_navigation).getChildAt(index).click()
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** Starts the page as another screen of the app would, through its start(context, ...). */
    private inline fun <reified A : Activity> open(start: (Context) -> Unit): A {
        // The application context records the intent, and the activity itself is built by
        // startNext. The new-task flag is added because Android requires it when an activity is
        // started from a non-activity context.
        start(object : ContextWrapper(app) {
            override fun startActivity(intent: Intent) = super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        })
        // The cast is checked through the reified type, so a different page fails right here.
        return startNext() as A
    }

    /**
     * Takes the next recorded intent, fails if none was started, checks that it targets the given
     * class, and returns it so callers can read its extras.
     */
    private fun started(type: Class<*>) = nextStarted()!!.also { assertEquals(type.name, it.component!!.className) }

    @Test
    fun homeShowsVehiclesNearMySearchesByPlateLocatesAndSwitchesType() {
        login()
        // The granted permission and a last known GPS fix at 31.42,120.64 give home a position of
        // its own to mark.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.42; longitude = 120.64 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        val main = launch<MainActivity>()
        val home = main.tab<HomeFragment>(0).requireView()
        val map = home.findViewById<MapView>(R.id.mapView).map
        fun icons() = map.markers.map { shadowOf(it.options.icon.bitmap).createdFromResId }
        // Six markers are five vehicles plus my position: the assertion below counts 3 idle and 2
        // busy icons, and 3 + 2 = 5.
        waitFor("vehicle markers") { map.markers.size == 6 }
        val (idle, busy) = R.drawable.ic_home_car_marker_idle to R.drawable.ic_home_car_marker_busy
        assertEquals(listOf(3, 2), listOf(icons().count { it == idle }, icons().count { it == busy }))
        // my position's marker shows the geocoder's address in its info window
        val mine = map.markers.single { it.options.position.latitude == 31.42 }
        assertEquals(mine, map.infoWindowMarker)
        // The address shown is the position written with six decimal places.
        assertEquals("31.420000,120.640000", home.text(R.id.tvAddress))

        // A lowercase query still finds one vehicle, which leaves two markers: that vehicle and my
        // position. The icon filter drops my own icon, so only the busy one remains.
        home.findViewById<EditText>(R.id.etSearch).setText("a002")
        home.tap(R.id.ivSearch)
        waitFor("one vehicle found") { map.markers.size == 2 }
        assertEquals(listOf(busy), icons().filter { it == busy || it == idle })
        // A query with no match shows the server's message and keeps the previous two markers.
        home.findViewById<EditText>(R.id.etSearch).setText("京X")
        home.tap(R.id.ivSearch)
        waitFor("the server's message") { lastToast() == "未找到车牌号包含“京X”的车辆" }
        assertEquals(2, map.markers.size)

        // A locate press sets one location type, and after three seconds of looper time the map
        // switches to another.
        home.tap(R.id.ivLocate)
        assertEquals(1, map.myLocationStyle.myLocationType)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(5, map.myLocationStyle.myLocationType)

        // The first type in the popup starts nothing; the second opens an empty page.
        home.tap(R.id.tvChangeType)
        dialogClick("物流")
        assertNull(nextStarted())
        home.tap(R.id.tvChangeType)
        dialogClick("环卫")
        assertTrue(startNext() is EmptyActivity)
    }

    @Test
    fun vehicleListShowsRowsSearchesFiltersOpensAndReloads() {
        login()
        val main = launch<MainActivity>()
        val page = main.tab<CarListFragment>(1).requireView()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // Five vehicles are expected in the list.
        waitFor("the vehicles") { list.adapter!!.itemCount == 5 }
        val rows = rows(list).map { texts(it) }
        // Texts of the first row in view order; the two empty strings are the task and station
        // fields of an idle vehicle, which row 1 fills.
        assertEquals(listOf("苏E0A001", "空闲", "32ms", "86%", "0km", "", "", "开始配送"), rows[0])
        assertEquals(listOf("配送中", "准备中", "空闲", "离线"), rows.drop(1).map { it[1] })
        assertEquals(listOf("元和街道线：送往嘉元路社区", "相城大道站"), listOf(rows[1][5], rows[1][6]))
        // The statuses are idle, delivering, preparing, idle and offline, so the start-delivery
        // button shows on rows 0 and 3 only, the idle ones.
        assertEquals(listOf(true, false, false, true, false), rows(list).map { it.findViewById<View>(R.id.tvStartDelivery).isVisible })

        page.findViewById<EditText>(R.id.etSearch).setText("A003")
        page.tap(R.id.ivSearch)
        waitFor("the search") { list.adapter!!.itemCount == 1 }
        // An empty search brings back all five vehicles.
        page.findViewById<EditText>(R.id.etSearch).setText("")
        page.tap(R.id.ivSearch)
        waitFor("all again") { list.adapter!!.itemCount == 5 }
        // Filtering by the idle status leaves the two idle plates, and the filter label then shows
        // the chosen status.
        page.tap(R.id.tvChangeStatus)
        dialogClick("空闲")
        assertEquals(listOf("苏E0A001", "苏E0A004"), rows(list).map { it.text(R.id.plate_number) })
        assertEquals("空闲", page.text(R.id.tvChangeStatus))

        rows(list)[0].findViewById<View>(R.id.tvStartDelivery).click()
        // The extras' values are compared as a set, so only the vehicle id and the plate matter,
        // not the keys they are stored under.
        assertEquals(setOf("1001", "苏E0A001"), started(DeliveryConfigActivity::class.java).extras!!.let { e -> e.keySet().map { e.get(it) }.toSet() })
        // With the idle filter still on, row 1 is vehicle 1004.
        rows(list)[1].click()
        assertEquals("1004", started(CarAndTaskDetailActivity::class.java).getStringExtra("key_id"))

        // a task created elsewhere: the list reloads when told
        createJob("1001")
        GlobalUiState.setCarListFragmentRefreshFlag()
        waitFor("the reload") { list.adapter!!.itemCount == 1 }
        assertEquals("苏E0A004", texts(rows(list)[0])[0])
    }

    /**
     * Adds a task for the vehicle through the repository and returns its id as text. runBlocking
     * waits for the suspend call; data!! throws if the reply has no data.
     */
    private fun createJob(vehId: String): String = runBlocking {
        val body = """{"vehId":"$vehId","rtId":"301","goodsType":"1","deliverySite":[{"id":"3011"}]}"""
        MainRepository().taskAdd(body.toRequestBody("application/json".toMediaType())).data!!.toString()
    }

    @Test
    fun detailShowsTheVehicleStopsResumesUnlocksAndOpensItsPages() {
        login()
        // Opens vehicle 1002 with job 5002 the way other screens do.
        val page = open<CarAndTaskDetailActivity> { CarAndTaskDetailActivity.start(it, "1002", "5002") }
        // Reads the current text on each call, so waitFor sees updates.
        val text = { id: Int -> page.root.text(id) }
        waitFor("the detail") { text(R.id.tvCurrentTask) == "元和街道线：送往嘉元路社区" }
        assertTrue(texts(page.root).contains("苏E0A002"))
        assertEquals(listOf("64%", "45ms", "77km", "累计运行时长：512小时", "柜门已关"),
            listOf(R.id.tvBatteryLevel, R.id.tvSignalQuality, R.id.tvCarMaxRange, R.id.tvWholeTime, R.id.tvDoorLock).map(text))

        // The emergency-stop button toggles: the first press stops the vehicle and relabels the
        // button, and the second press resumes.
        page.root.tap(R.id.llEmergencyStop)
        waitFor("the stop") { text(R.id.tvEmergencyStop) == "解除急停" }
        assertEquals("紧急停车成功", lastToast())
        page.root.tap(R.id.llEmergencyStop)
        waitFor("the resume") { text(R.id.tvEmergencyStop) == "紧急停车" }
        assertEquals("已解除急停", lastToast())
        page.root.tap(R.id.llDoorLock)
        waitFor("the door") { text(R.id.tvDoorLock) == "柜门已开" }

        page.root.tap(R.id.ivNavi)
        started(DeliveryMapDetailActivity::class.java).let { assertEquals("1002" to "5002", it.getStringExtra("key_vehicle_id") to it.getStringExtra("key_job_id")) }
        // The monitor page starts only after a request returns, so the test polls for the intent
        // and keeps it in web.
        page.root.tap(R.id.llMonitor)
        var web: Intent? = null
        waitFor("the web page") { nextStarted()?.also { web = it } != null }
        assertEquals(WebViewActivity::class.java.name, web!!.component!!.className)
        // The web path ends with the vehicle and job ids as query parameters.
        assertTrue(web!!.getStringExtra("path")!!.endsWith("&vehId=1002&jobId=5002"))
        page.root.tap(R.id.llDeliveryDetail)
        assertEquals("1002", started(SpecificCarTaskListActivity::class.java).getStringExtra("key_vehicle_id"))
        page.root.tap(R.id.llRemoteControl)
        // The remote-control page is built here, and its exit button must finish it.
        val remote = startNext() as RemoteControlActivity
        remote.root.withText("退出远程控制").click()
        assertTrue(remote.isFinishing)

        // Confirming the end of the task cancels it and closes the detail page.
        page.root.tap(R.id.end_task_button)
        dialogClick("确定")
        waitFor("the cancel") { page.isFinishing }
        assertEquals("任务已取消", lastToast())
    }

    @Test
    fun refusalsShowTheServersMessageAndKeepThePage() {
        login()
        // Vehicle 1005 is offline and has an empty job id. The stop is refused with the server's
        // message, and the button label stays unchanged.
        val offline = open<CarAndTaskDetailActivity> { CarAndTaskDetailActivity.start(it, "1005", "") }
        offline.root.tap(R.id.llEmergencyStop)
        waitFor("the refusal") { lastToast() == "车辆离线，无法操作" }
        assertEquals("紧急停车", offline.root.text(R.id.tvEmergencyStop))
        // a door already open is told, not unlocked again; a task that has ended can't be ended
        val ended = open<CarAndTaskDetailActivity> { CarAndTaskDetailActivity.start(it, "1004", "5004") }
        // Vehicle 1004's door is already open, so pressing unlock only shows the door state.
        waitFor("the open door") { ended.root.text(R.id.tvDoorLock) == "柜门已开" }
        ended.root.tap(R.id.llDoorLock)
        waitFor("the door's state") { lastToast() == "柜门已开" }
        // The same refusal is checked on the detail page and on the map page.
        for (page in listOf(ended, open<DeliveryMapDetailActivity> { DeliveryMapDetailActivity.start(it, "1004", "5004") })) {
            // Clearing toasts keeps the first page's toast from satisfying the second page's wait.
            ShadowToast.reset()
            page.root.tap(R.id.end_task_button)
            dialogClick("确定")
            waitFor("the refusal") { lastToast() == "任务已结束，无法取消" }
            assertFalse(page.isFinishing)
        }
    }

    @Test
    fun vehicleTasksShowStatusPageAndStart() {
        login()
        // Ten tasks created and cancelled for vehicle 1001 fill the first page of ten rows, all
        // cancelled. The eleventh row comes with the next page.
        repeat(10) { runBlocking { MainRepository().taskCancel(mapOf("id" to createJob("1001"))) } }
        val tasks = open<SpecificCarTaskListActivity> { SpecificCarTaskListActivity.start(it, "1001") }
        val list = tasks.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the first page") { list.adapter!!.itemCount == 10 }
        val status = { row: View -> row.text(R.id.tvStatus) }
        assertEquals(setOf("已取消"), rows(list).map(status).toSet())
        // Cancelled rows hide the launch button.
        assertTrue(rows(list).none { it.findViewById<View>(R.id.tvLaunch).isVisible })
        val pull = tasks.root.find { it is SmartRefreshLayout } as SmartRefreshLayout
        pull.autoLoadMore()
        // tick runs inside the wait because the refresh layout finishes its loading on the main
        // looper.
        waitFor("the next page") { tick(); list.adapter!!.itemCount == 11 }
        // Scrolling lays out the eleventh row, since rows() only returns laid-out rows.
        list.scrollToPosition(10)
        assertEquals("已完成", status(rows(list).last()))
        // Waits for the layout to come to rest before starting the refresh.
        waitFor("the pull to settle") { tick(); pull.state == RefreshState.None }
        pull.autoRefresh()
        // A refresh goes back to the first page of ten.
        waitFor("the first page again") { tick(); list.adapter!!.itemCount == 10 }
        assertEquals(setOf("预计到达："), rows(list).map { it.text(R.id.tvArrivalTimeHint) }.toSet())

        // Vehicle 1003 has one task, still preparing. Launching it shows a toast, then reloads the
        // row as delivering with the launch button hidden.
        val third = open<SpecificCarTaskListActivity> { SpecificCarTaskListActivity.start(it, "1003") }
        val rows = third.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("its task") { rows.adapter!!.itemCount == 1 }
        val row = { rows(rows).single() }
        assertEquals("准备中", status(row()))
        row().tap(R.id.tvLaunch)
        waitFor("the start") { lastToast() == "发车成功" }
        waitFor("the refreshed row") { status(row()) == "配送中" }
        assertFalse(row().findViewById<View>(R.id.tvLaunch).isVisible)
        // Pressing the row opens the delivery detail page.
        row().click()
        assertEquals(DeliveryDetailActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun deliveryMapShowsTheVehicleItsTrackAndEndsTheTask() {
        login()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val page = open<DeliveryMapDetailActivity> { DeliveryMapDetailActivity.start(it, "1002", "5002") }
        val card = page.findViewById<View>(R.id.rlBottomCard)
        val map = page.findViewById<MapView>(R.id.mapView)
        // Waits until the route line is drawn and the card shows a plate.
        waitFor("the track") { map.map.polylines.size == 1 && card.findViewById<TextView>(R.id.plate_number).text.isNotEmpty() }
        assertEquals(listOf("苏E0A002", "64%", "45ms"), listOf(R.id.plate_number, R.id.tvBatteryLevel, R.id.tvSignalStrength).map { card.text(it) })
        assertEquals(7, map.map.polylines[0].points.size)
        // The first marker is the vehicle and the second the destination.
        val (car, dest) = map.map.markers
        assertEquals(listOf(31.4109 to 120.6379, 31.396 to 120.6289), listOf(car, dest).map { it.options.position.let { p -> p.latitude to p.longitude } })
        assertEquals(car, map.map.infoWindowMarker)
        // The vehicle marker's title carries the remaining distance shown beside the unit.
        assertEquals("${car.title}km", map.text(R.id.tvRemainRange))
        // The snippet is read as seconds to arrival. For example, a snippet of 600 at 10:00 gives
        // an expected arrival of 10:10.
        val eta = TimeUtils.millis2String(TimeUtils.getNowMills() + car.snippet.toLong() * 1000, "HH:mm")
        assertEquals(eta, map.text(R.id.tvArrivalTime))

        // Ending the task from the map finishes the page. A fresh map page's back button then
        // finishes that page too.
        page.root.tap(R.id.end_task_button)
        dialogClick("确定")
        waitFor("the cancel") { page.isFinishing }
        assertEquals("任务已取消", lastToast())
        val again = open<DeliveryMapDetailActivity> { DeliveryMapDetailActivity.start(it, "1002", "5002") }
        again.root.tap(R.id.ivBack)
        assertTrue(again.isFinishing)
    }
}
