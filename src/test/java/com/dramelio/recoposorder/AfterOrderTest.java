/*
 * Robolectric tests of what staff do with a table after ordering, driven through the real screens
 * and checked against what standIns.master recorded. Before each test, tableWithOrder posts
 * openTable and placeOrder to the master over HTTP and then calls syncAndLogIn, so every test
 * starts with table t-1 holding order o-1: two Burgers and one held Fish. Screens are built with
 * Robolectric.buildActivity and chained by reading the next started intent from a shadow activity;
 * results go back by hand with receiveResult. Helpers flatten orders into "name xcount -refunded"
 * lines so local and master state compare as plain lists.
 */
package com.dramelio.recoposorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermission;
import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermissionEnum;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.view.activity.FoodDeliverReminderActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductToStartServiceActivity;
import com.dramelio.recoposorder.mvvm.view.activity.RefundProductReasonActivity;
import com.dramelio.recoposorder.mvvm.view.activity.RefundProductSelectActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SelectShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableMenuHandler2;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderDetailActivity;
import com.dramelio.recoposorder.mvvm.view.activity.TurnProductActivity;
import com.dramelio.recoposorder.mvvm.view.activity.UserPermissionActivity;
import com.dramelio.recoposorder.mvvm.view.fragment.SelectShopTableViewPagerFragment;
import com.dramelio.recoposorder.mvvm.view.util.PermissionUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.binding.RefundItemBinding;
import app.binding.ShopTableTurnProductOrderDetailItemBinding;
import app.masterdevice.CartStore;
import app.masterdevice.ShopTableRepository;
import app.order.adapter.PopListItem;
import app.order.adapter.ShopTableClickListener;
import app.state.AppState;

/** After the order — a table's orders, refunds, moving products, pre-bill, reminder, start service, authorisation. */
@RunWith(RobolectricTestRunner.class)
public class AfterOrderTest {

    /**
     * Created anew before each test and stopped after it; gives the master's address and its
     * recorded orders, refunds, prints and turned products.
     */
    private StandIns standIns;

    @Before
    public void tableWithOrder() throws Exception {
        // Must exist before post(), which builds its URL from standIns.master.address().
        standIns = new StandIns();
        // Table A1 open with two Burgers and a Fish kept on hold, ordered on the master itself.
        post("openTable", "{\"shopTab\":{\"tableUuid\":\"t-1\"},\"numberOfPeople\":2}");
        post("placeOrder", "{\"id\":\"o-1\",\"tableUuid\":\"t-1\",\"products\":[{\"id\":\"p-1\",\"name\":\"Burger\",\"price\":8.5,\"count\":2},"
                + "{\"id\":\"p-4\",\"name\":\"Fish\",\"price\":15,\"count\":1,\"isOnHold\":1,\"specs\":[{\"id\":\"s-4\"}]}]}");
        // Comes after both posts; the detail screen in each test then lists the two products of
        // o-1.
        standIns.syncAndLogIn();
    }

    @After
    public void stop() {
        standIns.stop();
    }

    @Test
    public void tableOrdersAndAddFood() {
        ShopTableOrderDetailActivity detail = detail();
        // The order lines are checked twice: once from the view model's tableOrders and once from
        // the RefundItemBinding rows actually drawn in rvCategoryList.
        assertEquals(Arrays.asList("Burger x2", "Fish x1"), lines(detail.getViewModel().tableOrders.getValue()));
        List<String> drawn = new ArrayList<>();
        for (RefundItemBinding row : rows(detail.binding.rvCategoryList, RefundItemBinding.class)) drawn.add(String.valueOf(row.tvProductName.getText()));
        assertEquals(Arrays.asList("Burger", "Fish"), drawn);
        detail.binding.tvTotalPrice.performClick(); // add food: the table's menu replaces the detail
        // getNextStartedActivity takes the intent the click started; it must target the table's
        // menu for t-1, and the detail must finish itself.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopTableOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t-1", next.getStringExtra("tableUUID"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void refundSeveralProductsReturningStock() throws Exception {
        // Grants the refund permission to the logged-in user, so the menu opens the select screen
        // with no supervisor step; refundOneLineWithoutReturningStock takes the path without it.
        allow(UserPermissionEnum.OrderProductRefund);
        ShopTableOrderDetailActivity detail = detail();
        // Drives the action menu without opening it: the handler gets a new PopupWindow, the
        // visible refund item and position 0.
        new ShopTableMenuHandler2(detail).invoke(new PopupWindow(detail), menuItem(detail, R.string.shop_table_button_refund), 0);
        // The select screen is started for a result; this IntentForResult is kept so the result
        // can be handed back to detail at the end.
        ShadowActivity.IntentForResult toSelect = shadowOf(detail).getNextStartedActivityForResult();
        RefundProductSelectActivity select = Robolectric.buildActivity(RefundProductSelectActivity.class, toSelect.intent).setup().get();
        select.binding.tvSelectAll.performClick(); // every open line, one reason
        ShadowActivity.IntentForResult toReason = shadowOf(select).getNextStartedActivityForResult();
        RefundProductReasonActivity reason = Robolectric.buildActivity(RefundProductReasonActivity.class, toReason.intent).setup().get();
        reason.binding.etRemark.setText("Wrong table");
        reason.binding.btnSubmit.performClick();
        // Robolectric does not pass results between built activities by itself, so the reason
        // screen's code and intent are delivered to select by hand.
        shadowOf(select).receiveResult(toReason.intent, shadowOf(reason).getResultCode(), shadowOf(reason).getResultIntent());
        // A refusal of the master is shown and the screen stays for another try.
        standIns.master.failNext("refundProduct", "The bill is being paid");
        select.binding.btnConfirm.performClick();
        // Answers yes on the return-stock question; the master refuses this first attempt.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // await polls because the refusal arrives asynchronously; the toast must show the master's
        // message word for word.
        StandIns.await(() -> "The bill is being paid".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(select.isFinishing());
        Thread.sleep(600); // the button ignores a second tap within 500 ms
        select.binding.btnConfirm.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick(); // "yes": the stock goes back
        StandIns.await(select::isFinishing);
        // The accepted request carried isReturnStock true, and the master now counts every unit of
        // both lines as refunded.
        assertTrue(standIns.master.refunds().get(0).get("isReturnStock").getAsBoolean());
        assertEquals(Arrays.asList("Burger x2 -2", "Fish x1 -1"), masterLines("o-1"));

        // The detail takes the result and refreshes the table from the master (refreshShopTable).
        shadowOf(detail).receiveResult(toSelect.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The local lines must come to match the master's lines asserted just above.
        StandIns.await(() -> lines(detail.getViewModel().tableOrders.getValue()).equals(Arrays.asList("Burger x2 -2", "Fish x1 -1")));
    }

    @Test
    public void refundOneLineWithoutReturningStock() throws Exception {
        ShopTableOrderDetailActivity detail = detail();
        // Taps the refund icon on the Burger row only; with no permission granted here, a
        // supervisor must approve first.
        for (RefundItemBinding row : rows(detail.binding.rvCategoryList, RefundItemBinding.class)) {
            if ("Burger".contentEquals(row.tvProductName.getText())) row.tvRefundProduct.performClick();
        }
        // Confirms the ask-a-supervisor dialog; the supervisor then logs in on the auth screen,
        // whose result goes back to detail, which opens the reason screen.
        ShadowActivity.IntentForResult ask = supervisorScreen(detail);
        UserPermissionActivity auth = Robolectric.buildActivity(UserPermissionActivity.class, ask.intent).setup().get();
        login(auth, "manager", "567890");
        StandIns.await(auth::isFinishing);
        shadowOf(detail).receiveResult(ask.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        ShadowActivity.IntentForResult toReason = shadowOf(detail).getNextStartedActivityForResult();
        RefundProductReasonActivity reason = Robolectric.buildActivity(RefundProductReasonActivity.class, toReason.intent).setup().get();
        reason.binding.etName.setText("5"); // clamped to the 2 left
        // The clamp happens as the text changes, so the field already reads 2 before any submit.
        assertEquals("2", String.valueOf(reason.binding.etName.getText()));
        reason.binding.etName.setText("1");
        reason.binding.etRemark.setText("Too salty");
        reason.binding.btnSubmit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick(); // "no": no stock back
        StandIns.await(reason::isFinishing);
        JsonObject sent = standIns.master.refunds().get(0);
        assertFalse(sent.get("isReturnStock").getAsBoolean());
        // The refund carries the approving supervisor's user id, u-2, which the auth screen
        // returned.
        assertEquals("u-2", sent.get("authorizedUserId").getAsString());
        // Exactly one Burger is refunded and the Fish line is untouched.
        assertEquals(Arrays.asList("Burger x2 -1", "Fish x1"), masterLines("o-1"));
    }

    @Test
    public void moveProductsToAnotherTable() throws Exception {
        ShopTableOrderDetailActivity detail = detail();
        new ShopTableMenuHandler2(detail).invoke(new PopupWindow(detail), menuItem(detail, R.string.shop_table_button_turn_product), 0);
        TurnProductActivity turn = Robolectric.buildActivity(TurnProductActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Idles the main looper so the order list the screen posts is drawn before its rows are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (ShopTableTurnProductOrderDetailItemBinding row : rows(turn.binding.orderList, ShopTableTurnProductOrderDetailItemBinding.class)) {
            // priceText begins with the product name, which is how the Burger row is told apart
            // from the Fish row.
            if (String.valueOf(row.priceText.getText()).startsWith("Burger")) row.deleteIcon.performClick(); // one more to move
        }
        turn.binding.confirmButton.performClick();
        SelectShopTableActivity picker = Robolectric.buildActivity(SelectShopTableActivity.class, shadowOf(turn).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Picks table t-2 through the pager fragment's adapter, with the table looked up in
        // ShopTableRepository and a null view.
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectShopTableViewPagerFragment) {
                new ShopTableClickListener(((SelectShopTableViewPagerFragment) f).adapter, ShopTableRepository.getInstance().findTable("t-2"), 0).onClick(null);
                break;
            }
        }
        picker.binding.btnAdd.performClick();
        // turnedProducts records each move request the master got; exactly one must arrive.
        StandIns.await(() -> standIns.master.turnedProducts().size() == 1);
        // o-1 keeps one of its two Burgers after the other one moves.
        assertEquals(Arrays.asList("Burger x1", "Fish x1"), masterLines("o-1"));
        // the master's answer (both tables) is stored here
        StandIns.await(() -> lines(CartStore.getInstance().getOrders("t-2")).equals(Collections.singletonList("Burger x1")));
        // t-1's stored orders on this device match the master's after the move.
        assertEquals(Arrays.asList("Burger x1", "Fish x1"), lines(CartStore.getInstance().getOrders("t-1")));
    }

    @Test
    public void preSettlementBillIsPrintedOnTheMaster() throws Exception {
        ShopTableOrderDetailActivity detail = detail();
        // No allow call is made here; the pre-bill print still reaches the master.
        new ShopTableMenuHandler2(detail).invoke(new PopupWindow(detail), menuItem(detail, R.string.print_pre_settlement_order), 0);
        StandIns.await(() -> !standIns.master.prints().isEmpty());
        // prints() holds each print job the master got, with its kind and data.
        assertEquals("preBill", standIns.master.prints().get(0).get("kind").getAsString());
        // the bill of the table's main order (the one o-1 belongs to)
        assertEquals(masterOrder("o-1").get("parentId").getAsString(), standIns.master.prints().get(0).get("data").getAsString());
    }

    @Test
    public void foodReminderIsPrintedOnTheMaster() throws Exception {
        allow(UserPermissionEnum.FoodDeliverReminder);
        // A table with no orders has nothing to remind: sending does nothing.
        Robolectric.buildActivity(FoodDeliverReminderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FoodDeliverReminderActivity.class).putExtra("tableUuid", "t-6")).setup().get().binding.submitButton.performClick();
        // The empty submit above must leave prints empty, so the first print awaited below is this
        // table's reminder.
        ShopTableOrderDetailActivity detail = detail();
        new ShopTableMenuHandler2(detail).invoke(new PopupWindow(detail), menuItem(detail, R.string.food_delivery_reminder), 0);
        FoodDeliverReminderActivity reminder = Robolectric.buildActivity(FoodDeliverReminderActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        reminder.binding.titleText.performClick(); // all products
        reminder.binding.submitButton.performClick();
        StandIns.await(() -> !standIns.master.prints().isEmpty());
        JsonObject print = standIns.master.prints().get(0);
        assertEquals("foodReminder", print.get("kind").getAsString());
        // the held Fish is not on its way, so only the Burgers are reminded
        JsonObject order = print.getAsJsonObject("data").getAsJsonObject("data").getAsJsonObject("order");
        assertEquals(Collections.singletonList("Burger x2"), lines(order));
    }

    @Test
    public void startServiceForHeldProducts() throws Exception {
        allow(UserPermissionEnum.OnHoldAndStartService);
        ShopTableOrderDetailActivity detail = detail();
        new ShopTableMenuHandler2(detail).invoke(new PopupWindow(detail), menuItem(detail, R.string.to_start_service), 0);
        ProductToStartServiceActivity start = Robolectric.buildActivity(ProductToStartServiceActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        start.binding.summaryView.performClick(); // nothing picked: no call
        // The start-service call reaches the master as a print of kind startService, so an empty
        // list shows nothing was sent.
        assertTrue(standIns.master.prints().isEmpty());
        start.binding.emptyView.performClick(); // pick every held product
        Thread.sleep(600); // the button ignores a second tap within 500 ms
        start.binding.summaryView.performClick();
        StandIns.await(start::isFinishing);
        JsonObject print = standIns.master.prints().get(0);
        assertEquals("startService", print.get("kind").getAsString());
        // The printed list holds only the held Fish, one unit.
        assertEquals(Collections.singletonList("Fish x1"), lines(print.getAsJsonObject("data").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject()));
        // Product index 1 is the Fish; starting service clears its isOnHold on the master.
        assertEquals(0, masterOrder("o-1").getAsJsonArray("products").get(1).getAsJsonObject().get("isOnHold").getAsInt());
        // After success the screen moves on to the table overview.
        assertEquals(ShopTableActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void supervisorAuthorisation() throws Exception {
        ShopTableOrderDetailActivity detail = detail();
        UserPermission refund = UserPermissionEnum.OrderProductRefund.getPermission();
        // A one-element array so the lambda can record the id it is handed.
        String[] got = {null};

        // A wrong supervisor password: the master's message is shown and nothing is handed back.
        PermissionUtil.checkPermissions(detail, refund, r -> got[0] = r);
        ShadowActivity.IntentForResult ask = supervisorScreen(detail);
        UserPermissionActivity auth = Robolectric.buildActivity(UserPermissionActivity.class, ask.intent).setup().get();
        login(auth, "manager", "111111");
        StandIns.await(() -> "Wrong account or password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The callback has not run after the refused login.
        assertNull(got[0]);

        // The supervisor's password: the authorised user's id is handed back.
        login(auth, "manager", "567890");
        StandIns.await(auth::isFinishing);
        shadowOf(detail).receiveResult(ask.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        // The callback receives the supervisor's user id once the auth result is passed back to
        // detail.
        assertEquals("u-2", got[0]);

        // A user who holds the permission goes on at once.
        AppState.getUser().setPermissions(Collections.singletonList(refund));
        got[0] = null;
        // With the permission held, checkPermissions returns true and calls back at once with an
        // empty id.
        assertTrue(PermissionUtil.checkPermissions(detail, refund, r -> got[0] = r));
        assertEquals("", got[0]);
    }

    /** Confirms the "ask a supervisor" dialog; the supervisor's login screen is started for a result. */
    private static ShadowActivity.IntentForResult supervisorScreen(Activity on) {
        // Idles first so the confirm dialog posted by the caller exists before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnConfirm).performClick();
        // Idles again so the activity start caused by the click is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(on).getNextStartedActivityForResult();
    }

    private static void login(UserPermissionActivity auth, String account, String pwd) throws Exception {
        // On this screen amountInput holds the account and reasonInput the password.
        auth.binding.amountInput.setText(account);
        auth.binding.reasonInput.setText(pwd);
        Thread.sleep(600); // the button ignores a second tap within 500 ms
        auth.binding.confirmButton.performClick();
    }

    private static void allow(UserPermissionEnum permission) {
        // Replaces the user's whole permission list with this one permission.
        AppState.getUser().setPermissions(Collections.singletonList(permission.getPermission()));
    }

    /** "name xcount", with " -refunded" when some were refunded, for every product of the orders. */
    private static List<String> lines(List<OrderDto> orders) {
        List<String> out = new ArrayList<>();
        for (OrderDto o : orders) {
            // For example, two Burgers with one refunded give "Burger x2 -1"; with none refunded,
            // "Burger x2".
            for (Product p : o.getProducts()) out.add(p.getName() + " x" + p.getCount() + (p.getRefundQuantity() > 0 ? " -" + p.getRefundQuantity() : ""));
        }
        return out;
    }

    /**
     * Same lines for an order as JSON from the master; a missing refundQuantity counts as 0.
     */
    private static List<String> lines(JsonObject order) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            int refunded = p.has("refundQuantity") ? p.get("refundQuantity").getAsInt() : 0;
            out.add(p.get("name").getAsString() + " x" + p.get("count").getAsInt() + (refunded > 0 ? " -" + refunded : ""));
        }
        return out;
    }

    private List<String> masterLines(String orderId) {
        return lines(masterOrder(orderId));
    }

    private JsonObject masterOrder(String id) {
        // Linear search over the master's orders by id; the test fails when the id is absent.
        for (JsonObject o : standIns.master.orders()) if (id.equals(o.get("id").getAsString())) return o;
        throw new AssertionError("no order " + id + " on the master");
    }

    /** The row bindings of this type drawn under the view (rows of nested lists too). */
    private static <T> List<T> rows(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        // getBinding returns a binding only for a binding's root view and null elsewhere, so
        // checking every view in the tree finds each row, also inside nested lists.
        Object binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) out.add(type.cast(binding));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(rows(((ViewGroup) view).getChildAt(i), type));
        }
        return out;
    }

    private static PopListItem menuItem(ShopTableOrderDetailActivity detail, int name) {
        for (PopListItem item : detail.getViewModel().actionItemsLiveData.getValue()) {
            // Matches by the localised name and skips hidden items, so an action that is hidden
            // fails the test.
            if (detail.getString(name).equals(item.name) && item.visible) return item;
        }
        throw new AssertionError("the menu lists no " + detail.getString(name));
    }

    private static ShopTableOrderDetailActivity detail() {
        // Opens the detail for t-1, the table set up before each test, and idles so its posted
        // work runs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopTableOrderDetailActivity.class).putExtra("tableUUID", "t-1");
        ShopTableOrderDetailActivity detail = Robolectric.buildActivity(ShopTableOrderDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    private void post(String call, String body) throws Exception {
        // Posts straight to the master's /pos/ endpoint; the call name becomes the last path
        // segment.
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + standIns.master.address() + "/pos/" + call).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Anything but 200 fails the setup; reading and closing the stream finishes the exchange.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
