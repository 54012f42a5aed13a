/*
 * Robolectric tests of the delivery flow against the test server, logged in with fine location
 * granted before each test; each test gets a freshly started server, so a task changed in one test
 * is back in its first state in the next. One test goes from the vehicle list through the setup
 * page: it starts each picker, drives it, feeds its result back and then creates the task. Another
 * drives the setup page's checks with hand-built results. The detail tests open tasks by id and
 * check fields, site flags, the buttons shown and the state changes the server allows or refuses.
 */
package com.mitator.delivery

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.TextureMapView
import com.mitator.delivery.commonbiz.mvvm.model.GoodsTypesModel
import com.mitator.delivery.commonbiz.mvvm.model.RouteSitesModel
import com.mitator.delivery.commonbiz.mvvm.model.VehicleRoutesModel
import com.mitator.delivery.main.R
import com.mitator.delivery.main.activity.DeliveryConfigActivity
import com.mitator.delivery.main.activity.DeliveryDetailActivity
import com.mitator.delivery.main.activity.DeliveryRouteDiyActivity
import com.mitator.delivery.main.activity.DeliveryRoutesSelectActivity
import com.mitator.delivery.main.activity.GoodsTypeSelectActivity
import com.mitator.delivery.main.activity.MainActivity
import com.mitator.delivery.main.fragment.CarListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class DeliveryTest : AppTest() {

    @Before
    fun signIn() {
        login()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Scrolls so the row gets bound, then waits for its holder. An off-screen row has no holder
     * until a layout pass, which the wait's looper idling runs.
     */
    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        waitFor("row $i") { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Reads one text per adapter position through row, scrolling as needed, so every item is read
     * even when it is off screen.
     */
    private fun RecyclerView.names(id: Int) = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text }

    /** Clicks [id], runs the page it starts for a result through [pick], and hands its result back to [host]. */
    private fun <A : Activity> pickFor(host: Activity, id: Int, type: Class<A>, pick: (A) -> Unit) {
        // Clicking records the picker's start, and startNext builds that activity from the
        // recorded intent.
        host.findViewById<View>(id).click()
        val picker = startNext()
        assertEquals(type, picker.javaClass)
        @Suppress("UNCHECKED_CAST") pick(picker as A)
        assertTrue(picker.isFinishing)
        // The picker must be exactly the given type and already finishing after pick. Its request
        // intent, result code and result intent are handed to the host by hand through
        // receiveResult, then the looper is idled.
        shadowOf(host).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
    }

    /**
     * Recursive: a layer drawable counts when any of its layers holds a bitmap, so a loaded image
     * is told apart from a drawable that holds none.
     */
    private fun bitmapIn(d: Drawable?): Boolean = when (d) {
        is BitmapDrawable -> d.bitmap != null
        is LayerDrawable -> (0 until d.numberOfLayers).any { bitmapIn(d.getDrawable(it)) }
        else -> false
    }

    @Test
    fun startDeliveryPicksRouteSitesAndGoodsAndCreatesTheTask() {
        val main = launch<MainActivity>()
        main.findViewById<ViewGroup>(R.id.bottom_navigation).getChildAt(1).click() // 车辆
        val carList = main.supportFragmentManager.fragments.filterIsInstance<CarListFragment>().single()
        val cars = carList.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The vehicle list is ready once the server's five vehicles are in the adapter.
        waitFor("vehicles") { cars.adapter!!.itemCount == 5 }
        // A lambda rather than a value, so each read fetches row 0 again; after the task is
        // created, the list reloads and the old row view is no longer the one shown.
        val row = { cars.row(0) }
        assertEquals(listOf("苏E0A001", "空闲"), listOf(R.id.plate_number, R.id.tvStatus).map { row().findViewById<TextView>(it).text })
        row().findViewById<View>(R.id.tvStartDelivery).click()
        val config = startNext() as DeliveryConfigActivity
        assertEquals("苏E0A001", config.text(R.id.tvPlateNo))

        pickFor(config, R.id.tvSelectRoute, DeliveryRoutesSelectActivity::class.java) { routes ->
            val list = routes.findViewById<RecyclerView>(R.id.recyclerView)
            waitFor("routes") { list.adapter!!.itemCount == 2 }
            assertEquals(listOf("高铁新城环线", "元和街道线"), list.names(R.id.tvRouteName))
            // Before any route is chosen, every row shows 待选线路.
            assertEquals(listOf("待选线路", "待选线路"), list.names(R.id.tvSelect))
            routes.findViewById<EditText>(R.id.etSearch).setText("高铁")
            routes.findViewById<View>(R.id.ivSearch).click()
            // Searching filters the rows by the typed text, leaving one route.
            assertEquals(listOf("高铁新城环线"), list.names(R.id.tvRouteName))
            list.row(0).click()
        }
        assertEquals("高铁新城环线", config.text(R.id.tvSelectRoute))
        // opened again, the current route is marked
        config.findViewById<View>(R.id.tvSelectRoute).click()
        // This second picker is only inspected: no row is clicked and no result is handed back, so
        // the chosen route stays.
        val again = startNext().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("routes") { again.adapter!!.itemCount == 2 }
        // Once a route is chosen, reopening the picker marks that route's row 选定线路 and leaves the
        // other as 待选线路.
        assertEquals(listOf("选定线路", "待选线路"), again.names(R.id.tvSelect))

        pickFor(config, R.id.tvSelectStation, DeliveryRouteDiyActivity::class.java) { diy ->
            val sites = diy.findViewById<ViewGroup>(R.id.llContainer)
            waitFor("sites") { sites.childCount == 4 }
            val map = diy.findViewById<TextureMapView>(R.id.mapView).map
            waitFor("track") { map.polylines.isNotEmpty() }
            // Markers are compared by exact latitude and longitude pairs, so any change in the
            // server's coordinates breaks this.
            assertEquals(listOf(31.421739 to 120.644476, 31.440600 to 120.674900), map.markers.map { it.options.position.let { p -> p.latitude to p.longitude } })
            assertEquals(8, map.polylines.single().points.size)
            assertEquals("高铁苏州北站", sites.getChildAt(0).findViewById<TextView>(R.id.tvStationName).text)
            assertTrue(sites.getChildAt(0).findViewById<TextView>(R.id.tvTime).text.matches(Regex("预计抵达：\\d\\d:\\d\\d")))
            sites.getChildAt(0).click()
            sites.getChildAt(1).click()
            val spend = diy.findViewById<View>(R.id.tvRange).parent as ViewGroup // tvTime is also each site's id, a level down
            // The lookup stays among the direct children of tvRange's parent, so the per-site
            // tvTime views deeper down are not matched.
            assertEquals(listOf("4公里", "16分钟"), listOf(R.id.tvRange, R.id.tvTime).map { id -> (spend.children.single { it.id == id } as TextView).text })
            diy.findViewById<View>(R.id.tvConfirm).click()
        }
        // Picked site names are joined with a comma in tap order, and the range and time carry
        // over to the setup page.
        assertEquals("高铁苏州北站,天虹广场", config.text(R.id.tvSelectStation))
        assertEquals(listOf("4公里", "16分钟"), listOf(R.id.tvRange, R.id.tvTime).map { config.text(it) })

        pickFor(config, R.id.tvSelectGoodsType, GoodsTypeSelectActivity::class.java) { goods ->
            val list = goods.findViewById<RecyclerView>(R.id.recyclerView)
            waitFor("goods types") { list.adapter!!.itemCount == 3 }
            list.row(1).click()
            goods.findViewById<View>(R.id.tvConfirm).click()
        }
        assertEquals("生鲜冷链", config.text(R.id.tvSelectGoodsType))

        config.findViewById<View>(R.id.confirm_delivery).click()
        // The setup page finishes only after the server creates the task, then toasts success.
        waitFor("task created") { config.isFinishing }
        assertEquals("任务创建成功", lastToast())
        // the vehicle list reloads: the vehicle is now preparing
        waitFor("list reloaded") { row().findViewById<TextView>(R.id.tvStatus).text == "准备中" }
    }

    @Test
    fun setUpChecksRouteSitesGoodsAndTheServerAnswer() {
        // Opens setup for vehicle 1003 from a bare host activity, without going through the
        // vehicle list.
        DeliveryConfigActivity.start(host(), "1003", "苏E0A003")
        val config = startNext()
        val confirm = config.findViewById<View>(R.id.confirm_delivery)
        // The sites picker refuses to open before a route is chosen: a toast appears and nothing
        // starts.
        config.findViewById<View>(R.id.tvSelectStation).click()
        assertEquals("请先选择线路！", lastToast())
        assertNull(nextStarted())
        confirm.click()
        assertEquals("路线信息不可为空！", lastToast())

        // Clicking records the picker's start, and that intent goes back as the request together
        // with RESULT_OK and the hand-built data. The extra keys must be the ones the page reads.
        fun answer(id: Int, data: Intent) {
            config.findViewById<View>(id).click()
            shadowOf(config).receiveResult(nextStarted(), Activity.RESULT_OK, data)
            idle()
        }
        answer(R.id.tvSelectRoute, Intent().putExtra("key_route_result", VehicleRoutesModel.Item("301", "高铁新城环线", "", null)))
        confirm.click()
        // Each confirm reports the first empty field in order: route, then sites, then goods type.
        assertEquals("站点不可为空！", lastToast())
        answer(R.id.tvSelectStation, Intent().putParcelableArrayListExtra("key_sites_result",
            arrayListOf(RouteSitesModel.Item("3011", "高铁苏州北站", "2", "", "480", "", ""))))
        confirm.click()
        assertEquals("货物类型为空！", lastToast())

        // 苏E0A003 is preparing a task already: the server refuses, the page stays
        answer(R.id.tvSelectGoodsType, Intent().putExtra("key_goods_type_result", GoodsTypesModel.Item("1", "快递包裹")))
        confirm.click()
        waitFor("server answer") { lastToast() == "车辆非空闲状态，无法创建任务" }
        assertFalse(config.isFinishing)

        config.findViewById<View>(R.id.cancel_dispatch).click()
        // Cancel finishes the page at once, without waiting for the server.
        assertTrue(config.isFinishing)
    }

    /** A page of the app to start others from. */
    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * A non-empty status text is the sign that the job has loaded.
     */
    private fun detail(jobId: String): DeliveryDetailActivity {
        DeliveryDetailActivity.start(host(), jobId)
        val page = startNext() as DeliveryDetailActivity
        waitFor("job $jobId") { page.text(R.id.tvStatus).isNotEmpty() }
        return page
    }

    /**
     * Texts of the visible buttons among cancel and confirm, in that order; an empty list means
     * the task offers no action.
     */
    private fun DeliveryDetailActivity.actions() =
        listOf(R.id.cancel_dispatch, R.id.confirm_delivery).filter { findViewById<View>(it).isShown }.map { text(it) }

    /**
     * The drawable resource each site's route icon was created from, read through the shadow
     * drawable's createdFromResId.
     */
    private fun DeliveryDetailActivity.flags() = findViewById<ViewGroup>(R.id.llSites).let { sites ->
        (0 until sites.childCount).map { shadowOf(sites.getChildAt(it).findViewById<ImageView>(R.id.ivRoute).drawable).createdFromResId }
    }

    @Test
    fun taskDetailShowsThePreparingTaskAndStartsIt() {
        val page = detail("5003")
        assertEquals("准备中", page.text(R.id.tvStatus))
        assertTrue(page.text(R.id.tvDeliveryNo).startsWith("PS"))
        assertTrue(page.text(R.id.tvCreateTime).matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertEquals(listOf("李四", "日用百货", "高铁新城环线", "苏E0A003", "相城区", "13900000003", "王五", "6km"),
            listOf(R.id.tvCreator, R.id.tvGoodsType, R.id.tvRouteName, R.id.tvPlateNumber, R.id.tvArea,
                R.id.tvMobile, R.id.tvDirector, R.id.tvRemainRange).map { page.text(it) })
        assertEquals(listOf("天虹广场", "刘洋 13912340012", "活力岛公园", "赵敏 13912340013"),
            texts(page.findViewById(R.id.llSites)).filter { it.isNotEmpty() })
        // A preparing task shows gray icons for its sites, ending with the gray end flag.
        assertEquals(listOf(R.drawable.ic_location_full_gray, R.drawable.ic_route_end_flag_gray), page.flags())
        waitFor("car image") { bitmapIn(page.findViewById<ImageView>(R.id.ivCar).drawable) }
        assertEquals(listOf("取消调度", "开始发车"), page.actions())

        page.findViewById<View>(R.id.confirm_delivery).click()
        waitFor("started") { page.isFinishing }
        assertEquals("发车成功", lastToast())
        // Reopening the task after the start shows its new state from the server.
        assertEquals("配送中", detail("5003").text(R.id.tvStatus))
    }

    @Test
    fun taskDetailByStateDeliversCancelsAndReportsRefusals() {
        val delivering = detail("5002")
        assertEquals("配送中", delivering.text(R.id.tvStatus))
        assertEquals(listOf("取消调度", "确认送达"), delivering.actions())
        assertTrue(delivering.findViewById<View>(R.id.tvMessageSent).isShown)
        delivering.findViewById<View>(R.id.confirm_delivery).click()
        waitFor("delivered") { delivering.isFinishing }
        assertEquals("已确认送达", lastToast())

        val done = detail("5002")
        assertEquals("完成", done.text(R.id.tvStatus))
        assertEquals(emptyList<String>(), done.actions())
        assertEquals("配送用时：", done.text(R.id.tvArrivalTimeHint))
        // A finished task shows full icons, with the end flag last.
        assertEquals(listOf(R.drawable.ic_location_full, R.drawable.ic_location_full, R.drawable.ic_route_end_flag), done.flags())
        // reached sites show their day and hour
        assertTrue(texts(done.findViewById(R.id.llSites)).joinToString("|").matches(Regex(".*\\d{4}-\\d\\d-\\d\\d\\|\\d\\d:\\d\\d\\|嘉元路社区.*")))

        val cancelled = detail("5004")
        assertEquals("取消", cancelled.text(R.id.tvStatus))
        assertEquals(emptyList<String>(), cancelled.actions())

        // 取消调度 on a preparing task; a second page still open on it is then refused by the server
        val first = detail("5003")
        // Both pages load 5003 while it is preparing, so the second still offers 开始发车 after the
        // first cancels it.
        val second = detail("5003")
        first.findViewById<View>(R.id.cancel_dispatch).click()
        waitFor("cancelled") { first.isFinishing }
        assertEquals("任务已取消", lastToast())
        second.findViewById<View>(R.id.confirm_delivery).click()
        waitFor("refusal") { lastToast() == "当前任务状态不可发车" }
        // The server refuses the start, and the page shows the refusal and stays open; a fresh
        // load shows the task cancelled.
        assertFalse(second.isFinishing)
        assertEquals("取消", detail("5003").text(R.id.tvStatus))
    }
}
