/*
 * Feeds a ViewPager2 one page per table area. Each page is a fresh
 * SelectShopTableViewPagerFragment that receives the area's uuid in its arguments under
 * "areaUuid", and the page count is the size of the areas list.
 */
package app.order.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;
import com.dramelio.recoposorder.mvvm.view.fragment.SelectShopTableViewPagerFragment;

import java.util.List;

public final class ShopTableAreaPagerAdapter extends FragmentStateAdapter {
    public List<? extends ShopTableAreaDto> areas;

    public ShopTableAreaPagerAdapter(FragmentActivity fragmentActivity, List<? extends ShopTableAreaDto> tabs) {
        super(fragmentActivity);
        this.areas = tabs;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        // position comes from the pager and must index the areas list; getItemCount keeps it in
        // range.
        String areaUuid = this.areas.get(position).getAreaUuid();
        Bundle bundle = new Bundle();
        // The uuid travels in the argument Bundle, so a fragment recreated by the framework still
        // knows its area.
        bundle.putString("areaUuid", areaUuid);
        Fragment selectShopTableViewPagerFragment = new SelectShopTableViewPagerFragment();
        selectShopTableViewPagerFragment.setArguments(bundle);
        return selectShopTableViewPagerFragment;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero pages.
        return this.areas.size();
    }
}
