/*
 * Labels tabs created by a TabLayoutMediator from a list given at construction, with the integer
 * code choosing the element type: code 0 treats the list as departments, and any other code as
 * table areas. For areas, it also queries the local database to count scan orders on that area's
 * tables and shows the count as a badge. The mediator calls onConfigureTab with each tab's
 * position, so the list order must match the pager's pages and the list must cover every position,
 * or the get call throws IndexOutOfBoundsException.
 */
package app.ui.callback;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.DepartmentDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ScanOrderDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDtoDao;
import com.dramelio.recoposorder.mvvm.view.activity.SetJobUserActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.masterdevice.ScanOrderCleaner;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int type;
    public final List items;

    public TabConfigurator(List list, int type) {
        this.type = type;
        this.items = list;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.type) {
            case 0:
                List deptList = this.items;
                SetJobUserActivity.Companion companion = SetJobUserActivity.companion;
                Intrinsics.checkNotNullParameter(deptList, "$deptList");
                tab.setText(((DepartmentDto) deptList.get(position)).getName());
                return;
            default:
                List areaList = this.items;
                int defaultCode = ShopTableActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(areaList, "$areaList");
                tab.setText(((ShopTableAreaDto) areaList.get(position)).getAreaName());
                ScanOrderCleaner scanOrderCleaner = ScanOrderCleaner.INSTANCE;
                // A null area UUID skips both queries and leaves the count at 0, which removes any
                // badge.
                String areaUuid = ((ShopTableAreaDto) areaList.get(position)).getAreaUuid();
                int scanOrderCount = 0;
                if (areaUuid != null) {
                    QueryBuilder<ShopTableDto> queryBuilder = BaseDao.getDaoSession().getShopTableDtoDao().queryBuilder();
                    queryBuilder.where(ShopTableDtoDao.Properties.AreaUuid.eq(areaUuid), new WhereCondition[0]);
                    List<ShopTableDto> tables = queryBuilder.list();
                    Intrinsics.checkNotNullExpressionValue(tables, "getDaoSession().shopTabl\u2026d.eq(tableAreaId)).list()");
                    // The UUIDs of the area's tables are collected first, and then one IN query
                    // counts the non-deleted scan orders for them. An area with no tables skips
                    // the second query and gets no badge.
                    ArrayList<String> tableUuids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tables, 10));
                    for (ShopTableDto shopTableDto : tables) {
                        tableUuids.add(shopTableDto.getTableUuid());
                    }
                    if (!tableUuids.isEmpty()) {
                        QueryBuilder<?> scanOrderQuery = BaseDao.getDaoSession().getScanOrderDtoDao().queryBuilder();
                        scanOrderQuery.where(ScanOrderDtoDao.Properties.TableUuid.in(tableUuids), ScanOrderDtoDao.Properties.Delete.eq(Boolean.FALSE));
                        // The query returns a long, which is narrowed to int here.
                        scanOrderCount = (int) scanOrderQuery.count();
                    }
                }
                // A positive count sets a badge limited to 3 characters, so the badge abbreviates
                // longer numbers. A count of 0 removes the badge so a reconfigured tab does not
                // keep an old number.
                if (scanOrderCount > 0) {
                    BadgeDrawable badge = tab.getOrCreateBadge();
                    badge.setBackgroundColor(-65536);
                    badge.setMaxCharacterCount(3);
                    badge.setNumber(scanOrderCount);
                    badge.setBadgeTextColor(-1);
                } else {
                    tab.removeBadge();
                }
                return;
        }
    }
}
