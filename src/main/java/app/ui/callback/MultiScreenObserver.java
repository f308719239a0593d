/*
 * Serves several screens from one LiveData observer: kind picks which screen update runs for each
 * emitted value, and target holds that screen or view model. The handlers cover a bind-success
 * flag that switches the API base URL and moves to login, a product name with its selected spec,
 * on-hold items, an update-check state code, a last-sync time, category tabs, and job users
 * filtered by department. Any other kind schedules an enable-state update on a table-select view
 * model. Each emission is handled on its own, and no state is kept between calls.
 */
package app.ui.callback;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.Shop;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.JobUserInfo;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDto;
import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;
import com.dramelio.recoposorder.mvvm.view.activity.LoginActivity;
import com.dramelio.recoposorder.mvvm.view.activity.OrderProductActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductOnHoldActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SettingActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderActivity;
import com.dramelio.recoposorder.mvvm.view.fragment.SetJobUserViewPagerFragment;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.google.android.material.tabs.TabLayout;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.SharedPrefsUtil;

import app.binding.BaseEmptyListBinding;
import app.binding.BaseOrderPanelBinding;
import app.binding.BaseProductSpecBinding;
import app.binding.OrderTabsBinding;
import app.binding.TableSelectBinding;
import app.order.adapter.OnHoldProductAdapter;
import app.order.viewmodel.EnableStateUpdater;
import app.order.viewmodel.JobUserViewModel;
import app.order.viewmodel.TableSelectViewModel;
import app.util.CommonUtils;
import app.lan.sync.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Target must match kind: BindShopActivity for 0, OrderProductActivity for 1,
 * ProductOnHoldActivity for 2, SettingActivity for 3, ShopTableActivity for 4,
 * ShopTableOrderActivity for 5, SetJobUserViewPagerFragment for 6, and TableSelectViewModel for
 * any other value. The emitted value type is fixed per kind too, and a mismatch throws
 * ClassCastException in onChanged.
 */
public final class MultiScreenObserver implements Observer {
    public final int kind;
    public final Object target;

    public MultiScreenObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i;
        String str;
        // Empty fallback used when the selected product has no name, so the views never show the
        // word null.
        String str2 = "";
        switch (this.kind) {
            case 0:
                BindShopActivity bindShopActivity = (BindShopActivity) this.target;
                Boolean bool = (Boolean) obj;
                i = BindShopActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(bindShopActivity, "this$0");
                // A null flag throws here. A false flag does nothing.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    if (Intrinsics.areEqual("release", "release")) {
                        Shop currentShop = ShopStorage.getCurrentShop();
                        // With no stored shop, the base URL and Retrofit stay as they were, but
                        // the login screen still opens.
                        if (currentShop != null) {
                            // The API host depends on the shop's locale
                            if (Intrinsics.areEqual("es-MX", currentShop.getLanguage_country())) {
                                str = "https://api-mx.shop.example/pos/";
                            } else {
                                str = "https://api.shop.example/pos/";
                            }
                            // The chosen URL is saved to shared preferences under baseUrl and also
                            // applied to Retrofit, so it is in place before LoginActivity starts.
                            SharedPrefsUtil.putString(BaseAppliction.context, "baseUrl", str);
                            BaseAppliction.initRetrofit(str);
                        }
                    }
                    // The login screen receives isInitDataSuccess=true, and finish() takes the
                    // bind screen off the back stack.
                    bindShopActivity.startActivity(util.CommonUtils.createIntent(bindShopActivity, LoginActivity.class, new Pair[]{new Pair<>("isInitDataSuccess", Boolean.TRUE)}));
                    bindShopActivity.finish();
                    return;
                }
                return;
            case 1:
                OrderProductActivity orderProductActivity = (OrderProductActivity) this.target;
                Specs specs = (Specs) obj;
                OrderProductActivity.Companion companion = OrderProductActivity.companion;
                Intrinsics.checkNotNullParameter(orderProductActivity, "this$0");
                // A null spec means no spec is chosen, so both views show the bare product name
                // and the timestamp is not refreshed.
                if (specs == null) {
                    TextView textView = ((BaseProductSpecBinding) orderProductActivity.binding).tvProductName;
                    Product product = orderProductActivity.getViewModel().selectedProduct.getValue();
                    String name = product != null ? product.getName() : null;
                    if (name == null) {
                        name = "";
                    }
                    textView.setText(name);
                    TextView textView2 = ((BaseProductSpecBinding) orderProductActivity.binding).tvProductNameFoot;
                    Product product2 = orderProductActivity.getViewModel().selectedProduct.getValue();
                    String name2 = product2 != null ? product2.getName() : null;
                    if (name2 != null) {
                        str2 = name2;
                    }
                    textView2.setText(str2);
                    return;
                }
                // Example: product Latte with spec Large shows Latte(Large) in both the header and
                // footer views; with no product name it shows (Large).
                String sb = "(" + specs.getName() + ")";
                TextView textView3 = ((BaseProductSpecBinding) orderProductActivity.binding).tvProductName;
                StringBuilder sb2 = new StringBuilder();
                Product product3 = orderProductActivity.getViewModel().selectedProduct.getValue();
                String name3 = product3 != null ? product3.getName() : null;
                sb2.append(name3 == null ? "" : name3);
                sb2.append(sb);
                textView3.setText(sb2.toString());
                TextView textView4 = ((BaseProductSpecBinding) orderProductActivity.binding).tvProductNameFoot;
                StringBuilder sb3 = new StringBuilder();
                Product product4 = orderProductActivity.getViewModel().selectedProduct.getValue();
                String name4 = product4 != null ? product4.getName() : null;
                sb3.append(name4 != null ? name4 : str2);
                sb3.append(sb);
                textView4.setText(sb3.toString());
                // Only a non-null spec reaches refreshTimestamp.
                orderProductActivity.getViewModel().refreshTimestamp();
                return;
            case 2:
                ProductOnHoldActivity productOnHoldActivity = (ProductOnHoldActivity) this.target;
                List list = (List) obj;
                i = ProductOnHoldActivity.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(productOnHoldActivity, "this$0");
                OnHoldProductAdapter onHoldProductAdapter = productOnHoldActivity.getViewModel().categoryHelper;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The whole emitted list is handed to the adapter; a null list throws at the check
                // above.
                ExtUtilKt.submitData(onHoldProductAdapter, list);
                return;
            case 3:
                SettingActivity settingActivity = (SettingActivity) this.target;
                Integer num = (Integer) obj;
                i = SettingActivity.INITIAL_MODE;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(num, "it");
                // Code 0 shows the checking text, 1 shows a fixed version label with the first
                // label visible, 2 shows the latest-version text, and 3 shows the failure text in
                // red. Any other code leaves the views unchanged.
                int intValue = num.intValue();
                if (intValue == 0) {
                    ((BaseOrderPanelBinding) settingActivity.binding).tvFirstLabel.setVisibility(View.INVISIBLE);
                    ((BaseOrderPanelBinding) settingActivity.binding).tvSecondLabel.setText(settingActivity.getString(R.string.checking_update));
                    TextView textView5 = ((BaseOrderPanelBinding) settingActivity.binding).tvSecondLabel;
                    Intrinsics.checkNotNullExpressionValue(textView5, "Binding.tvSecondLabel");
                    Preconditions.setTextColorRes(textView5, R.color.text_9);
                } else if (intValue == 1) {
                    ((BaseOrderPanelBinding) settingActivity.binding).tvFirstLabel.setVisibility(View.VISIBLE);
                    ((BaseOrderPanelBinding) settingActivity.binding).tvSecondLabel.setText("1.1.8.2");
                    TextView textView6 = ((BaseOrderPanelBinding) settingActivity.binding).tvSecondLabel;
                    Intrinsics.checkNotNullExpressionValue(textView6, "Binding.tvSecondLabel");
                    Preconditions.setTextColorRes(textView6, R.color.text_9);
                } else if (intValue != 2) {
                    if (intValue == 3) {
                        ((BaseOrderPanelBinding) settingActivity.binding).tvFirstLabel.setVisibility(View.INVISIBLE);
                        ((BaseOrderPanelBinding) settingActivity.binding).tvSecondLabel.setText(settingActivity.getString(R.string.http_error_check_update_fail));
                        TextView textView7 = ((BaseOrderPanelBinding) settingActivity.binding).tvSecondLabel;
                        Intrinsics.checkNotNullExpressionValue(textView7, "Binding.tvSecondLabel");
                        Preconditions.setTextColorRes(textView7, R.color.red);
                    }
                } else {
                    ((BaseOrderPanelBinding) settingActivity.binding).tvFirstLabel.setVisibility(View.INVISIBLE);
                    ((BaseOrderPanelBinding) settingActivity.binding).tvSecondLabel.setText(settingActivity.getString(R.string.is_the_latest_version));
                    TextView textView8 = ((BaseOrderPanelBinding) settingActivity.binding).tvSecondLabel;
                    Intrinsics.checkNotNullExpressionValue(textView8, "Binding.tvSecondLabel");
                    Preconditions.setTextColorRes(textView8, R.color.text_9);
                }
                return;
            case 4:
                ShopTableActivity shopTableActivity = (ShopTableActivity) this.target;
                Long l = (Long) obj;
                i = ShopTableActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(shopTableActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(l, "it");
                // Zero or a negative value hides the title. Example: a value of 5 is shown visibly
                // through the last-sync template.
                if (l.longValue() < 1) {
                    ((OrderTabsBinding) shopTableActivity.binding).tvTitle.setVisibility(View.INVISIBLE);
                } else {
                    ((OrderTabsBinding) shopTableActivity.binding).tvTitle.setVisibility(View.VISIBLE);
                    TextView textView9 = ((OrderTabsBinding) shopTableActivity.binding).tvTitle;
                    String stringRes = CommonUtils.getStringRes(R.string.toolbar_last_sync_data_time);
                    Object[] objArr = new Object[1];
                    objArr[0] = l;
                    // The Long goes into the format template unchanged.
                    String format = String.format(stringRes, Arrays.copyOf(objArr, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    textView9.setText(format);
                }
                return;
            case 5:
                ShopTableOrderActivity shopTableOrderActivity = (ShopTableOrderActivity) this.target;
                List list2 = (List) obj;
                i = ShopTableOrderActivity.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(shopTableOrderActivity, "this$0");
                TabLayout tabLayout = ((TableSelectBinding) shopTableOrderActivity.binding).tabLayout;
                Intrinsics.checkNotNullExpressionValue(tabLayout, "Binding.tabLayout");
                // Old tabs are cleared first so each emission replaces the whole set; a null or
                // empty list leaves the bar empty.
                tabLayout.removeAllTabs();
                if (!(list2 == null || list2.isEmpty())) {
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        CategoryDto categoryDto = (CategoryDto) it.next();
                        TabLayout.Tab tab = tabLayout.newTab();
                        tab.setText(categoryDto.getName());
                        // The tag holds the category id, so a tab can be mapped back to its
                        // category.
                        tab.setTag(categoryDto.getId());
                        // Only the first tab added is selected, because the tab count is zero just
                        // for it.
                        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
                    }
                    // After the rebuild, the indicator scrolls back to the first tab.
                    tabLayout.setScrollPosition(0, 0.0f, true, true);
                    return;
                }
                return;
            case 6:
                SetJobUserViewPagerFragment setJobUserViewPagerFragment = (SetJobUserViewPagerFragment) this.target;
                List list3 = (List) obj;
                i = SetJobUserViewPagerFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(setJobUserViewPagerFragment, "this$0");
                JobUserViewModel viewModel = setJobUserViewPagerFragment.getViewModel();
                String str3 = setJobUserViewPagerFragment.deptId;
                Objects.requireNonNull(viewModel);
                // Users of the selected department; empty when none is selected or none match
                List shownUsers = new ArrayList();
                if (!(str3 == null || StringsKt.isBlank(str3))) {
                    Collection<?> allUsers = viewModel.users.getValue();
                    if (!(allUsers == null || allUsers.isEmpty())) {
                        List<JobUserInfo> users = (List<JobUserInfo>) viewModel.users.getValue();
                        ArrayList filtered;
                        if (users != null) {
                            filtered = new ArrayList();
                            for (JobUserInfo user : users) {
                                // A user is kept when its department list contains deptId.
                                // Example: deptId D2 keeps a user in [D1, D2] and drops one in
                                // [D3].
                                if (user.getDeptList().contains(str3)) {
                                    filtered.add(user);
                                }
                            }
                        } else {
                            filtered = null;
                        }
                        if (!(filtered == null || filtered.isEmpty())) {
                            shownUsers = filtered;
                        }
                    }
                }
                // An empty result hides the list and shows the empty text; otherwise the list is
                // shown and the filtered users are submitted.
                if (shownUsers.isEmpty()) {
                    ((BaseEmptyListBinding) setJobUserViewPagerFragment.binding).rvList.setVisibility(View.GONE);
                    ((BaseEmptyListBinding) setJobUserViewPagerFragment.binding).tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    ((BaseEmptyListBinding) setJobUserViewPagerFragment.binding).rvList.setVisibility(View.VISIBLE);
                    ((BaseEmptyListBinding) setJobUserViewPagerFragment.binding).tvEmpty.setVisibility(View.GONE);
                    androidx.recyclerview.widget.ListAdapter adapter = setJobUserViewPagerFragment.adapter;
                    // adapter must be set before data arrives, or an uninitialized-property
                    // exception is thrown.
                    if (adapter != null) {
                        adapter.submitList(shownUsers, null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return;
            default:
                TableSelectViewModel tableSelectViewModel = (TableSelectViewModel) this.target;
                Intrinsics.checkNotNullParameter(tableSelectViewModel, "this$0");
                // Whatever value is emitted, the same enable-state update is scheduled with a zero
                // delay.
                ExtUtilKt.runDelayed(tableSelectViewModel, 0L, EnableStateUpdater.INSTANCE);
                return;
        }
    }
}
