/*
 * ViewPager2 adapter with one page per shop-table area. The page count is the size of tabs. Each
 * page is a new ShopTableViewPagerFragment whose arguments carry that area's uuid under the key
 * "areaUuid".
 */
package app.order.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;
import com.dramelio.recoposorder.mvvm.view.fragment.ShopTableViewPagerFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ShopTableAreaPagerAdapter2 extends FragmentStateAdapter {
    /**
     * Public and replaceable; a new list changes getItemCount, but the pager only picks up the
     * change once it is notified.
     */
    public List<? extends ShopTableAreaDto> tabs;

    public ShopTableAreaPagerAdapter2(FragmentActivity fa, List<? extends ShopTableAreaDto> tabs) {
        super(fa);
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        this.tabs = tabs;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // The pager asks only for positions from 0 to getItemCount - 1, so get stays in range
        // while tabs is unchanged.
        String areaUuid = tabs.get(position).getAreaUuid();
        Bundle bundle = new Bundle();
        bundle.putString("areaUuid", areaUuid);
        ShopTableViewPagerFragment fragment = new ShopTableViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
