/*
 * Supplies a ViewPager2 with one page per department. Each page is a new
 * SetJobUserViewPagerFragment whose arguments carry that department's id under the key "deptId",
 * and the page count follows the size of the departments list.
 */
package app.order.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dramelio.recoposorder.mvvm.model.dao.dto.DepartmentDto;
import com.dramelio.recoposorder.mvvm.view.fragment.SetJobUserViewPagerFragment;

import java.util.List;

public final class DepartmentPagerAdapter extends FragmentStateAdapter {
    public List<? extends DepartmentDto> departments;

    public DepartmentPagerAdapter(FragmentActivity fragmentActivity, List<? extends DepartmentDto> list) {
        super(fragmentActivity);
        this.departments = list;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        String id = this.departments.get(position).getId();
        // Passing the id through the argument Bundle rather than a constructor lets the framework
        // recreate the fragment with the same id.
        Bundle bundle = new Bundle();
        bundle.putString("deptId", id);
        Fragment setJobUserViewPagerFragment = new SetJobUserViewPagerFragment();
        setJobUserViewPagerFragment.setArguments(bundle);
        return setJobUserViewPagerFragment;
    }

    @Override
    public int getItemCount() {
        return this.departments.size();
    }
}
