package com.dramelio.recoposorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermission;
import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermissionEnum;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao;
import com.dramelio.recoposorder.mvvm.view.activity.RefundProductReasonActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableMenuHandler2;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderDetailActivity;
import com.dramelio.recoposorder.mvvm.view.activity.UserPermissionActivity;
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
import java.util.Collections;

import app.masterdevice.MasterDeviceModel;
import app.masterdevice.ShopTableRepository;
import app.order.adapter.PopListItem;
import app.state.AppState;
import app.ui.callback.RefundReasonCallback;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/** Issue 9: after the order — a table's orders, pre-bill, supervisor authorisation, refund of one line. */
@RunWith(RobolectricTestRunner.class)
public class AfterOrderTest {

    private StandIns standIns;

    @Before
    public void tableWithOrder() throws Exception {
        standIns = new StandIns();
        // Table A1 open with one Burger ordered, on the master itself.
        post("openTable", "{\"shopTab\":{\"tableUuid\":\"t-1\"},\"numberOfPeople\":2}");
        post("placeOrder", "{\"id\":\"o-1\",\"tableUuid\":\"t-1\",\"products\":[{\"id\":\"p-1\",\"name\":\"Burger\",\"price\":8.5,\"count\":2}]}");
        BaseDao.setupDatabase(RuntimeEnvironment.getApplication());
        ShopTableRepository.instance = null;
        boolean[] done = {false};
        String[] error = {null};
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> MasterDeviceModel.INSTANCE.runSync(() -> { done[0] = true; return Unit.INSTANCE; },
                        msg -> { error[0] = msg; return Unit.INSTANCE; }, null, MasterDeviceModel.INSTANCE.getAllTasks(), cont));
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
    public void preSettlementBillIsPrintedOnTheMaster() throws Exception {
        ShopTableOrderDetailActivity detail = detail();
        new ShopTableMenuHandler2(detail).invoke(new PopupWindow(detail), menuItem(detail, R.string.print_pre_settlement_order), 0);
        StandIns.await(() -> !standIns.master.prints().isEmpty());
        assertEquals("preBill", standIns.master.prints().get(0).get("kind").getAsString());
    }

    @Test
    public void supervisorAuthorisation() throws Exception {
        ShopTableOrderDetailActivity detail = detail();
        UserPermission refund = UserPermissionEnum.OrderProductRefund.getPermission();
        String[] got = {null};

        // A wrong supervisor password: the master's message is shown and nothing is handed back.
        ShadowActivity.IntentForResult ask = askSupervisor(detail, refund, got);
        UserPermissionActivity auth = Robolectric.buildActivity(UserPermissionActivity.class, ask.intent).setup().get();
        login(auth, "manager", "111111");
        StandIns.await(() -> "Wrong account or password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(got[0]);

        // The supervisor's password: the authorised user's id is handed back.
        login(auth, "manager", "567890");
        StandIns.await(auth::isFinishing);
        shadowOf(detail).receiveResult(ask.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        assertEquals("u-2", got[0]);

        // A user who holds the permission goes on at once.
        AppState.getUser().setPermissions(Collections.singletonList(refund));
        got[0] = null;
        assertTrue(PermissionUtil.checkPermissions(detail, refund, r -> got[0] = r));
        assertEquals("", got[0]);
    }

    private ShadowActivity.IntentForResult askSupervisor(Activity on, UserPermission permission, String[] got) {
        PermissionUtil.checkPermissions((androidx.activity.ComponentActivity) on, permission, r -> got[0] = r);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(on).getNextStartedActivityForResult();
    }

    private static void login(UserPermissionActivity auth, String account, String pwd) throws Exception {
        auth.binding.amountInput.setText(account);
        auth.binding.reasonInput.setText(pwd);
        Thread.sleep(600); // the button ignores a second tap within 500 ms
        auth.binding.confirmButton.performClick();
    }

    private static PopListItem menuItem(ShopTableOrderDetailActivity detail, int name) {
        for (PopListItem item : detail.getViewModel().actionItemsLiveData.getValue()) {
            if (detail.getString(name).equals(item.name)) return item;
        }
        throw new AssertionError("no menu item " + detail.getString(name));
    }

    private static ShopTableOrderDetailActivity detail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopTableOrderDetailActivity.class).putExtra("tableUUID", "t-1");
        ShopTableOrderDetailActivity detail = Robolectric.buildActivity(ShopTableOrderDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    private void post(String call, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + standIns.master.address() + "/pos/" + call).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
