/*
 * Walks a waiter's ordering flows: browsing the menu by category, configuring specs, options,
 * remarks and combos, searching, entering an open price, placing an order and handling stock
 * shortfalls. Each test starts from a new StandIns that has synced the shop data and logged in,
 * then opens ShopTableOrderActivity for one table. It acts on the real RecyclerViews by laying
 * them out at a fixed size and clicking row views or their data bindings. Screens opened for a
 * result are built from the recorded intent, and the main looper is idled after each step so
 * posted updates land. Checks read CartStore's lines and totals per table, screen texts and the
 * orders standIns.master received.
 */
package com.dramelio.recoposorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tool.util.SharedPrefsUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.view.activity.CartActivity;
import com.dramelio.recoposorder.mvvm.view.activity.CurrentPriceActivity;
import com.dramelio.recoposorder.mvvm.view.activity.OrderComboActivity;
import com.dramelio.recoposorder.mvvm.view.activity.OutOfStockActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductSearchActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding.CardItemBindingBase;
import app.binding.CheckBoxItemBinding;
import app.binding.ComboProductItemBinding;
import app.binding.ProductSpecOptionItemBinding;
import app.binding.ComboGroupItemBinding;
import app.binding.ConfirmDialogBinding;
import app.binding.ItemOptionGroupBinding;
import app.binding.OrderPanelBinding;
import app.binding.RecyclerBindingBase;
import app.masterdevice.CartStore;
import app.masterdevice.OrderStockCalculator;
import app.state.AppState;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Ordering into a table's cart and placing the order, against the stand-in master (its shop.json). */
@RunWith(RobolectricTestRunner.class)
public class OrderingTest {

    /**
     * Adapter positions of the category rows, matching the tab order Sets, Drinks, Mains asserted
     * below.
     */
    private static final int DRINKS = 1, MAINS = 2;

    private StandIns standIns;

    @Before
    public void syncAndLogIn() throws Exception {
        standIns = new StandIns();
        // A new empty list for each test, set before the sync and login.
        AppState.overflowProducts = new ArrayList<>();
        standIns.syncAndLogIn();
    }

    @After
    public void stop() {
        standIns.stop();
    }

    @Test
    public void browseMenuByCategoryAndAddProducts() {
        ShopTableOrderActivity menu = menu("t-3");
        // Categories come by descending sort.
        assertEquals(Arrays.asList("Sets", "Drinks", "Mains"), tabs(menu));
        // Each entry of the adapter's list holds one category's products, in tab order.
        assertEquals(Arrays.asList("Lunch set"), names(menu.categoryRvListAdapter.getCurrentList().get(0)));
        assertEquals(Arrays.asList("Cola", "Lemonade", "Coffee"), names(menu.categoryRvListAdapter.getCurrentList().get(1)));
        assertEquals(Arrays.asList("Burger", "Pizza", "Soup of the day", "Fish"), names(menu.categoryRvListAdapter.getCurrentList().get(2)));

        // Burger, then Cola twice; as cartNames shows, each tap adds its own cart line.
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
        // Burger at 9 plus two Colas at 2 each gives 13.
        assertEquals("Total: 13", String.valueOf(cart.binding.tvTotalPrice.getText()));
        cart.binding.tvPlaceOrder.performClick();
        // The order reaches the master asynchronously, so the test waits until the master has
        // stored it.
        StandIns.await(() -> standIns.master.placedOrders().size() == 1);
        JsonObject placed = standIns.master.placedOrders().get(0);
        assertEquals("t-1", placed.get("tableUuid").getAsString());
        assertEquals(13, placed.get("totalSum").getAsDouble(), 0.001);
        List<String> sent = new ArrayList<>();
        // Collects name and count for each product sent; the two Cola cart lines arrive as one
        // product with count 2.
        for (JsonElement p : placed.getAsJsonArray("products")) sent.add(p.getAsJsonObject().get("name").getAsString() + "x" + p.getAsJsonObject().get("count").getAsInt());
        assertEquals(Arrays.asList("Burgerx1", "Colax2"), sent);
    }

    @Test
    public void configureProductSpecAndCount() {
        SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "QuickReason", null); // a shop without quick reasons
        ShopTableOrderActivity menu = menu("t-5");
        tap(menu, MAINS, 1); // Pizza has two specs, so the tap opens its page
        ShadowActivity.IntentForResult next = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(OrderProductActivity.class.getName(), next.intent.getComponent().getClassName());
        OrderProductActivity page = Robolectric.buildActivity(OrderProductActivity.class, next.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 in the spec list is Large, as the next assertion checks.
        Specs large = page.getViewModel().specsList.getValue().get(1);
        assertEquals("Large", large.getName());
        // the spec row's click
        page.specsAdapter.bindListener.invoke(null, null, large, 1);
        // One press on the plus leads to the count of 2 asserted below, and the primary button
        // then puts the product in the cart and closes the page.
        page.binding.ivProductPlus.performClick();
        page.binding.btnPrimary.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());

        List<Product> cart = CartStore.getInstance().getOrdersLiveData("t-5").getValue();
        assertEquals(1, cart.size());
        assertEquals(2, cart.get(0).getCount());
        assertEquals("Large", BeanUtil.getDefaultSpecs(cart.get(0).getSpecs()).getName());
        // Large at 14, times a count of 2.
        assertEquals(14 * 2, CartStore.getInstance().getTotalPrice("t-5"), 0.001);
    }

    @Test
    public void configureOptionsQuantityRemarksAndTakeAway() throws Exception {
        // Pizza has specs, so tapping it opens its page, which the helper builds from the recorded
        // intent.
        OrderProductActivity page = opens(menu("t-2"), "Pizza", OrderProductActivity.class);
        // Each spec lists its own options: picking Large replaces Small's list.
        StandIns.await(() -> optionNames(page).equals(Arrays.asList("Extra sauce")));
        tapOption(page.binding.rvSpecs, 1);
        StandIns.await(() -> optionNames(page).equals(Arrays.asList("Extra sauce", "Stuffed crust")));
        // Picks Extra sauce; together with the first plus press, its count reaches the 2 checked
        // below.
        tapOption(page.binding.rvOption, 0);
        page.binding.ivOptionPlus.performClick();
        page.binding.ivOptionPlus.performClick(); // past its maxQty of 2: refused
        assertEquals(2, page.singleOptionAdapter.getCurrentList().get(0).getCount());
        tapOption(((ItemOptionGroupBinding) DataBindingUtil.getBinding(row(page.binding.rvOptionGroup, 0))).rvOption, 0); // Cheese
        ItemOptionGroupBinding extras = DataBindingUtil.getBinding(row(page.binding.rvOptionGroup, 0));
        extras.ivOptionPlus.performClick(); // past Cheese's maxQty of 1: refused, and the button stays
        assertEquals("1", String.valueOf(extras.tvOptionAmount.getText()));
        assertEquals(View.VISIBLE, extras.ivOptionPlus.getVisibility());
        // The product count goes to 2, which doubles the whole price including the options.
        page.binding.ivProductPlus.performClick();
        ((CheckBoxItemBinding) DataBindingUtil.getBinding(row(page.binding.rvRemarkBoxes, 1))).checkBox.performClick(); // Pack
        ((CheckBoxItemBinding) DataBindingUtil.getBinding(row(page.binding.rvRemarkBoxes, 0))).checkBox.performClick(); // No onion
        // The remarks join the checked boxes in click order and then the free text, separated by
        // semicolons, as the assertion on getRemarks shows.
        page.binding.etRemarks.setText("well done");
        // (14 Large + 0.5 sauce x2 + 1 cheese) x2
        assertEquals("32", String.valueOf(page.binding.tvTotalPrice.getText()).replaceAll("[^0-9.]", ""));
        page.binding.btnPrimary.performClick();
        idle();
        assertTrue(page.isFinishing());
        Product pizza = CartStore.getInstance().getOrdersLiveData("t-2").getValue().get(0);
        assertEquals(2, pizza.getCount());
        assertEquals("Pack;No onion;well done", pizza.getRemarks());
        // Checking Pack makes the line a takeout one.
        assertEquals(1, pizza.getIsTakeout());
        assertEquals(32, CartStore.getInstance().getTotalPrice("t-2"), 0.001);
    }

    @Test
    public void pickComboFoodsByGroupWithOptions() {
        OrderComboActivity combo = opens(menu("t-6"), "Lunch set", OrderComboActivity.class);
        // Nothing picked: refused by the screen's own check.
        combo.binding.btnPrimary.performClick();
        idle();
        assertFalse(combo.isFinishing());
        // Main: Pizza, whose options open a second dialog: Extra sauce, twice.
        pickFood(combo, 0, 1);
        OrderPanelBinding options = dialogBinding();
        // Extra sauce is picked and raised once, giving 2, then confirmed.
        tapOption(options.rvOptions, 0);
        options.ivOptionPlus.performClick();
        options.btnConfirm.performClick();
        idle();
        // The Drink group is still empty: adding asks first, and No keeps the screen open.
        combo.binding.btnPrimary.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((ConfirmDialogBinding) dialogBinding()).btnCancel.performClick();
        assertFalse(combo.isFinishing());
        pickFood(combo, 1, 1); // Lemonade, no options
        combo.binding.btnPrimary.performClick();
        idle();
        assertTrue(combo.isFinishing());
        // The combo is one cart line whose sub-products keep the group order.
        Product meal = CartStore.getInstance().getOrdersLiveData("t-6").getValue().get(0);
        List<String> foods = new ArrayList<>();
        for (Product p : meal.getProducts()) foods.add(p.getName());
        assertEquals(Arrays.asList("Pizza", "Lemonade"), foods);
        // 11 + Pizza's 1.5 surcharge + 0.5 sauce x2 + Lemonade's 0.5 surcharge
        assertEquals(14, CartStore.getInstance().getTotalPrice("t-6"), 0.001);
    }

    @Test
    public void searchProductsByNameOrCode() throws Exception {
        ShopTableOrderActivity menu = menu("t-3");
        // settingIcon opens the product search screen.
        menu.binding.settingIcon.performClick();
        ProductSearchActivity search = started(menu, ProductSearchActivity.class);
        // Uppercase input still finds Lemonade, so the name match ignores case.
        search.binding.etSearch.setText("LEMON");
        StandIns.await(() -> names(search.adapter.getCurrentList()).equals(Arrays.asList("Lemonade")));
        search.binding.etSearch.setText("d0"); // codes D01..D03
        StandIns.await(() -> names(search.adapter.getCurrentList()).equals(Arrays.asList("Cola", "Lemonade", "Coffee")));
        // Coffee is row 2, and each click adds one Coffee to the cart without opening a page.
        row(search.binding.productList, 2).performClick();
        row(search.binding.productList, 2).performClick();
        idle();
        assertEquals(Arrays.asList("Coffee", "Coffee"), cartNames("t-3"));
        // 1.8 rounds to 2 each
        assertEquals("4", String.valueOf(search.binding.tvCartProductAmount.getText()).replaceAll("[^0-9.]", ""));
        // An open-price product found here goes on to the price keypad with it.
        search.binding.etSearch.setText("soup");
        StandIns.await(() -> names(search.adapter.getCurrentList()).equals(Arrays.asList("Soup of the day")));
        row(search.binding.productList, 0).performClick();
        CurrentPriceActivity keypad = started(search, CurrentPriceActivity.class);
        // The keypad's title shows the product name with its spec in brackets.
        assertEquals("Soup of the day(Bowl)", String.valueOf(keypad.binding.tvTotalPrice.getText()));
    }

    @Test
    public void enterOpenPrice() {
        ShopTableOrderActivity menu = menu("t-1");
        CurrentPriceActivity keypad = opens(menu, "Soup of the day", CurrentPriceActivity.class);
        RecyclerView keys = keypad.binding.numericKeypad.binding.rvItems;
        // Entering 1, 2 and 5 gives 125, and the backspace drops the 5, so the confirmed price is
        // 12.
        for (int key : new int[]{0, 1, 4, 11}) ((CardItemBindingBase) DataBindingUtil.getBinding(row(keys, key))).tvLabel.performClick(); // 1 2 5 backspace
        keypad.binding.btnConfirm.performClick();
        idle();
        assertTrue(keypad.isFinishing());
        assertEquals(Arrays.asList("Soup of the day"), cartNames("t-1"));
        assertEquals(12, CartStore.getInstance().getTotalPrice("t-1"), 0.001);
    }

    @Test
    public void productsOverStockAreCappedToWhatIsLeft() throws Exception {
        ShopTableOrderActivity menu = menu("t-5");
        // The two taps give two separate Fish lines of one each, plus one Cola.
        tapProduct(menu, "Fish");
        tapProduct(menu, "Fish");
        tapProduct(menu, "Cola");
        // Meanwhile another device sells one Fish (2 were left).
        new OkHttpClient().newCall(new Request.Builder().url("http://" + standIns.master.address() + "/pos/placeOrder").post(RequestBody.create(
                "{'tableUuid':'t-6','products':[{'id':'p-4','count':1,'specs':[{'id':'s-4'}]}]}".replace('\'', '"'), MediaType.get("application/json"))).build()).execute().close();
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, CartActivity.newIntent(menu, "t-5")).setup().get();
        idle();
        cart.binding.tvPlaceOrder.performClick();
        // Placing fails the stock check, and the cart opens OutOfStockActivity for a result.
        StandIns.await(() -> shadowOf(cart).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(cart).getNextStartedActivityForResult();
        // The order merged the two Fish lines; the cart's own lines keep their counts.
        List<String> kept = new ArrayList<>();
        for (Product p : CartStore.getInstance().getOrdersLiveData("t-5").getValue()) kept.add(p.getName() + "x" + p.getCount());
        assertEquals(Arrays.asList("Fishx1", "Fishx1", "Colax1"), kept);
        OutOfStockActivity stock = Robolectric.buildActivity(OutOfStockActivity.class, next.intent).setup().get();
        idle();
        // Only the limited product is listed; Cola (no limit) stays as it is.
        assertEquals(1, stock.adapter.getCurrentList().size());
        // One Fish is left to sell, against the two ordered.
        assertEquals(1, stock.adapter.getCurrentList().get(0).getAvailableSale());
        // The result of tvSubtitle's removal is handed back to the cart by hand, as the framework
        // would deliver it.
        stock.binding.tvSubtitle.performClick(); // remove what is over
        shadowOf(cart).receiveResult(next.intent, shadowOf(stock).getResultCode(), shadowOf(stock).getResultIntent());
        idle();
        List<String> left = new ArrayList<>();
        for (Product p : CartStore.getInstance().getOrdersLiveData("t-5").getValue()) left.add(p.getName() + "x" + p.getCount());
        // One Fish line is removed, leaving one Fish and the Cola, and the place-order button
        // stays shown.
        assertEquals(Arrays.asList("Fishx1", "Colax1"), left);
        assertEquals("Total: 17", String.valueOf(cart.binding.tvTotalPrice.getText()));
        assertEquals(View.VISIBLE, cart.binding.tvPlaceOrder.getVisibility());
        // A recipe's material that the shop no longer has leaves none to make.
        AppState.getMaterials().remove("m-1");
        // With m-1 gone from the materials, p-1 with spec s-1 can be made zero times.
        assertEquals(0, OrderStockCalculator.maxProducibleCount("p-1", "s-1"));
    }

    /**
     * Opens the table's menu and idles so the category lists are filled before any tap.
     */
    private static ShopTableOrderActivity menu(String tableUuid) {
        Intent intent = ShopTableOrderActivity.newIntent(RuntimeEnvironment.getApplication(), tableUuid);
        ShopTableOrderActivity menu = Robolectric.buildActivity(ShopTableOrderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    /** Taps the product tile at index in the category row. */
    private static void tap(ShopTableOrderActivity menu, int category, int index) {
        // Scrolls the category into range, then measures and lays the list out at a fixed 1080 by
        // 1920. The RecyclerView only creates view holders during layout, so without it
        // findViewHolderForAdapterPosition finds nothing.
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

    /**
     * Casts each item to ProductDto, so the helper serves both the category rows and the search
     * results.
     */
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
    /** Taps the tile of the named product, wherever its category and position are. */
    private static void tapProduct(ShopTableOrderActivity menu, String name) {
        List<List<?>> rows = menu.categoryRvListAdapter.getCurrentList();
        for (int c = 0; c < rows.size(); c++) {
            int i = names(rows.get(c)).indexOf(name);
            if (i >= 0) { tap(menu, c, i); return; }
        }
        throw new AssertionError(name + " is not on the menu");
    }

    private static <T extends Activity> T opens(ShopTableOrderActivity menu, String name, Class<T> type) {
        tapProduct(menu, name);
        return started(menu, type);
    }

    /**
     * Takes the next intent started for a result, checks its target class, and builds that
     * activity from it, so the page gets the extras the app put in.
     */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), next.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return page;
    }

    /** Lays the list out and gives the row view at position. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks the option row's root layout through its data binding, as a tap on the row would.
     */
    private static void tapOption(RecyclerView list, int position) {
        ((ProductSpecOptionItemBinding) DataBindingUtil.getBinding(row(list, position))).rootLayout.performClick();
    }

    /** The data binding of the dialog shown last. */
    private static <T extends ViewDataBinding> T dialogBinding() {
        List<View> views = new ArrayList<>(Arrays.asList(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            T binding = DataBindingUtil.getBinding(views.get(i));
            if (binding != null) return binding;
            if (views.get(i) instanceof ViewGroup) for (int c = 0; c < ((ViewGroup) views.get(i)).getChildCount(); c++) views.add(((ViewGroup) views.get(i)).getChildAt(c));
        }
        throw new AssertionError("no dialog binding");
    }

    /** Opens the food list of the combo group's first slot and picks the food at index. */
    private static void pickFood(OrderComboActivity combo, int group, int index) {
        ((ComboProductItemBinding) DataBindingUtil.getBinding(row(((ComboGroupItemBinding) DataBindingUtil.getBinding(row(combo.binding.rvComboGroup, group))).rvComboProduct, 0))).rootLayout.performClick();
        idle();
        row(((RecyclerBindingBase) dialogBinding()).recyclerView, index).performClick();
        idle();
    }

    private static List<String> optionNames(OrderProductActivity page) {
        List<String> names = new ArrayList<>();
        for (Option o : page.singleOptionAdapter.getCurrentList()) names.add(o.getName());
        return names;
    }

    /**
     * Runs everything queued on the main looper, so posted list and cart updates have landed
     * before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
