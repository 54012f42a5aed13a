/*
 * A pager adapter over a fixed list of fragments for bottom navigation. The list is copied at
 * construction, so later changes to the caller's list have no effect. Only the page being shown
 * has its fragment resumed, and the fragment the pager last made primary is recorded.
 */
package com.mitator.delivery.main.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏适配器
 */
public class AHBottomViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private Fragment currentFragment;

    public AHBottomViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments.addAll(fragmentList);
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie in 0..getCount()-1, or get throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (currentFragment != object) {
            currentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

}
