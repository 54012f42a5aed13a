/*
 * Builds a four-tab delivery screen: a MagicIndicator tab strip above a ViewPager2 whose pages are
 * child fragments. tabTitles drives both sides, giving the tab count to the navigator adapter and
 * the page count to the pager adapter, so tab index and page index always match. The indicator
 * follows the pager only through the page-change callback registered in initView, which forwards
 * every scroll, state and selection event to it. The screen fetches nothing itself, so initData
 * simply switches the load service to its success state.
 */
package com.mitator.delivery.main.fragment

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmFragment
import com.mitator.delivery.commonbiz.mvvm.view.TitleBarStyle
import com.mitator.delivery.main.databinding.FragmentMineDeliveryBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 配送业务*/
@Deprecated("")
class MineDeliveryFragment : BaseMvvmFragment<FragmentMineDeliveryBinding, MainViewModel>() {

    // 标题
    val tabTitles = arrayOf("配送线路", "待接单", "配送中", "全部配送")

    override fun onViewBinding(): FragmentMineDeliveryBinding {
        return FragmentMineDeliveryBinding.inflate(layoutInflater)
    }

    /**
     * Both setups read the binding through safe calls, so if getViewBinding() returns null neither
     * the tab strip nor the pager is configured.
     */
    override fun initView() {
        super.initView()


        val magicIndicator = getViewBinding()?.magicIndicator
        magicIndicator?.let {
            val commonNavigator = CommonNavigator(getActivity())
            // Adjust mode makes the titles share the strip's width evenly instead of scrolling,
            // which fits the fixed set of four tabs.
            commonNavigator.adjustMode = true
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // Must stay equal to the pager's getItemCount(), since both are taken from
                    // tabTitles.
                    return tabTitles.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = SimplePagerTitleView(context)
                    // The navigator passes indexes 0 to 3 here, one per entry in tabTitles.
                    titleView.text = tabTitles[index]
                    titleView.textSize = 14F
                    titleView.normalColor = Color.parseColor("#6B7280")
                    titleView.selectedColor = Color.parseColor("#3085FA")
                    return titleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // MODE_EXACTLY draws the line at the fixed lineWidth below, 44dp, rather than
                    // the title's width; dp2px converts the dp values to pixels for the current
                    // screen density.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = SizeUtils.dp2px(2F).toFloat()
                    indicator.lineWidth = SizeUtils.dp2px(44F).toFloat()
                    indicator.setColors(Color.parseColor("#3085FA"))
                    return indicator
                }

            }
            magicIndicator.navigator = commonNavigator
        }

        val viewPager = getViewBinding()?.viewpager
        viewPager?.let {
            // A limit equal to the tab count, 4, keeps every other page created beside the visible
            // one, so switching tabs does not rebuild the child fragments.
            it.offscreenPageLimit = tabTitles.size
            // Each callback re-reads the binding when the event arrives and passes the event
            // unchanged to the indicator, which is how the underline slides in step with a swipe.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    getViewBinding()?.magicIndicator?.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    getViewBinding()?.magicIndicator?.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    getViewBinding()?.magicIndicator?.onPageSelected(position)
                }
            })
            // FragmentStateAdapter(this) ties the page fragments to this fragment's lifecycle and
            // child fragment manager.
            viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return tabTitles.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Positions follow the tabTitles order; else covers position 3, the last of
                    // the four pages, so the all-deliveries list is the fourth tab.
                    return when (position) {
                        0 -> DeliveryRoutesFragment()
                        1 -> WaitingAcceptListFragment()
                        2 -> OnDeliveryListFragment()
                        else -> AllDeliveryListFragment()
                    }
                }
            }
        }

    }

    override fun initData() {
        super.initData()
        // Nothing is loaded here, so the load service goes straight to its success state.
        mBaseLoadService.showSuccess()
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun initListener() {
        super.initListener()
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun onBindBarBackStyle(): Int {
        // The title bar is shown with no back button and the fixed title below.
        return TitleBarStyle.BACK_NONE
    }

    override fun onBindBarTitleText(): String {
        return "我的配送"
    }

}
