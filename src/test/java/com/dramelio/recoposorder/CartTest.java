/*
 * Robolectric tests for a table's cart, driven through the real screens. Each test taps products
 * on ShopTableOrderActivity, opens CartActivity, and uses its more-menu to start child screens
 * such as the count keypad, give, give detail, hold and list pick. The test builds each child from
 * the recorded start intent and hands its result back with answer. Assertions read the totals
 * shown on screen, the cart lines held in CartStore for the table id, and the stock surplus kept
 * by StockManager, which moves as lines are added, resized, deleted or cleared.
 */
package com.dramelio.recoposorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermissionEnum;
import com.dramelio.recoposorder.mvvm.view.activity.CartActivity;
import com.dramelio.recoposorder.mvvm.view.activity.EditShopTableProductCountActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ListPickActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductOnHoldActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableProductGiveActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableProductGiveDetailActivity;
import com.dramelio.recoposorder.mvvm.view.widget.GridPopupWindow;
import com.dramelio.recoposorder.mvvm.view.widget.ItemMoveCallback;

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

import app.config.AppConfig;
import app.masterdevice.CartStore;
import app.masterdevice.StockManager;
import app.order.adapter.PopListItem;
import app.state.AppState;

/** The cart of a table — review and edit, give products for free, put products on hold. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Positions of the category rows in the menu's outer RecyclerView; tap scrolls to them and
     * looks up the tile list inside.
     */
    private static final int DRINKS = 1, MAINS = 2;

    private StandIns standIns;

    @Before
    public void syncAndLogIn() throws Exception {
        standIns = new StandIns();
        standIns.syncAndLogIn();
    }

    @After
    public void stop() {
        standIns.stop();
    }

    @Test
    public void reviewAndEditTheCart() throws Exception {
        ShopTableOrderActivity menu = menu("t-2");
        tap(menu, MAINS, 0); // Burger 8.5 -> 9
        tap(menu, DRINKS, 0); // Cola 2
        tap(menu, MAINS, 3); // Fish 15, tracked: 2 left before the tap
        CartActivity cart = cart(menu, "t-2");
        // 9 + 2 + 15 = 26.
        assertEquals("Total: 26", total(cart));

        // Count: the keypad stops at what the stock allows (1 in the line + 1 left), so "15" becomes 2.
        row(cart.binding.rvProducts, 2).findViewById(R.id.tvProductAmount).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(cart).getNextStartedActivityForResult();
        EditShopTableProductCountActivity count = Robolectric.buildActivity(EditShopTableProductCountActivity.class, ask.intent).setup().get();
        count.binding.nkv.listener.onKeyInput("5");
        assertEquals("2", String.valueOf(count.binding.etInput.getText()));
        count.binding.btnSave.performClick();
        // Delivers the keypad's result to the cart, which applies the new count of 2 to the Fish
        // line.
        answer(cart, ask, count);
        assertEquals("Total: 41", total(cart)); // 9 + 2 + 2 * 15
        Specs fish = new Specs();
        fish.setId("s-4");
        // Both Fish portions now sit in the cart line, so none are left in the stock.
        assertEquals(0, StockManager.getSpecsSurplus(fish));

        // Delete the Fish line: its 2 portions go back to the stock.
        row(cart.binding.rvProducts, 2).findViewById(R.id.ivDelete).performClick();
        // The adapter updates after the deletion is processed, so the test waits for the row count
        // instead of checking it at once.
        StandIns.await(() -> cart.adapter.getItemCount() == 2);
        assertEquals("Total: 11", total(cart));
        assertEquals(2, StockManager.getSpecsSurplus(fish));

        // Drag Cola above Burger.
        RecyclerView rows = cart.binding.rvProducts;
        // Calls onMove directly, moving the holder at position 1 to position 0. cartNames reads
        // CartStore, which shows the move reaches the stored order and not just the view.
        new ItemMoveCallback(cart.adapter, "t-2").onMove(rows, rows.getChildViewHolder(row(rows, 1)), rows.getChildViewHolder(row(rows, 0)));
        assertEquals(Arrays.asList("Cola", "Burger"), cartNames("t-2"));

        // A remark for the whole order.
        choose(cart, R.string.remark);
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.edOrderRemark)).setText("Birthday table");
        remark.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Birthday table", cart.remarks);
        assertEquals("Birthday table", String.valueOf(cart.binding.tvRemark.getText()));

        // A split line is a row of its own that costs nothing.
        choose(cart, R.string.activity_main_order_split_line);
        StandIns.await(() -> cart.adapter.getItemCount() == 3);
        // The split line is appended as the third line and carries AppConfig.splitLineId.
        assertEquals(AppConfig.splitLineId, CartStore.getInstance().getCart("t-2").getValue().get(2).getId());
        assertEquals("Total: 11", total(cart));

        tap(menu, MAINS, 3); // a Fish again: 1 left
        // The cart observes CartStore, so a tap on the still-open menu adds a fourth row to it.
        StandIns.await(() -> cart.adapter.getItemCount() == 4);
        assertEquals(1, StockManager.getSpecsSurplus(fish));
        choose(cart, R.string.clear); // the cart's products go back to the stock
        StandIns.await(() -> cart.adapter.getItemCount() == 0);
        assertEquals("Total: 0", total(cart));
        assertEquals(2, StockManager.getSpecsSurplus(fish));
    }

    @Test
    public void giveProductsForFree() throws Exception {
        ShopTableOrderActivity menu = menu("t-6");
        tap(menu, DRINKS, 0);
        tap(menu, MAINS, 0);
        // Raising the count in the store bypasses the stock check. The total becomes 3 × 2 + 9 =
        // 15.
        CartStore.getInstance().getCart("t-6").getValue().get(0).setCount(3); // 3 Colas, 1 Burger
        CartActivity cart = cart(menu, "t-6");
        assertEquals("Total: 15", total(cart));

        // A user who holds "give" (1008, as the manager does) opens the give screen without asking a supervisor.
        AppState.getUser().setPermissions(new ArrayList<>(Arrays.asList(UserPermissionEnum.FoodGift.getPermission())));
        choose(cart, R.string.give);
        ShadowActivity.IntentForResult open = shadowOf(cart).getNextStartedActivityForResult();
        ShopTableProductGiveActivity page = Robolectric.buildActivity(ShopTableProductGiveActivity.class, open.intent).setup().get();
        // Idling lets the give page load the cart lines before its rows are laid out.
        shadowOf(Looper.getMainLooper()).idle();

        // Give 2 of the 3 Colas; the amount is capped at the line's count.
        row(page.binding.rvProductList, 0).findViewById(R.id.tvGiveOrCancel).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(page).getNextStartedActivityForResult();
        ShopTableProductGiveDetailActivity detail = Robolectric.buildActivity(ShopTableProductGiveDetailActivity.class, ask.intent).setup().get();
        detail.binding.giveAmountInput.setText("5");
        // The input refuses more than the line holds, so typing 5 leaves 3.
        assertEquals("3", String.valueOf(detail.binding.giveAmountInput.getText()));
        detail.binding.giveAmountInput.setText("2");
        detail.binding.giveReasonInput.setText("Regular guest");
        detail.binding.confirmButton.performClick();
        answer(page, ask, detail);

        page.binding.btnConfirm.performClick();
        answer(cart, open, page);
        List<Product> lines = CartStore.getInstance().getCart("t-6").getValue();
        // Giving part of a line splits it. The first line is the 2 given Colas, the second is the
        // 1 Cola still charged, and the Burger line follows.
        assertEquals(3, lines.size());
        assertEquals(Arrays.asList(2, 1, 1), Arrays.asList(lines.get(0).getCount(), lines.get(1).getCount(), lines.get(2).getCount()));
        assertEquals(Arrays.asList(1, 0, 0), Arrays.asList(lines.get(0).getIsGive(), lines.get(1).getIsGive(), lines.get(2).getIsGive()));
        assertEquals("Regular guest", lines.get(0).getGiveCause());
        assertEquals("Total: 11", total(cart)); // the given Colas are free: 2 + 9
    }

    @Test
    public void giveAWholeLineThenCancelIt() throws Exception {
        ShopTableOrderActivity menu = menu("t-3");
        tap(menu, MAINS, 0);
        CartActivity cart = cart(menu, "t-3");
        AppState.getUser().setPermissions(new ArrayList<>(Arrays.asList(UserPermissionEnum.FoodGift.getPermission())));
        choose(cart, R.string.give);
        ShopTableProductGiveActivity page = Robolectric.buildActivity(ShopTableProductGiveActivity.class, shadowOf(cart).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        row(page.binding.rvProductList, 0).findViewById(R.id.tvGiveOrCancel).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(page).getNextStartedActivityForResult();
        ShopTableProductGiveDetailActivity detail = Robolectric.buildActivity(ShopTableProductGiveDetailActivity.class, ask.intent).setup().get();
        // With the amount left empty, the confirm tap is rejected and the screen does not finish.
        detail.binding.confirmButton.performClick(); // no amount: the screen stays
        assertFalse(detail.isFinishing());
        Thread.sleep(600); // the button ignores a second tap within 500 ms
        detail.binding.giveAmountInput.setText("1");
        detail.binding.confirmButton.performClick();
        answer(page, ask, detail);

        // The whole line is given, not split; its row then offers to cancel the give.
        Product burger = page.getViewModel().products.getValue().get(0);
        // Giving the whole count keeps a single line and marks it given, instead of splitting it.
        assertEquals(Arrays.asList(1, 1), Arrays.asList(page.getViewModel().products.getValue().size(), burger.getIsGive()));
        String cancel = page.getString(R.string.cancel);
        // The row's label changes only after the list rebinds, so the test waits for it to read
        // the cancel text.
        StandIns.await(() -> cancel.equals(String.valueOf(((TextView) row(page.binding.rvProductList, 0).findViewById(R.id.tvGiveOrCancel)).getText())));
        row(page.binding.rvProductList, 0).findViewById(R.id.tvGiveOrCancel).performClick();
        // The cancel tap acts on the same Product object, so its give flag drops back to 0.
        assertEquals(0, burger.getIsGive());
    }

    @Test
    public void putCartProductsOnHold() throws Exception {
        ShopTableOrderActivity menu = menu("t-5");
        tap(menu, MAINS, 0);
        tap(menu, DRINKS, 0);
        CartActivity cart = cart(menu, "t-5");
        // Holding requires the OnHoldAndStartService permission; the user is given only that one.
        AppState.getUser().setPermissions(new ArrayList<>(Arrays.asList(UserPermissionEnum.OnHoldAndStartService.getPermission())));
        choose(cart, R.string.activity_main_order_on_hold);
        ShadowActivity.IntentForResult open = shadowOf(cart).getNextStartedActivityForResult();
        ProductOnHoldActivity hold = Robolectric.buildActivity(ProductOnHoldActivity.class, open.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // By type: the picker lists the categories of the cart (by id: Mains, Drinks); pick Drinks.
        hold.binding.tvContent.performClick();
        ShadowActivity.IntentForResult ask = shadowOf(hold).getNextStartedActivityForResult();
        ListPickActivity pick = Robolectric.buildActivity(ListPickActivity.class, ask.intent).setup().get();
        assertEquals(Arrays.asList("Mains", "Drinks"), pick.adapter.getCurrentList());
        // Position 1 in the picker is Drinks.
        row(pick.binding.orderList, 1).performClick();
        pick.binding.confirmButton.performClick();
        answer(hold, ask, pick);
        // A single category was picked, so the hold does not cover the whole cart.
        assertEquals(Boolean.FALSE, hold.getViewModel().allOnHold.getValue());

        hold.binding.tvAction.performClick();
        answer(cart, open, hold);
        List<Product> lines = CartStore.getInstance().getCart("t-5").getValue();
        assertEquals(Arrays.asList("Burger", "Cola"), cartNames("t-5"));
        // Only the Cola line from the picked Drinks category is put on hold; the Burger line keeps
        // 0.
        assertEquals(Arrays.asList(0, 1), Arrays.asList(lines.get(0).getIsOnHold(), lines.get(1).getIsOnHold()));
    }

    /**
     * Builds the table's order screen and idles the main looper so its category and product lists
     * are bound before any tap.
     */
    private static ShopTableOrderActivity menu(String tableUuid) {
        Intent intent = ShopTableOrderActivity.newIntent(RuntimeEnvironment.getApplication(), tableUuid);
        ShopTableOrderActivity menu = Robolectric.buildActivity(ShopTableOrderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    /**
     * Opens the cart for the table from the given activity and idles so its lines and total are
     * shown.
     */
    private static CartActivity cart(Activity from, String tableUuid) {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, CartActivity.newIntent(from, tableUuid)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return cart;
    }

    /** Taps the product tile at index in the category row. */
    private static void tap(ShopTableOrderActivity menu, int category, int index) {
        RecyclerView rows = menu.binding.recyclerView;
        // Scrolling brings the category row into the laid-out range, so row can find its view
        // holder.
        rows.scrollToPosition(category);
        RecyclerView tiles = row(rows, category).findViewById(R.id.rvProductList);
        row(tiles, index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and gives the view of the row at position. */
    private static View row(RecyclerView list, int position) {
        // A fixed 1080 × 1920 exact measure and layout makes the RecyclerView create holders. A
        // position outside that area has no holder, and the following call then fails with a null
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks an entry of the cart's more-menu. */
    private static void choose(CartActivity cart, int name) {
        // Reads the cart's lazily created moreMenu popup through its delegate; getValue creates
        // the popup if it does not exist yet.
        GridPopupWindow more = (GridPopupWindow) cart.moreMenu$delegate.getValue();
        for (PopListItem item : more.adapter.getCurrentList()) {
            // An entry is matched by its displayed name, and the adapter's bind listener is
            // invoked for it as if the entry were tapped.
            if (cart.getString(name).equals(item.name)) more.adapter.bindListener.invoke(null, null, item, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void answer(Activity caller, ShadowActivity.IntentForResult asked, Activity done) {
        // The first idle lets the child finish. Its result code and intent are then delivered to
        // the caller against the original request intent, and the second idle lets the caller
        // apply the result.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(asked.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String total(CartActivity cart) {
        return String.valueOf(cart.binding.tvTotalPrice.getText());
    }

    private static List<String> cartNames(String tableUuid) {
        List<String> names = new ArrayList<>();
        // Names come in CartStore's line order, which is the order the cart shows after moves and
        // splits.
        for (Product p : CartStore.getInstance().getCart(tableUuid).getValue()) names.add(p.getName());
        return names;
    }
}
