/*
 * Tests the table board and the screens it opens against the master that StandIns runs, whose
 * tables (t-1 named A1 and so on) and records are read and changed as JSON. Before each test the
 * master is synced and logged in; after each test it is stopped. Each test clicks bound views,
 * hands every started intent to Robolectric to build the next screen, and waits with
 * StandIns.await on master or local repository state, because the master calls finish off the main
 * thread. Helpers find a page by area, a row by table name and a visible bar button by its word.
 * Another helper keeps only the table operations from the master's call log.
 */
package com.dramelio.recoposorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.OpenTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.OpenTempTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SelectBookRecordActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SelectShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ScanOrderConfirmTipsActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ScanOrderDetailActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SelectShopTableAreaActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SetJobUserActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableMenuHandler;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderDetailActivity;
import com.dramelio.recoposorder.mvvm.view.fragment.SelectShopTableViewPagerFragment;
import com.dramelio.recoposorder.mvvm.view.fragment.ShopTableViewPagerFragment;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding.BookRecordItemBinding;
import app.binding.ShopTableBaseBinding;
import app.order.adapter.PopListItem;
import app.masterdevice.ShopTableRepository;
import app.order.viewmodel.OpenTableViewModel;
import app.order.viewmodel.RefreshDbJob;
import app.order.viewmodel.ShowLoadingTask;
import app.state.AppState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/** The table board against the stand-in master (tables and areas of its shop.json). */
@RunWith(RobolectricTestRunner.class)
public class TableBoardTest {

    private StandIns standIns;
    /**
     * Collects started class names across calls to started(), because each intent can be read from
     * the shadow only once.
     */
    private final List<String> started = new ArrayList<>();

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
    public void boardShowsTablesByAreaAndRefreshesFromMaster() throws Exception {
        ShopTableActivity board = board();
        // Three tabs, the second titled "Hall"; the area-1 page lists A1–A3 and the area-2 page
        // lists B1–B3.
        assertEquals(3, board.binding.tabLayout.getTabCount());
        assertEquals("Hall", String.valueOf(board.binding.tabLayout.getTabAt(1).getText()));
        assertEquals(Arrays.asList("A1", "A2", "A3"), names(page(board, "area-1")));
        assertEquals(Arrays.asList("B1", "B2", "B3"), names(page(board, "area-2")));

        // Changes only the master's copy; running the timer task once by hand syncs it without
        // waiting for the period. Afterwards the area-1 row A2 shows -1, which shows that t-2 is
        // A2.
        standIns.master.table("t-2").addProperty("status", -1);
        new ShowLoadingTask(board.getViewModel()).run(); // the board's 60 s timer task
        StandIns.await(() -> Boolean.TRUE.equals(board.getViewModel().getSyncSuccess().getValue()));
        assertEquals(-1, find(page(board, "area-1"), "A2").getStatus());

        standIns.master.table("t-3").addProperty("status", -1);
        // A one-element array, because the lambda can only set state through an effectively final
        // holder.
        boolean[] done = {false}; // refreshShopTable, as the table order screen runs it
        // The first callback marks completion and the second ignores any message; the job runs in
        // a GlobalScope coroutine on the IO dispatcher.
        launch(Dispatchers.getIO(), (scope, cont) -> new RefreshDbJob(() -> { done[0] = true; return Unit.INSTANCE; }, msg -> Unit.INSTANCE).invoke(cont));
        StandIns.await(() -> done[0]);
        // The local repository now has the master's -1 for t-3.
        assertEquals(-1, local("t-3").getStatus());
    }

    @Test
    public void openTableWithGuestCount() throws Exception {
        AppState.getShop().setEnableUserJobs(false); // no job-user step before the guest count
        ShopTableActivity board = board();
        // Selecting through the area page's view model stands in for the tap; btnFourth then opens
        // the guest-count screen for the selected table.
        page(board, "area-1").getViewModel().selectTable(local("t-1"));
        board.binding.btnFourth.performClick();
        Intent next = shadowOf(board).getNextStartedActivity();
        assertEquals(OpenTableActivity.class.getName(), next.getComponent().getClassName());
        OpenTableActivity open = Robolectric.buildActivity(OpenTableActivity.class, next).setup().get();

        open.binding.etNumber.setText("0"); // below the table's minNum: confirm stays disabled
        assertFalse(open.binding.btnDelete.isEnabled());
        open.binding.etNumber.setText("3");
        assertTrue(open.binding.btnDelete.isEnabled());
        // btnDelete acts as the confirm button on this screen.
        open.binding.btnDelete.performClick();

        // Waits on both sides, because the master's status and the local repository are updated at
        // different moments.
        StandIns.await(() -> standIns.master.table("t-1").get("status").getAsInt() == 1);
        StandIns.await(() -> local("t-1").getStatus() == 1);
        assertEquals(3, local("t-1").getNumberOfPeople());
        assertEquals(3, standIns.master.table("t-1").get("numberOfPeople").getAsInt());
    }

    @Test
    public void openTableWithTodaysBooking() throws Exception {
        // The first booking record is moved to now, and the sync below brings it into the app.
        standIns.master.bookingRecords().get(0).getAsJsonObject().addProperty("bookingDate", System.currentTimeMillis());
        StandIns.sync(); // the booking is today's now; the shop's funs list has booking (24)
        AppState.getShop().setEnableUserJobs(false);
        ShopTableActivity board = board();
        page(board, "area-1").getViewModel().selectTable(local("t-3"));
        board.binding.btnFourth.performClick();
        Intent next = shadowOf(board).getNextStartedActivity();
        assertEquals(SelectBookRecordActivity.class.getName(), next.getComponent().getClassName());
        SelectBookRecordActivity select = Robolectric.buildActivity(SelectBookRecordActivity.class, next).setup().get();
        assertEquals("Smith", select.getViewModel().helper.getCurrentList().get(0).getCustomName());
        assertEquals(select.getString(R.string.skip), select.binding.btnFoot.getText().toString()); // nobody has arrived
        // The data binding of the first drawn row of the booking list, used to flip its arrived
        // switch.
        BookRecordItemBinding row = DataBindingUtil.getBinding(select.binding.rvList.getChildAt(0));
        row.switchEnabled.setChecked(true); // the guest has arrived
        assertEquals(select.getString(R.string.confirm), select.binding.btnFoot.getText().toString());
        select.binding.btnFoot.performClick();
        next = shadowOf(select).getNextStartedActivity();
        // The chosen booking goes to the guest-count screen as bookRecordId, and the master later
        // stores it as t-3's currentBookId.
        assertEquals("bk-1", next.getStringExtra("bookRecordId"));
        OpenTableActivity open = Robolectric.buildActivity(OpenTableActivity.class, next).setup().get();
        open.binding.etNumber.setText("4");
        open.binding.btnDelete.performClick();
        StandIns.await(() -> local("t-3").getStatus() == 1);
        assertEquals("bk-1", standIns.master.table("t-3").get("currentBookId").getAsString());
    }

    @Test
    public void eachButtonShowsWhereItsActionAppliesAndRowsFollowIt() throws Exception {
        AppState.getShop().setEnableUserJobs(false);
        ShopTableActivity board = board();
        ShopTableViewPagerFragment hall = page(board, "area-1");
        tapRow(hall, "A1");
        // A free, selected A1 offers only Lock and Open table.
        assertEquals(Arrays.asList("Lock", "Open table"), shown(board));
        tapRow(hall, "A1"); // a second tap deselects
        assertNull(board.getViewModel().getSelectedTableLive().getValue());
        tapRow(hall, "A1");
        tap(board, "Lock");
        // Lock sets the row to -1 and Unlock sets it back to 0, without a sync.
        StandIns.await(() -> find(hall, "A1").getStatus() == -1); // the row follows without a refresh
        assertEquals(Arrays.asList("Unlock"), shown(board));
        tap(board, "Unlock");
        StandIns.await(() -> find(hall, "A1").getStatus() == 0);

        tap(board, "Open table");
        OpenTableActivity open = Robolectric.buildActivity(OpenTableActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        open.binding.etNumber.setText("5");
        open.binding.btnDelete.performClick();
        StandIns.await(() -> local("t-1").getStatus() == 1);
        // A sync after opening loads the table's order, which changes the buttons that are
        // offered.
        new ShowLoadingTask(board.getViewModel()).run();
        StandIns.await(() -> Boolean.TRUE.equals(board.getViewModel().getSyncSuccess().getValue()));
        board.getViewModel().selectTable(local("t-1")); // open with its order
        // An open table offers Clear, Order, a button titled with the table name, Add food and the
        // more icon.
        assertEquals(Arrays.asList("Clear", "Order", "A1", "Add food", "more"), shown(board));
        tap(board, "Add food");
        assertEquals(ShopTableOrderActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
        // The button titled with the table name opens the order detail.
        tap(board, "A1");
        assertEquals(ShopTableOrderDetailActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
        ShopTableViewPagerFragment synced = page(board, "area-1"); // the sync rebuilt the pages
        assertEquals(5, find(synced, "A1").getNumberOfPeople());
        tap(board, "Clear");
        StandIns.await(() -> find(synced, "A1").getStatus() == 0);
        assertEquals(0, find(synced, "A1").getNumberOfPeople());
        assertEquals(0, standIns.master.table("t-1").get("numberOfPeople").getAsInt());
        // Only filtered table operations, in the order the master received them.
        assertEquals(Arrays.asList("lockShopTable", "unlockTable", "openTable", "clearTable"), tableCalls());
    }

    @Test
    public void openTemporaryTableInAnotherArea() throws Exception {
        AppState.getShop().setEnableUserJobs(false);
        ShopTableActivity board = board();
        // The table is selected on the board's view model, not on a page.
        board.getViewModel().selectTable(local("t-1"));
        board.binding.btnFourth.performClick();
        OpenTableActivity open = Robolectric.buildActivity(OpenTableActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        open.binding.etNumber.setText("2");
        open.binding.btnOpenTemp.performClick();
        OpenTempTableActivity temp = Robolectric.buildActivity(OpenTempTableActivity.class, shadowOf(open).getNextStartedActivity()).setup().get();
        temp.binding.etTableName.setText("T9");

        temp.binding.tvPickTableArea.performClick();
        // The area picker is started for a result, which is passed back by hand below.
        ShadowActivity.IntentForResult pick = shadowOf(temp).getNextStartedActivityForResult();
        SelectShopTableAreaActivity areas = Robolectric.buildActivity(SelectShopTableAreaActivity.class, pick.intent).setup().get();
        // the row click's work (the list's layout has no layout manager, so no rows are drawn)
        areas.getViewModel().selectedArea.setValue(areas.getViewModel().areaList.get(1));
        // btnArea confirms the chosen area (index 1, which is area-2) and sets the picker's
        // result.
        areas.binding.btnArea.performClick();
        // Forwards the picker's result code and intent to the temporary-table screen, as a return
        // from the picker would.
        shadowOf(temp).receiveResult(pick.intent, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        assertEquals("area-2", temp.getViewModel().getCheckedArea().getValue().getAreaUuid());

        // On confirm the master gets a new table T9 in area-2 that keeps t-1 as its origin, with 2
        // guests and status 1, and the app starts the board again.
        temp.binding.btnConfirm.performClick();
        StandIns.await(() -> masterTable("T9") != null);
        StandIns.await(() -> started(temp).contains(ShopTableActivity.class.getName()));
        JsonObject made = masterTable("T9");
        assertEquals("area-2", made.get("areaUuid").getAsString());
        assertEquals("t-1", made.get("originTableUuid").getAsString());
        assertEquals(2, made.get("numberOfPeople").getAsInt());
        assertEquals(1, made.get("status").getAsInt());
    }

    @Test
    public void mergeTablesAndMoveWholeTable() throws Exception {
        ShopTableActivity board = board();
        for (String uuid : new String[]{"t-1", "t-5"}) { // opened with their orders
            // Opens each table directly through the view model with 2 guests and two empty
            // strings, and both callbacks return nothing.
            new OpenTableViewModel().openTable(local(uuid), 2, "", "", t -> Unit.INSTANCE, (msg, t) -> Unit.INSTANCE);
        }
        StandIns.await(() -> local("t-1").getStatus() == 1 && local("t-5").getStatus() == 1);

        SelectShopTableActivity merge = select(board, "t-1", R.string.shop_table_button_merge);
        pick(merge, "t-2");
        merge.binding.btnAdd.performClick();
        // The merge must be confirmed in a dialog before it is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        StandIns.await(() -> started(merge).contains(ShopTableActivity.class.getName()));
        List<String> merged = new ArrayList<>();
        // The master records one merge entry for each table in the group, t-1 included, each with
        // t-1 as its parent.
        for (JsonObject m : standIns.master.merges()) {
            assertEquals("t-1", m.get("parentTableId").getAsString());
            merged.add(m.get("selfTableId").getAsString());
        }
        assertEquals(Arrays.asList("t-1", "t-2"), merged);
        // Resets the flag first, so the await below cannot pass on the true that an earlier sync
        // left.
        board.getViewModel().getSyncSuccess().setValue(false);
        new ShowLoadingTask(board.getViewModel()).run();
        StandIns.await(() -> Boolean.TRUE.equals(board.getViewModel().getSyncSuccess().getValue()));
        board.getViewModel().selectTable(local("t-1"));
        // The name button of the merged table lists both names, A1,A2.
        assertEquals(Arrays.asList("Clear", "Order", "A1,A2", "Add food", "more"), shown(board));

        AppState.getShop().setEnableUserJobs(false); // split a table of the merged one
        SelectShopTableActivity split = select(board, "t-1", R.string.shop_table_button_split);
        pick(split, "t-2");
        split.binding.btnAdd.performClick();
        OpenTableActivity open = Robolectric.buildActivity(OpenTableActivity.class, shadowOf(split).getNextStartedActivity()).setup().get();
        open.binding.etNumber.setText("2");
        open.binding.btnDelete.performClick();
        // The split produces a master table named after the picked table with a "-1" suffix.
        StandIns.await(() -> masterTable("A2-1") != null);

        SelectShopTableActivity move = select(board, "t-5", R.string.shop_table_button_turn_table);
        pick(move, "t-6");
        move.binding.btnAdd.performClick();
        // A move gives t-6 the open status and the 2 guests, and returns t-5 to 0.
        StandIns.await(() -> standIns.master.table("t-6").get("status").getAsInt() == 1);
        assertEquals(2, standIns.master.table("t-6").get("numberOfPeople").getAsInt());
        assertEquals(0, standIns.master.table("t-5").get("status").getAsInt());
        // splitTable is not in the tableCalls filter, so the split adds no entry here.
        assertEquals(Arrays.asList("openTable", "openTable", "mergeTable", "transferTable"), tableCalls());
    }

    @Test
    public void refusedLockKeepsMastersStateAndShowsItsMessage() throws Exception {
        ShopTableActivity board = board();
        // Changed only on the master, so locally t-3 still looks free when the lock (btnThird) is
        // pressed.
        standIns.master.table("t-3").addProperty("status", -1);
        board.getViewModel().selectTable(local("t-3"));
        board.binding.btnThird.performClick();
        // The refused lock makes the local table take the master's -1, and the toast shows the
        // master's message.
        StandIns.await(() -> local("t-3").getStatus() == -1);
        assertEquals("Table is locked by another device", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, board.getViewModel().getSelectedTableLive().getValue().getStatus());

        // Makes the master fail the next unlockTable call with this message; btnEighth sends the
        // unlock, and t-3 keeps -1 locally.
        standIns.master.failNext("unlockTable", "Master busy");
        board.binding.btnEighth.performClick();
        StandIns.await(() -> "Master busy".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1, local("t-3").getStatus());
    }

    @Test
    public void splitOpenTable() throws Exception {
        AppState.getShop().setEnableUserJobs(false);
        ShopTableActivity board = board();
        // The table is opened on the master and synced, so split applies to an open table.
        standIns.master.table("t-1").addProperty("status", 1);
        new ShowLoadingTask(board.getViewModel()).run();
        StandIns.await(() -> local("t-1").getStatus() == 1);
        board.getViewModel().selectTable(local("t-1"));
        // Calls the popup's item handler directly with the split entry's text at position 0.
        new ShopTableMenuHandler(board).invoke(new PopupWindow(board), new PopListItem(board.getString(R.string.shop_table_button_split)), 0);
        Intent next = shadowOf(board).getNextStartedActivity();
        // The split reaches the guest-count screen with mode 1.
        assertEquals(1, next.getIntExtra("mode", -1));
        OpenTableActivity open = Robolectric.buildActivity(OpenTableActivity.class, next).setup().get();
        open.binding.etNumber.setText("2");
        open.binding.btnDelete.performClick();

        StandIns.await(() -> masterTable("A1-1") != null);
        JsonObject made = masterTable("A1-1");
        assertEquals("t-1", made.get("originTableUuid").getAsString());
        assertEquals(2, made.get("numberOfPeople").getAsInt());
        assertEquals(1, made.get("status").getAsInt());
        assertTrue(standIns.master.calls().contains("splitTable"));
    }

    @Test
    public void assignJobUserToTable() throws Exception {
        AppState.getShop().setEnableUserJobs(true);
        ShopTableActivity board = board();
        board.getViewModel().selectTable(local("t-1"));
        new ShopTableMenuHandler(board).invoke(new PopupWindow(board), new PopListItem(board.getString(R.string.job_user)), 0);
        Intent next = shadowOf(board).getNextStartedActivity();
        assertEquals(SetJobUserActivity.class.getName(), next.getComponent().getClassName());
        SetJobUserActivity set = Robolectric.buildActivity(SetJobUserActivity.class, next).setup().get();
        // The user list loads off the main thread; two users must arrive before one is chosen.
        StandIns.await(() -> set.getJobUserViewModel().users.getValue() != null && set.getJobUserViewModel().users.getValue().size() == 2);
        // the row click's work (SetJobUserViewPagerFragment's item listener)
        set.getJobUserViewModel().currentUser.setValue(set.getJobUserViewModel().users.getValue().get(1));
        set.binding.btnConfirm.performClick();
        // The master maps table t-1 to the second user, j-2, and the screen closes afterwards.
        StandIns.await(() -> "j-2".equals(standIns.master.jobUserOfTable().get("t-1")));
        StandIns.await(set::isFinishing);
    }

    @Test
    public void acceptSoldOutScanOrderAfterWarningAndRefuseAnother() throws Exception {
        ShopTableActivity board = board();
        ShopTableViewPagerFragment terrace = page(board, "area-2");
        // t-6 starts with one pending scan order.
        assertEquals(1, (int) board.getViewModel().getOrderCountLive("t-6").getValue());
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ScanOrderDetailActivity.class).putExtra("tableUUID", "t-6");
        ScanOrderDetailActivity detail = Robolectric.buildActivity(ScanOrderDetailActivity.class, in).setup().get();
        // Accepting a sold-out order first opens the tips screen and sends nothing to the master.
        detail.binding.acceptOrderView.performClick();
        StandIns.await(() -> started(detail).contains(ScanOrderConfirmTipsActivity.class.getName()));
        assertTrue(standIns.master.acceptedScanOrders().isEmpty()); // sold out: nothing accepted yet
        ScanOrderConfirmTipsActivity tips = Robolectric.buildActivity(ScanOrderConfirmTipsActivity.class, ScanOrderConfirmTipsActivity.createIntent(detail, 2)).setup().get();
        tips.binding.confirmAcceptText.performClick();
        StandIns.await(() -> standIns.master.acceptedScanOrders().contains("so-2"));

        in = new Intent(RuntimeEnvironment.getApplication(), ScanOrderDetailActivity.class).putExtra("tableUUID", "t-5");
        ScanOrderDetailActivity refuse = Robolectric.buildActivity(ScanOrderDetailActivity.class, in).setup().get();
        refuse.binding.refusedView.performClick();
        // A refusal needs the dialog's confirmation before so-1 is refused on the master.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        StandIns.await(() -> standIns.master.refusedScanOrders().contains("so-1"));

        new ShowLoadingTask(board.getViewModel()).run(); // the board's refresh drops both counts
        StandIns.await(() -> board.getViewModel().getOrderCountLive("t-6").getValue() == 0 && board.getViewModel().getOrderCountLive("t-5").getValue() == 0);
        // Drains the board's started intents, so the assertNull below only sees starts caused by
        // the tap.
        started(board);
        tapRow(terrace, "B3"); // selects the table now, with no scan-order screen
        assertEquals("t-6", board.getViewModel().getSelectedTableLive().getValue().getTableUuid());
        assertNull(shadowOf(board).getNextStartedActivity());
    }

    /** Chooses the popup entry of the board for a table; it opens the table picker. */
    private SelectShopTableActivity select(ShopTableActivity board, String uuid, int entry) {
        // The selection must be in place before the menu handler runs, because the picker opens
        // for the selected table.
        board.getViewModel().selectTable(local(uuid));
        new ShopTableMenuHandler(board).invoke(new PopupWindow(board), new PopListItem(board.getString(entry)), 0);
        Intent next = shadowOf(board).getNextStartedActivity();
        SelectShopTableActivity picker = Robolectric.buildActivity(SelectShopTableActivity.class, next).setup().get();
        // Lets the picker's pages and lists load before pick() looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** A tap on a table row of the picker (its rows' click listener). */
    private static void pick(SelectShopTableActivity picker, String uuid) {
        // Uses the first picker page in the fragment manager and runs the rows' click listener for
        // the local table at position 0; onClick gets null because no row view is needed.
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectShopTableViewPagerFragment) {
                new app.order.adapter.ShopTableClickListener(((SelectShopTableViewPagerFragment) f).adapter, local(uuid), 0).onClick(null);
                return;
            }
        }
        // No picker page was found among the fragments.
        throw new AssertionError("no picker page");
    }

    /** The words of the board's buttons that show, in the layout's order, then "more" for the more icon. */
    private static List<String> shown(ShopTableActivity board) {
        // Idles first, so visibility changes posted from LiveData are applied before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> words = new ArrayList<>();
        for (Button b : buttons(board)) if (b.getVisibility() == View.VISIBLE) words.add(b.getText().toString());
        // The visible ibBack icon is reported as "more".
        if (board.binding.ibBack.getVisibility() == View.VISIBLE) words.add("more");
        return words;
    }

    /** A tap on the board's button that shows this word. */
    private static void tap(ShopTableActivity board, String word) {
        // Clicks the first visible button whose text matches the word exactly.
        for (Button b : buttons(board)) {
            if (b.getVisibility() == View.VISIBLE && word.equals(b.getText().toString())) {
                b.performClick();
                return;
            }
        }
        // No visible button has this word.
        throw new AssertionError("no button " + word);
    }

    private static List<Button> buttons(ShopTableActivity board) {
        List<Button> buttons = new ArrayList<>();
        // The bar is btnFirst's parent; only its direct Button children are taken, in layout
        // order.
        ViewGroup bar = (ViewGroup) board.binding.btnFirst.getParent();
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof Button) buttons.add((Button) bar.getChildAt(i));
        return buttons;
    }

    /** A tap on a table's row of a board page. */
    private static void tapRow(ShopTableViewPagerFragment page, String name) {
        RecyclerView rows = page.binding.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Reads each drawn row's bound table, so only rows already laid out can be found.
            ShopTableBaseBinding row = DataBindingUtil.getBinding(rows.getChildAt(i));
            if (name.equals(row.shopTable.getTableName())) {
                // Clicks the matching row, then idles so its effects are applied before the caller
                // reads the screen.
                rows.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static ShopTableDto local(String uuid) {
        // Looks the table up in the app's local repository, not on the master.
        return ShopTableRepository.getInstance().findTable(uuid);
    }

    private List<String> tableCalls() {
        List<String> calls = new ArrayList<>();
        for (String c : standIns.master.calls()) {
            // Keeps only the table operations, in the order the master logged them.
            if (Arrays.asList("openTable", "openTempTable", "lockShopTable", "unlockTable", "clearTable", "mergeTable", "transferTable").contains(c)) calls.add(c);
        }
        return calls;
    }

    private JsonObject masterTable(String name) {
        // Returns the first master table with this name, or null while it does not exist, which
        // lets awaits poll for it.
        for (JsonObject t : standIns.master.tables()) if (name.equals(t.get("tableName").getAsString())) return t;
        return null;
    }

    /** Every screen started so far. */
    private List<String> started(android.app.Activity from) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) started.add(next.getComponent().getClassName());
        return started;
    }

    private static ShopTableActivity board() {
        // Built without an intent; idling lets the first load of tables and areas finish.
        ShopTableActivity board = Robolectric.buildActivity(ShopTableActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return board;
    }

    /** The board page of an area, brought on screen by its tab. */
    private static ShopTableViewPagerFragment page(ShopTableActivity board, String areaUuid) {
        // Switches to each tab without animation, idles, and takes the resumed page with this
        // area, so a page kept but not on screen is passed over. The matching page stays current,
        // which tapRow needs because only drawn rows are searched.
        for (int i = 0; i < board.binding.tabLayout.getTabCount(); i++) {
            board.binding.viewPager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : board.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShopTableViewPagerFragment && f.isResumed() && areaUuid.equals(((ShopTableViewPagerFragment) f).areaUuid)) {
                    return (ShopTableViewPagerFragment) f;
                }
            }
        }
        // No tab showed a page for this area.
        throw new AssertionError("no page for " + areaUuid);
    }

    private static List<String> names(ShopTableViewPagerFragment page) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's current list, which holds the tables in their displayed order.
        for (ShopTableDto t : page.adapter.getCurrentList()) names.add(t.getTableName());
        return names;
    }

    private static ShopTableDto find(ShopTableViewPagerFragment page, String name) {
        for (ShopTableDto t : page.adapter.getCurrentList()) if (name.equals(t.getTableName())) return t;
        // No table with this name is listed on the page.
        throw new AssertionError("no table " + name);
    }

    private static void launch(CoroutineDispatcher on, Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        // Starts the block with the default start mode on the given dispatcher; the returned Job
        // is not kept, so callers wait on a flag.
        BuildersKt.launch(GlobalScope.INSTANCE, on, CoroutineStart.DEFAULT, block);
    }
}
