/*
 * UI and network tests for the remaining screens: several pages opened by their start methods, two
 * map pages that locate the user, the delivery section with its four tabs, and the common
 * repository's absolute-URL calls. Each page is started from a host EmptyActivity, built with
 * startNext, and checked for its visible texts, map camera and location style. locatedAt grants
 * location permission and sets a last known GPS fix before a map page opens. The network test
 * calls the server's echo path, which returns the method and parameters it received.
 */
package com.mitator.delivery

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.graphics.Color
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.maps.MapView
import com.amap.api.maps.model.MyLocationStyle
import com.google.gson.JsonParser
import com.mitator.delivery.commonbiz.R as BizR
import com.mitator.delivery.commonbiz.mvvm.model.VehicleCameraModel
import com.mitator.delivery.commonbiz.mvvm.viewmodel.CommonRepository
import com.mitator.delivery.commonbiz.network.ServiceCreator
import com.mitator.delivery.commonbiz.network.api.API
import com.mitator.delivery.main.R
import com.mitator.delivery.main.activity.AcceptOrderDetailActivity
import com.mitator.delivery.main.activity.AddCarActivity
import com.mitator.delivery.main.activity.AddRouteActivity
import com.mitator.delivery.main.activity.CarStatusDetailActivity
import com.mitator.delivery.main.activity.DeliveryRecordDetailActivity
import com.mitator.delivery.main.activity.EmptyActivity
import com.mitator.delivery.main.activity.EstablishDeliveryActivity
import com.mitator.delivery.main.activity.SelectStationActivity
import com.mitator.delivery.main.fragment.AllDeliveryListFragment
import com.mitator.delivery.main.fragment.DeliveryRoutesFragment
import com.mitator.delivery.main.fragment.MineDeliveryFragment
import com.mitator.delivery.main.fragment.OnDeliveryListFragment
import com.mitator.delivery.main.fragment.WaitingAcceptListFragment
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@Suppress("DEPRECATION")
class OtherScreensTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper by the given fake time, running whatever falls due.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Pre-order list of a view and all its descendants.
     */
    private fun tree(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { tree(view.getChildAt(it)) } else emptyList()

    /**
     * Asserts that each given text is visible; the failure message includes every text shown.
     */
    private fun shows(activity: Activity, vararg text: String) {
        val shown = texts(activity.window.decorView)
        text.forEach { assertTrue("$it in $shown", it in shown) }
    }

    /**
     * Grants fine location and sets the last known GPS fix, so the map pages below find a
     * position.
     */
    private fun locatedAt(lat: Double, lng: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
    }

    @Test
    fun deprecatedScreensOpenAndShowTheirLayouts() {
        // The host only serves as the context the start methods use; each startNext builds the
        // page just started.
        val host = launch<EmptyActivity>()
        AcceptOrderDetailActivity.start(host)
        shows(startNext(), "配送详情")
        AddCarActivity.start(host)
        shows(startNext(), "新增车辆")
        CarStatusDetailActivity.start(host)
        shows(startNext(), "详情页")
        EstablishDeliveryActivity.start(host)
        shows(startNext(), "发起调度")
        DeliveryRecordDetailActivity.start(host)
        val record = startNext()
        shows(record, "任务记录详情")
        val map = record.findViewById<MapView>(R.id.mapView).map
        // The record page's map opens at zoom 13 without zoom buttons.
        assertEquals(13f, map.cameraPosition.zoom)
        assertFalse(map.uiSettings.isZoomControlsEnabled)
    }

    @Test
    fun addRouteLocatesMeOnTheMapAndShowsMyAddress() {
        locatedAt(31.3, 120.6)
        AddRouteActivity.start(launch<EmptyActivity>())
        val route = startNext()
        shows(route, "新增线路")
        val map = route.findViewById<MapView>(R.id.mapView).map
        assertTrue(map.isMyLocationEnabled)
        assertEquals(13f, map.cameraPosition.zoom)
        // The address shown is the fix written with six decimal places.
        waitFor("my address") { route.findViewById<TextView>(R.id.tvCurrentLocation).text == "31.300000,120.600000" }
        // After three seconds the location type changes and the interval is 5000 ms.
        later(3000)
        assertEquals(5, map.myLocationStyle.myLocationType)
        assertEquals(5000, map.myLocationStyle.interval)
        // A locate press switches to the locate type and moves the camera to the fix.
        route.findViewById<View>(R.id.ivLocate).click()
        assertEquals(MyLocationStyle.LOCATION_TYPE_LOCATE, map.myLocationStyle.myLocationType)
        assertEquals(31.3, map.cameraPosition.target.latitude, 1e-6)
        later(3000)
        assertEquals(5, map.myLocationStyle.myLocationType)

        // without the location permission: the pre-grant dialog, declined, closes the page
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AddRouteActivity.start(route)
        val denied = startNext()
        ShadowDialog.getLatestDialog().findViewById<View>(BizR.id.ifClose).click()
        assertTrue(denied.isFinishing)
    }

    @Test
    fun selectStationShowsTheMapMyPlaceAndItsList() {
        locatedAt(31.3, 120.6)
        SelectStationActivity.start(launch<EmptyActivity>())
        val station = startNext()
        shows(station, "选取起点站点")
        // Three stations are listed.
        assertEquals(3, station.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        val map = station.findViewById<MapView>(R.id.mapView).map
        assertTrue(map.isMyLocationEnabled)
        later(3000)
        assertEquals(5, map.myLocationStyle.myLocationType)
        // Locate moves the camera to the fix's longitude, within 1e-6.
        station.findViewById<View>(R.id.ivLocate).click()
        assertEquals(MyLocationStyle.LOCATION_TYPE_LOCATE, map.myLocationStyle.myLocationType)
        assertEquals(120.6, map.cameraPosition.target.longitude, 1e-6)
    }

    @Test
    fun mineDeliveryShowsItsFourPagesUnderTheIndicator() {
        login()
        val host = launch<EmptyActivity>() as FragmentActivity
        val mine = MineDeliveryFragment()
        // The fragment is added straight into the content view; commitNow attaches it before the
        // checks.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        later(100)
        shows(host, "我的配送")
        val titles = texts(host.findViewById(R.id.magicIndicator))
        assertEquals(listOf("配送线路", "待接单", "配送中", "全部配送"), titles)
        val pager = host.findViewById<ViewPager2>(R.id.viewpager)
        val pages = listOf(DeliveryRoutesFragment::class, WaitingAcceptListFragment::class,
            OnDeliveryListFragment::class, AllDeliveryListFragment::class)
        // Selects each of the four tabs in turn. ViewPager2's fragment adapter tags each page "f"
        // plus its item id, which here equals the position. The selected tab's title turns blue.
        for (i in 0..3) {
            pager.currentItem = i
            later(100)
            val page = mine.childFragmentManager.findFragmentByTag("f$i")!!
            assertEquals(pages[i], page::class)
            assertTrue(page.isResumed)
            // The routes tab loads two routes.
            if (i == 0) waitFor("every route") { page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 2 }
            val selected = tree(host.findViewById(R.id.magicIndicator)).filterIsInstance<TextView>().single { it.text == titles[i] }
            assertEquals(Color.parseColor("#3085FA"), selected.currentTextColor)
        }
        // a page under a parent fragment that is not one of the app's
        val plain = Fragment()
        host.supportFragmentManager.beginTransaction().add(plain, "plain").commitNow()
        val routes = DeliveryRoutesFragment()
        plain.childFragmentManager.beginTransaction().add(routes, "routes").commitNow()
        waitFor("every route") { routes.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 2 }
    }

    @Test
    fun commonRepositoryAndVehicleCameraReturnTheServersAnswers() {
        login()
        // The echo path returns code 200, with the received method and parameters under data.
        val echo = server.baseUrl + "echo"
        val repo = CommonRepository()
        runBlocking {
            // Parameters can come in the URL's query or as a map. The map is sent as a query for
            // GET, as a form for POST, and as a JSON body for postJson.
            val got = repo.getByAbsoluteUrl("$echo?a=1")
            assertEquals(200, got["code"].asInt)
            assertEquals("GET", got["data"].asJsonObject["method"].asString)
            assertEquals("1", got["data"].asJsonObject["params"].asJsonObject["a"].asString)
            assertEquals("2", repo.getByAbsoluteUrl(echo, mutableMapOf("b" to "2"))["data"].asJsonObject["params"].asJsonObject["b"].asString)
            val form = repo.postByAbsoluteUrl(echo, mutableMapOf("c" to "3"))["data"].asJsonObject
            assertEquals("POST", form["method"].asString)
            assertEquals("3", form["params"].asJsonObject["c"].asString)
            val json = repo.postJsonByAbsoluteUrl(echo, mutableMapOf("d" to "4"))["data"].asJsonObject
            assertEquals("4", json["params"].asJsonObject["d"].asString)
        }
        // a request marked for the first host keeps its own address
        val client = OkHttpClient.Builder().addInterceptor(ServiceCreator.HostInterceptor()).build()
        client.newCall(Request.Builder().url("$echo?e=5").header(API.KEY, API.HOST1).build()).execute().use {
            assertEquals("5", JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject["params"].asJsonObject["e"].asString)
        }

        var answer: Result<VehicleCameraModel>? = null
        // The view model gives a LiveData of Result. observeForever needs no lifecycle owner, and
        // the wait ends at the first answer.
        MainViewModelFactory.INSTANCE.create(MainViewModel::class.java).getVehicleCamera("1001").observeForever { answer = it }
        waitFor("the cameras") { answer != null }
        val cameras = answer!!.getOrThrow().data!!
        // Two cameras, front and rear; the first one's stream address uses the webrtc scheme.
        assertEquals(listOf("前置摄像头", "后置摄像头"), cameras.map { it.cameraLocation })
        assertTrue(cameras[0].webrtc.startsWith("webrtc://"))
    }
}
