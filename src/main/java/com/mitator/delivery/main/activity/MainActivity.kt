/*
 * Hosts three fragments in a ViewPager driven by a bottom navigation bar. Tabs are added in the
 * same order as the fragments, so a tab's position is also its page index. The title bar is turned
 * off.
 */
package com.mitator.delivery.main.activity

import android.content.Context
import android.content.Intent
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.mitator.delivery.commonbiz.mvvm.view.BaseActivity
import com.mitator.delivery.main.R
import com.mitator.delivery.main.adapter.AHBottomViewPagerAdapter
import com.mitator.delivery.main.databinding.ActivityMainBinding
import com.mitator.delivery.main.fragment.CarListFragment
import com.mitator.delivery.main.fragment.HomeFragment
import com.mitator.delivery.main.fragment.UserFragment

/**
 * 主页：首页、车辆、我的
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun onViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // The order here must match the order of the tabs added below.
        val fragments = listOf(HomeFragment(), CarListFragment(), UserFragment())
        viewBinding?.viewPager?.let {
            // Example: 3 fragments give a limit of 2, so all three pages stay alive and switching
            // tabs does not rebuild them.
            it.offscreenPageLimit = fragments.size - 1
            it.adapter = AHBottomViewPagerAdapter(supportFragmentManager, fragments)
        }
        viewBinding?.bottomNavigation?.let {
            it.addItem(AHBottomNavigationItem("首页", R.drawable.ic_main_tab_home))
            it.addItem(AHBottomNavigationItem("车辆", R.drawable.ic_main_tab_car))
            it.addItem(AHBottomNavigationItem("我的", R.drawable.ic_main_tab_user))
            it.setOnTabSelectedListener { position, wasSelected ->
                if (!wasSelected) {
                    viewBinding?.viewPager?.setCurrentItem(position, false)
                }
                // Returning true accepts the selection, so the bar marks the tapped tab.
                true
            }
        }
    }
}
