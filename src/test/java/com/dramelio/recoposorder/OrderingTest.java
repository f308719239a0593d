package com.dramelio.recoposorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao;
import com.dramelio.recoposorder.mvvm.view.activity.CartActivity;
import com.dramelio.recoposorder.mvvm.view.activity.OrderProductActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderActivity;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.masterdevice.CartStore;
import app.masterdevice.MasterDeviceModel;
import app.masterdevice.ShopTableRepository;
import app.state.AppState;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/** Issue 8: ordering into a table's cart and placing the order, against the stand-in master (its shop.json). */
@RunWith(RobolectricTestRunner.class)
public class OrderingTest {

    private static final int DRINKS = 1, MAINS = 2;

    private StandIns standIns;

    @Before
    public void syncAndLogIn() throws Exception {
        standIns = new StandIns();
        BaseDao.setupDatabase(RuntimeEnvironment.getApplication());
        ShopTableRepository.instance = null;
        boolean[] done = {false};
        String[] error = {null};
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> MasterDeviceModel.INSTANCE.runSync(
                () -> { done[0] = true; return Unit.INSTANCE; }, msg -> { error[0] = msg; return Unit.INSTANCE; }, null, MasterDeviceModel.INSTANCE.getAllTasks(), cont));
        StandIns.await(() -> done[0] || error[0] != null);
        assertNull(error[0]);
        UserDao user = new UserDao();
        user.setId("u-1");
        user.setUsername("cashier");
        user.setNickName("Cashier");
        AppState.saveUser(user);
    }

    @After
    public void stop() {
        standIns.stop();
    }

    @Test
    public void browseMenuByCategoryAndAddProducts() {
        ShopTableOrderActivity menu = menu("t-3");
        // Categories come by descending sort; the combo (a bundle) is not among the tiles.
        assertEquals(Arrays.asList("Sets", "Drinks", "Mains"), tabs(menu));
        assertEquals(Arrays.asList(), names(menu.categoryRvListAdapter.getCurrentList().get(0)));
        assertEquals(Arrays.asList("Cola", "Lemonade", "Coffee"), names(menu.categoryRvListAdapter.getCurrentList().get(1)));
        assertEquals(Arrays.asList("Burger", "Pizza", "Soup of the day", "Fish"), names(menu.categoryRvListAdapter.getCurrentList().get(2)));

        tap(menu, MAINS, 0);
        tap(menu, DRINKS, 0);
        tap(menu, DRINKS, 0);
        assertEquals(Arrays.asList("Burger", "Cola", "Cola"), cartNames("t-3"));
        // Prices round half-up to whole units outside es-MX: Burger 8.5 -> 9, Cola 2 each.
        assertEquals(9 + 2 + 2, CartStore.getInstance().getTotalPrice("t-3"), 0.001);
    }

    @Test
    public void placeOrderSendsTheCartToTheMaster() throws Exception {
        ShopTableOrderActivity menu = menu("t-1");
        tap(menu, MAINS, 0);
        tap(menu, DRINKS, 0);
        tap(menu, DRINKS, 0);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, CartActivity.newIntent(menu, "t-1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Total: 13", String.valueOf(cart.binding.tvTotalPrice.getText()));
        cart.binding.tvPlaceOrder.performClick();
        StandIns.await(() -> standIns.master.placedOrders().size() == 1);
        JsonObject placed = standIns.master.placedOrders().get(0);
        assertEquals("t-1", placed.get("tableUuid").getAsString());
        assertEquals(13, placed.get("totalSum").getAsDouble(), 0.001);
        List<String> sent = new ArrayList<>();
        for (JsonElement p : placed.getAsJsonArray("products")) sent.add(p.getAsJsonObject().get("name").getAsString() + "x" + p.getAsJsonObject().get("count").getAsInt());
        assertEquals(Arrays.asList("Burgerx1", "Colax2"), sent);
    }

    @Test
    public void configureProductSpecAndCount() {
        ShopTableOrderActivity menu = menu("t-5");
        tap(menu, MAINS, 1); // Pizza has two specs, so the tap opens its page
        ShadowActivity.IntentForResult next = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(OrderProductActivity.class.getName(), next.intent.getComponent().getClassName());
        OrderProductActivity page = Robolectric.buildActivity(OrderProductActivity.class, next.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Specs large = page.getViewModel().specsList.getValue().get(1);
        assertEquals("Large", large.getName());
        // the spec row's click
        page.specsAdapter.bindListener.invoke(null, null, large, 1);
        page.binding.ivProductPlus.performClick();
        page.binding.btnPrimary.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());

        List<Product> cart = CartStore.getInstance().getOrdersLiveData("t-5").getValue();
        assertEquals(1, cart.size());
        assertEquals(2, cart.get(0).getCount());
        assertEquals("Large", BeanUtil.getDefaultSpecs(cart.get(0).getSpecs()).getName());
        assertEquals(14 * 2, CartStore.getInstance().getTotalPrice("t-5"), 0.001);
    }

    private static ShopTableOrderActivity menu(String tableUuid) {
        Intent intent = ShopTableOrderActivity.newIntent(RuntimeEnvironment.getApplication(), tableUuid);
        ShopTableOrderActivity menu = Robolectric.buildActivity(ShopTableOrderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    /** Taps the product tile at index in the category row. */
    private static void tap(ShopTableOrderActivity menu, int category, int index) {
        RecyclerView rows = menu.binding.recyclerView;
        rows.scrollToPosition(category);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(category);
        RecyclerView tiles = row.itemView.findViewById(R.id.rvProductList);
        tiles.findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> tabs(ShopTableOrderActivity menu) {
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < menu.binding.tabLayout.getTabCount(); i++) tabs.add(String.valueOf(menu.binding.tabLayout.getTabAt(i).getText()));
        return tabs;
    }

    private static List<String> names(List<?> products) {
        List<String> names = new ArrayList<>();
        for (Object p : products) names.add(((com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDto) p).getName());
        return names;
    }

    private static List<String> cartNames(String tableUuid) {
        List<String> names = new ArrayList<>();
        for (Product p : CartStore.getInstance().getOrdersLiveData(tableUuid).getValue()) names.add(p.getName());
        return names;
    }
}
