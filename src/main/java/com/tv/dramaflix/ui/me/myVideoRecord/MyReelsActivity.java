/*
 * Screen with two tabbed pages, each a RecordsFragment that gets a reelsType argument: 1 for the
 * first tab and 2 for the second. createBinding inflates the layout and checks each required view.
 * initView then wires the back button, builds the pager adapter and links the tabs to the pages
 * through TabLayoutMediator. initData and initObserver do nothing here.
 */
package com.tv.dramaflix.ui.me.myVideoRecord;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.TabPagerBinding;
import app.drama.records.RecordsFragment;
import app.main.MainPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tv.dramaflix.R;
import com.tv.dramaflix.ui.base.BaseActivity;

import oc.TabTextSizer;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Arrays;

public final class MyReelsActivity extends BaseActivity<TabPagerBinding> {
    public static final int DEFAULT_POSITION = 0;


    /**
     * Views are looked up one at a time, and id always holds the last id tried, so when a view is
     * missing the exception names that view. tvTitle must be present even though it is not passed
     * to the binding, and the root must be a ConstraintLayout or the cast throws.
     */
    @Override
    public final TabPagerBinding createBinding() {
        final View view = getLayoutInflater().inflate(R.layout.activity_my_reeels, null, false);
        int id = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivBack != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                    if (viewPager != null) {
                        return new TabPagerBinding((ConstraintLayout) view, ivBack, tabLayout, viewPager);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initData() {

    }

    @Override
    public final void initView() {

        // The back icon simply finishes the activity, with no extra handling.
        this.getBinding().ivBack.setOnClickListener(v -> finish());

        // Pages up to four positions away from the current one are kept alive; with only two
        // pages, both stay created while the user switches between them.
        this.getBinding().viewPager.setOffscreenPageLimit(4);

        // A null tint leaves the tab icons in their own colors instead of tinting them.
        getBinding().tabLayout.setTabIconTint(null);
        Fragment[] fragments = new Fragment[2];
        Bundle bundle = new Bundle();
        // reelsType must match the tab order set by the mediator below: 1 for the page at position
        // 0 and 2 for the page at position 1.
        bundle.putInt("reelsType", 1);
        Fragment fragment = new RecordsFragment();
        fragment.setArguments(bundle);
        fragments[0] = fragment;
        Bundle bundle1 = new Bundle();
        bundle1.putInt("reelsType", 2);
        Fragment fragment1 = new RecordsFragment();
        fragment1.setArguments(bundle1);
        fragments[1] = fragment1;
        // The array is copied into an ArrayList so the adapter gets a resizable list rather than
        // the fixed-size view from Arrays.asList.
        ArrayList<Fragment> list = new ArrayList<>(Arrays.asList(fragments));
        getBinding().viewPager.setAdapter(new MainPagerAdapter(list, this, 0));
        TabLayout tabLayout = this.getBinding().tabLayout;
        ViewPager2 viewPager = this.getBinding().viewPager;
        // The two tabs: the collected dramas, then the watch history.
        (new TabLayoutMediator(tabLayout, viewPager, true, (tab, position) ->
                tab.setText(position == 0 ? R.string.my_reels_collect : R.string.my_reels_history))).attach();
        // Only the tab at position 0 is resized, and only once here. getTabAt returns null if the
        // mediator created no tab at that position, which is why the check is needed.
        TabLayout.Tab tabAt = this.getBinding().tabLayout.getTabAt(0);
        if (null != tabAt) {

            TabTextSizer.setTabTextSize(tabAt, 20);

        }
    }

    @Override
    public final void initObserver() {

    }
}
