/*
 * Turns inflated views into data-binding objects for this module's 90 layouts. getDataBinder maps
 * a layout resource id to a local number through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the
 * view's tag to equal the one string expected for that layout, and builds the matching binding
 * class; ids outside the table yield null. getLayoutId works the other way, from such a tag string
 * to a layout resource id, through the InnerLayoutIdLookup map, which is built on first use. The
 * constants, lookup entries, switch cases and tag keys must change together whenever a layout is
 * added, renamed or removed.
 */
package com.dramelio.recoposorder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ContactBindShopBinding;
import app.binding.OrderDetailBinding;
import app.binding.ProductPriceBinding;
import app.binding.AmountInputBinding;
import app.binding.SelectOrderBinding;
import app.binding.ConfirmTitleBinding;
import app.binding.LoginActivityBinding;
import app.binding.OrderOpenBinding;
import app.binding.TableAreaEditBinding;
import app.binding.ActivityProductDetailBinding;
import app.binding.ProductSpecBinding;
import app.binding.TabListBinding;
import app.binding.ActivityProductOnHoldBinding;
import app.binding.SearchCartBindingImpl;
import app.binding.SelectTypeBinding;
import app.binding.RefundReasonBinding;
import app.binding.ProductSelectTabBinding;
import app.binding.ProductOrderTabsBindingImpl;
import app.binding.OrderTabBinding;
import app.binding.ScannerBinding;
import app.binding.PickListBinding;
import app.binding.ActivityTabBinding;
import app.binding.TableAreaListBinding;
import app.binding.MainTabBinding;
import app.binding.SettingsBinding;
import app.binding.AddressEditBinding;
import app.binding.TableManageBinding;
import app.binding.CategoryCartBinding;
import app.binding.TableOrderBinding;
import app.binding.ProductListTabBinding;
import app.binding.GiveProductBindingImpl;
import app.binding.ConfirmOrderBinding;
import app.binding.PermissionLoginBinding;
import app.binding.ConfirmDialogBinding2;
import app.binding.AboutBinding;
import app.binding.ItemComboBinding;
import app.binding.OptionDialogBinding;
import app.binding.ConfirmDialogBinding3;
import app.binding.UpdateDialogBinding;
import app.binding.RetryDialogBinding;
import app.binding.OpenOrderBinding;
import app.binding.ConfirmDialogBinding;
import app.binding.OrderRemarkBinding;
import app.binding.ProgressDialogBindingImpl;
import app.binding.GiveAmountDialogBinding;
import app.binding.RelativeTextBinding;
import app.binding.SyncStatusBinding;
import app.binding.SyncProgressBinding;
import app.binding.SyncCompletedBinding;
import app.binding.ItemListBinding;
import app.binding.EmptyListBinding2;
import app.binding.EmptyListBinding3;
import app.binding.ProductItemBindingImpl;
import app.binding.CheckBoxItemBindingImpl;
import app.binding.ComboGroupBinding;
import app.binding.ComboPickFoodBinding;
import app.binding.ComboProductItemBindingImpl;
import app.binding.ItemTextBinding;
import app.binding.FoodDeliverReminderBinding;
import app.binding.ProductItemBinding2;
import app.binding.SimpleTextBinding;
import app.binding.ItemCardBinding;
import app.binding.ItemOptionCountBinding;
import app.binding.CategoryItemBinding;
import app.binding.ProductStockItemBinding;
import app.binding.ProductSurplusItemBindingImpl;
import app.binding.PopGridListBindingImpl;
import app.binding.ProductGiveBinding;
import app.binding.ProductItemBinding;
import app.binding.RefundProductItemBindingImpl;
import app.binding.ItemProductBadgeBinding;
import app.binding.ProductServiceBinding;
import app.binding.ServiceProductItemBinding;
import app.binding.ProductItemBinding3;
import app.binding.ShopTableBookingRecordBinding;
import app.binding.ShopTableItemBinding2;
import app.binding.ItemSelectShopTableAreaBinding2;
import app.binding.ItemSetJobUserBinding;
import app.binding.OrderSummaryBindingImpl;
import app.binding.ShopTableItemBindingImpl;
import app.binding.RefundProductBinding;
import app.binding.ShopTableOrderDetailsBinding;
import app.binding.ShopTableTurnProductItemBindingImpl;
import app.binding.ItemProductDetailBinding;
import app.binding.CardRecyclerBinding;
import app.binding.ShopTableItemBinding;
import app.binding.CustomerBookingItemBinding;
import app.binding.ConstraintContainerBinding;
import app.binding.ItemTableOrderBinding;
import app.binding.ClearDeleteListBinding;

/**
 * Holds no instance fields: every table is static, so all instances share the same lookups and
 * each call depends only on its arguments. The class answers through five overrides of
 * DataBinderMapper: collectDependencies, two forms of getDataBinder, getLayoutId and
 * convertBrIdToString.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 90 with no gaps, in the order the layout names sort. Each
   * name is the layout file name upper-cased with its underscores dropped, so activity_bind_shop
   * becomes LAYOUT_ACTIVITYBINDSHOP. Numbering starts at 1 because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder treats any value not above 0 as a layout this mapper does
   * not know.
   */
  private static final int LAYOUT_ACTIVITYBINDSHOP = 1;

  private static final int LAYOUT_ACTIVITYCART = 2;

  private static final int LAYOUT_ACTIVITYCURRENTPRICE = 3;

  private static final int LAYOUT_ACTIVITYEDITSHOPTABLEPRODUCTCOUNT = 4;

  private static final int LAYOUT_ACTIVITYFOODDELIVERREMINDER = 5;

  private static final int LAYOUT_ACTIVITYLISTPICK = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYOPENTABLE = 8;

  private static final int LAYOUT_ACTIVITYOPENTEMPTABLE = 9;

  private static final int LAYOUT_ACTIVITYORDERCOMBO = 10;

  private static final int LAYOUT_ACTIVITYORDERPRODUCT = 11;

  private static final int LAYOUT_ACTIVITYOUTOFSTOCK = 12;

  private static final int LAYOUT_ACTIVITYPRODUCTONHOLD = 13;

  private static final int LAYOUT_ACTIVITYPRODUCTSEARCH = 14;

  private static final int LAYOUT_ACTIVITYPRODUCTTOSTARTSERVICE = 15;

  private static final int LAYOUT_ACTIVITYREFUNDPRODUCTREASON = 16;

  private static final int LAYOUT_ACTIVITYREFUNDPRODUCTSELECT = 17;

  private static final int LAYOUT_ACTIVITYSCANORDERCONFIRMTIPS = 18;

  private static final int LAYOUT_ACTIVITYSCANORDERDETAIL = 19;

  private static final int LAYOUT_ACTIVITYSCANQRCODEBINDSHOP = 20;

  private static final int LAYOUT_ACTIVITYSELECTBOOKRECORD = 21;

  private static final int LAYOUT_ACTIVITYSELECTSHOPTABLE = 22;

  private static final int LAYOUT_ACTIVITYSELECTSHOPTABLEAREA = 23;

  private static final int LAYOUT_ACTIVITYSETJOBUSER = 24;

  private static final int LAYOUT_ACTIVITYSETTING = 25;

  private static final int LAYOUT_ACTIVITYSETTINGPORT = 26;

  private static final int LAYOUT_ACTIVITYSHOPTABLE = 27;

  private static final int LAYOUT_ACTIVITYSHOPTABLEORDER = 28;

  private static final int LAYOUT_ACTIVITYSHOPTABLEORDERDETAIL = 29;

  private static final int LAYOUT_ACTIVITYSHOPTABLEPRODUCTGIVE = 30;

  private static final int LAYOUT_ACTIVITYSHOPTABLEPRODUCTGIVEDETAIL = 31;

  private static final int LAYOUT_ACTIVITYTURNPRODUCT = 32;

  private static final int LAYOUT_ACTIVITYUSERPERMISSION = 33;

  /**
   * Values 34 to 49 cover the dialog_ layouts. Like the activity_ values before them, they are
   * private and serve only as lookup values and switch labels inside this class.
   */
  private static final int LAYOUT_DIALOGBINDSHOP = 34;

  private static final int LAYOUT_DIALOGCHECKLANNETSTAT = 35;

  private static final int LAYOUT_DIALOGCOMBOPICKFOOD = 36;

  private static final int LAYOUT_DIALOGCOMBOPICKOPTION = 37;

  private static final int LAYOUT_DIALOGCONFIRM = 38;

  private static final int LAYOUT_DIALOGNEWVERSION = 39;

  private static final int LAYOUT_DIALOGOFFLINE = 40;

  private static final int LAYOUT_DIALOGOPENTABLE = 41;

  private static final int LAYOUT_DIALOGORDERCOMBOCONFIRM = 42;

  private static final int LAYOUT_DIALOGORDERREMARK = 43;

  private static final int LAYOUT_DIALOGPROGRESS = 44;

  private static final int LAYOUT_DIALOGSHOPTABLEPRODUCTGIVE = 45;

  private static final int LAYOUT_DIALOGSTANDARD = 46;

  private static final int LAYOUT_DIALOGSYNCDATA = 47;

  private static final int LAYOUT_DIALOGUPDATEAPP = 48;

  private static final int LAYOUT_DIALOGUPLOADPROFILE = 49;

  /**
   * The fragment_ values 50 to 52 sit between the dialog_ and item_ groups only because of name
   * order; nothing in the code treats layouts differently by their prefix.
   */
  private static final int LAYOUT_FRAGMENTSELECTSHOPTABLEVIEWPAGER = 50;

  private static final int LAYOUT_FRAGMENTSETJOBUSERVIEWPAGER = 51;

  private static final int LAYOUT_FRAGMENTSHOPTABLEVIEWPAGER = 52;

  private static final int LAYOUT_ITEMCARTPRODUCT = 53;

  private static final int LAYOUT_ITEMCHECKBOXBTN = 54;

  private static final int LAYOUT_ITEMCOMBOGROUP = 55;

  private static final int LAYOUT_ITEMCOMBOPICKFOOD = 56;

  private static final int LAYOUT_ITEMCOMBOPRODUCT = 57;

  private static final int LAYOUT_ITEMDELECTABLELABEL = 58;

  private static final int LAYOUT_ITEMFOODDELIVERREMINDER = 59;

  private static final int LAYOUT_ITEMFOODDELIVERREMINDERPRODUCTINFO = 60;

  private static final int LAYOUT_ITEMLISTPICK = 61;

  private static final int LAYOUT_ITEMNUMERICKEYPAD = 62;

  private static final int LAYOUT_ITEMOPTIONGROUP = 63;

  private static final int LAYOUT_ITEMORDERINGCATEGORY = 64;

  private static final int LAYOUT_ITEMORDERINGPRODUCT = 65;

  private static final int LAYOUT_ITEMOUTOFSTOCKPRODUCT = 66;

  private static final int LAYOUT_ITEMPOPGRIDLISTWINDOW = 67;

  private static final int LAYOUT_ITEMPRODUCTGIVE = 68;

  private static final int LAYOUT_ITEMPRODUCTONHOLD = 69;

  private static final int LAYOUT_ITEMPRODUCTREFUNDPRODUCT = 70;

  private static final int LAYOUT_ITEMPRODUCTSPECOPTION = 71;

  private static final int LAYOUT_ITEMPRODUCTTOSTARTSERVICE = 72;

  private static final int LAYOUT_ITEMPRODUCTTOSTARTSERVICEPRODUCTINFO = 73;

  private static final int LAYOUT_ITEMSCANORDERCONFIRMTIPSPRODUCT = 74;

  private static final int LAYOUT_ITEMSELECTBOOKRECORD = 75;

  private static final int LAYOUT_ITEMSELECTSHOPTABLE = 76;

  private static final int LAYOUT_ITEMSELECTSHOPTABLEAREA = 77;

  private static final int LAYOUT_ITEMSETJOBUSER = 78;

  private static final int LAYOUT_ITEMSHOPTABLE = 79;

  /**
   * item_shop_table_2 keeps its digit once the underscores are dropped, giving ITEMSHOPTABLE2 with
   * value 80, separate from LAYOUT_ITEMSHOPTABLE at 79. Each file gets its own number and its own
   * switch case.
   */
  private static final int LAYOUT_ITEMSHOPTABLE2 = 80;

  private static final int LAYOUT_ITEMSHOPTABLEORDERDETAILPRODUCT = 81;

  private static final int LAYOUT_ITEMSHOPTABLEORDERDETAILS = 82;

  private static final int LAYOUT_ITEMSHOPTABLETURNPRODUCT = 83;

  private static final int LAYOUT_ITEMSHOPTABLETURNPRODUCTORDERDETAILPRODUCT = 84;

  /**
   * The layout_ prefix belongs to the resource names themselves, which is why these constants read
   * LAYOUT_LAYOUT; they are handled exactly like the other groups.
   */
  private static final int LAYOUT_LAYOUTPOPGRIDLISTWINDOW = 85;

  private static final int LAYOUT_LAYOUTSHOPTABLECONTENTANTI = 86;

  private static final int LAYOUT_LAYOUTSHOPTABLECONTENTBOOKDETAILS = 87;

  private static final int LAYOUT_LAYOUTSHOPTABLECONTENTCLOSE = 88;

  private static final int LAYOUT_LAYOUTSHOPTABLECONTENTINUSE = 89;

  /**
   * 90 is both the highest value and the number of layouts. It matches the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. Adding a layout means a new
   * constant 91 together with a new lookup entry, a switch case and a tag key.
   */
  private static final int LAYOUT_WIDGETNUMERICKEYPAD = 90;

  /**
   * Maps each R.layout resource id to the local constant above. The static block below fills it
   * once during class initialization, before any method can read it. A resource id that was never
   * put here reads back as 0, which is how getDataBinder tells its own layouts from others. The
   * capacity of 90 equals the number of put calls, so the array does not grow while it is being
   * filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

  static {
    // Each put pairs one layout resource with its local number. If a layout were left out here but
    // kept its switch case, getDataBinder would never reach that case and would return null for
    // that layout. If two puts used the same resource id, the later value would replace the
    // earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_shop, LAYOUT_ACTIVITYBINDSHOP);
    // The order of the puts does not affect lookups, because SparseIntArray keeps its keys sorted
    // on its own. The lines follow the constants so that each entry can be checked against its
    // neighbours.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_current_price, LAYOUT_ACTIVITYCURRENTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_shop_table_product_count, LAYOUT_ACTIVITYEDITSHOPTABLEPRODUCTCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_deliver_reminder, LAYOUT_ACTIVITYFOODDELIVERREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_pick, LAYOUT_ACTIVITYLISTPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_table, LAYOUT_ACTIVITYOPENTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_temp_table, LAYOUT_ACTIVITYOPENTEMPTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_combo, LAYOUT_ACTIVITYORDERCOMBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_product, LAYOUT_ACTIVITYORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_out_of_stock, LAYOUT_ACTIVITYOUTOFSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_on_hold, LAYOUT_ACTIVITYPRODUCTONHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_search, LAYOUT_ACTIVITYPRODUCTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_to_start_service, LAYOUT_ACTIVITYPRODUCTTOSTARTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_product_reason, LAYOUT_ACTIVITYREFUNDPRODUCTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_product_select, LAYOUT_ACTIVITYREFUNDPRODUCTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_order_confirm_tips, LAYOUT_ACTIVITYSCANORDERCONFIRMTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_order_detail, LAYOUT_ACTIVITYSCANORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qrcode_bind_shop, LAYOUT_ACTIVITYSCANQRCODEBINDSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_book_record, LAYOUT_ACTIVITYSELECTBOOKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_shop_table, LAYOUT_ACTIVITYSELECTSHOPTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_shop_table_area, LAYOUT_ACTIVITYSELECTSHOPTABLEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_job_user, LAYOUT_ACTIVITYSETJOBUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_port, LAYOUT_ACTIVITYSETTINGPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_table, LAYOUT_ACTIVITYSHOPTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_table_order, LAYOUT_ACTIVITYSHOPTABLEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_table_order_detail, LAYOUT_ACTIVITYSHOPTABLEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_table_product_give, LAYOUT_ACTIVITYSHOPTABLEPRODUCTGIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_table_product_give_detail, LAYOUT_ACTIVITYSHOPTABLEPRODUCTGIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_turn_product, LAYOUT_ACTIVITYTURNPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_permission, LAYOUT_ACTIVITYUSERPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_shop, LAYOUT_DIALOGBINDSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_lan_netstat, LAYOUT_DIALOGCHECKLANNETSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_combo_pick_food, LAYOUT_DIALOGCOMBOPICKFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_combo_pick_option, LAYOUT_DIALOGCOMBOPICKOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_version, LAYOUT_DIALOGNEWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offline, LAYOUT_DIALOGOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_table, LAYOUT_DIALOGOPENTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_combo_confirm, LAYOUT_DIALOGORDERCOMBOCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_remark, LAYOUT_DIALOGORDERREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shop_table_product_give, LAYOUT_DIALOGSHOPTABLEPRODUCTGIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_standard, LAYOUT_DIALOGSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sync_data, LAYOUT_DIALOGSYNCDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_app, LAYOUT_DIALOGUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upload_profile, LAYOUT_DIALOGUPLOADPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_shop_table_view_pager, LAYOUT_FRAGMENTSELECTSHOPTABLEVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_job_user_view_pager, LAYOUT_FRAGMENTSETJOBUSERVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_table_view_pager, LAYOUT_FRAGMENTSHOPTABLEVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_product, LAYOUT_ITEMCARTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_box_btn, LAYOUT_ITEMCHECKBOXBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combo_group, LAYOUT_ITEMCOMBOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combo_pick_food, LAYOUT_ITEMCOMBOPICKFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combo_product, LAYOUT_ITEMCOMBOPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delectable_label, LAYOUT_ITEMDELECTABLELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_food_deliver_reminder, LAYOUT_ITEMFOODDELIVERREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_food_deliver_reminder_product_info, LAYOUT_ITEMFOODDELIVERREMINDERPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_pick, LAYOUT_ITEMLISTPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_numeric_keypad, LAYOUT_ITEMNUMERICKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_group, LAYOUT_ITEMOPTIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ordering_category, LAYOUT_ITEMORDERINGCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ordering_product, LAYOUT_ITEMORDERINGPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_out_of_stock_product, LAYOUT_ITEMOUTOFSTOCKPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_grid_list_window, LAYOUT_ITEMPOPGRIDLISTWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_give, LAYOUT_ITEMPRODUCTGIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_on_hold, LAYOUT_ITEMPRODUCTONHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_refund_product, LAYOUT_ITEMPRODUCTREFUNDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_spec_option, LAYOUT_ITEMPRODUCTSPECOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_to_start_service, LAYOUT_ITEMPRODUCTTOSTARTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_to_start_service_product_info, LAYOUT_ITEMPRODUCTTOSTARTSERVICEPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_order_confirm_tips_product, LAYOUT_ITEMSCANORDERCONFIRMTIPSPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_book_record, LAYOUT_ITEMSELECTBOOKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_shop_table, LAYOUT_ITEMSELECTSHOPTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_shop_table_area, LAYOUT_ITEMSELECTSHOPTABLEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_job_user, LAYOUT_ITEMSETJOBUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_table, LAYOUT_ITEMSHOPTABLE);
    // item_shop_table_2 is a separate resource from item_shop_table on the line above, so both
    // need their own entry. Their bindings differ as well: OrderSummaryBindingImpl for the first
    // and ShopTableItemBindingImpl for the second.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_table_2, LAYOUT_ITEMSHOPTABLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_table_order_detail_product, LAYOUT_ITEMSHOPTABLEORDERDETAILPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_table_order_details, LAYOUT_ITEMSHOPTABLEORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_table_turn_product, LAYOUT_ITEMSHOPTABLETURNPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_table_turn_product_order_detail_product, LAYOUT_ITEMSHOPTABLETURNPRODUCTORDERDETAILPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pop_grid_list_window, LAYOUT_LAYOUTPOPGRIDLISTWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shop_table_content_anti, LAYOUT_LAYOUTSHOPTABLECONTENTANTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shop_table_content_book_details, LAYOUT_LAYOUTSHOPTABLECONTENTBOOKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shop_table_content_close, LAYOUT_LAYOUTSHOPTABLECONTENTCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shop_table_content_in_use, LAYOUT_LAYOUTSHOPTABLECONTENTINUSE);
    // Last of the 90 entries; at this point the array holds exactly as many keys as there are
    // switch cases in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_numeric_keypad, LAYOUT_WIDGETNUMERICKEYPAD);
  }

  /**
   * getDataBinder in this class answers only for ids found in INTERNAL_LAYOUT_ID_LOOKUP and
   * returns null for all others. Layouts of other modules can therefore only be resolved through
   * the mappers returned here, not by this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. The base adapters mapper is added
    // first and the com.melvitix.tool mapper second. Each call builds new instances rather than
    // returning shared ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melvitix.tool.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolution runs in three steps. The resource id becomes a local number, the view's tag must be
   * non-null, and the tag must equal the exact string for that layout before its binding class is
   * built around the view. For example, R.layout.activity_login gives 7, the tag
   * "layout/activity_login_0" matches, and a new LoginActivityBinding is returned; any other tag
   * on that view throws. Each successful call constructs a fresh binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that is not one of the 90 put above, get returns 0, so the whole switch is
    // skipped and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All 90 constants are at least 1, so this test accepts every known layout and rejects only
    // the not-found result.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // need no tag for this method to return null. The view must not be null, since getTag is
      // called on it directly.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported before the switch runs, as a plain RuntimeException. A tag
        // that is present but different throws IllegalArgumentException inside the matching case
        // instead.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through into the next.
      // A value from the lookup that had no case would leave the switch and reach the final return
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDSHOP: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String that
          // differs in any character, compares false. That leads to the exception below rather
          // than a ClassCastException. Every case follows this pattern with its own literal, which
          // is also the key for the same layout in InnerLayoutIdLookup.
          if ("layout/activity_bind_shop_0".equals(tag)) {
            return new ContactBindShopBinding(component, view);
          }
          // The message carries the layout name and the tag's string form, which identify the view
          // that was inflated with an unexpected tag.
          throw new IllegalArgumentException("The tag for activity_bind_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCART: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new OrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURRENTPRICE: {
          if ("layout/activity_current_price_0".equals(tag)) {
            return new ProductPriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_current_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITSHOPTABLEPRODUCTCOUNT: {
          if ("layout/activity_edit_shop_table_product_count_0".equals(tag)) {
            return new AmountInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_shop_table_product_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOODDELIVERREMINDER: {
          if ("layout/activity_food_deliver_reminder_0".equals(tag)) {
            return new SelectOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_food_deliver_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTPICK: {
          if ("layout/activity_list_pick_0".equals(tag)) {
            return new ConfirmTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENTABLE: {
          if ("layout/activity_open_table_0".equals(tag)) {
            return new OrderOpenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENTEMPTABLE: {
          if ("layout/activity_open_temp_table_0".equals(tag)) {
            return new TableAreaEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_temp_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCOMBO: {
          if ("layout/activity_order_combo_0".equals(tag)) {
            // activity_order_combo builds ActivityProductDetailBinding, while
            // activity_order_product below builds ProductSpecBinding. The class for a layout is
            // known only from its case here, not from any likeness between the names.
            return new ActivityProductDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_combo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERPRODUCT: {
          if ("layout/activity_order_product_0".equals(tag)) {
            return new ProductSpecBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTOFSTOCK: {
          if ("layout/activity_out_of_stock_0".equals(tag)) {
            return new TabListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_out_of_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTONHOLD: {
          if ("layout/activity_product_on_hold_0".equals(tag)) {
            return new ActivityProductOnHoldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_on_hold is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTSEARCH: {
          if ("layout/activity_product_search_0".equals(tag)) {
            // Some cases build classes whose names end in Impl, such as SearchCartBindingImpl
            // here, and others build classes without that suffix. Both kinds are returned as
            // ViewDataBinding, and this method handles them the same way.
            return new SearchCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTTOSTARTSERVICE: {
          if ("layout/activity_product_to_start_service_0".equals(tag)) {
            return new SelectTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_to_start_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDPRODUCTREASON: {
          if ("layout/activity_refund_product_reason_0".equals(tag)) {
            return new RefundReasonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_product_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDPRODUCTSELECT: {
          if ("layout/activity_refund_product_select_0".equals(tag)) {
            return new ProductSelectTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_product_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANORDERCONFIRMTIPS: {
          if ("layout/activity_scan_order_confirm_tips_0".equals(tag)) {
            return new ProductOrderTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_order_confirm_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANORDERDETAIL: {
          if ("layout/activity_scan_order_detail_0".equals(tag)) {
            return new OrderTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQRCODEBINDSHOP: {
          if ("layout/activity_scan_qrcode_bind_shop_0".equals(tag)) {
            return new ScannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qrcode_bind_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTBOOKRECORD: {
          if ("layout/activity_select_book_record_0".equals(tag)) {
            return new PickListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_book_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSHOPTABLE: {
          if ("layout/activity_select_shop_table_0".equals(tag)) {
            return new ActivityTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_shop_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSHOPTABLEAREA: {
          if ("layout/activity_select_shop_table_area_0".equals(tag)) {
            return new TableAreaListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_shop_table_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETJOBUSER: {
          if ("layout/activity_set_job_user_0".equals(tag)) {
            return new MainTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_job_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGPORT: {
          if ("layout/activity_setting_port_0".equals(tag)) {
            return new AddressEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_port is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPTABLE: {
          if ("layout/activity_shop_table_0".equals(tag)) {
            return new TableManageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPTABLEORDER: {
          if ("layout/activity_shop_table_order_0".equals(tag)) {
            return new CategoryCartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_table_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPTABLEORDERDETAIL: {
          if ("layout/activity_shop_table_order_detail_0".equals(tag)) {
            return new TableOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_table_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPTABLEPRODUCTGIVE: {
          if ("layout/activity_shop_table_product_give_0".equals(tag)) {
            return new ProductListTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_table_product_give is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPTABLEPRODUCTGIVEDETAIL: {
          if ("layout/activity_shop_table_product_give_detail_0".equals(tag)) {
            return new GiveProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_table_product_give_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTURNPRODUCT: {
          if ("layout/activity_turn_product_0".equals(tag)) {
            return new ConfirmOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_turn_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERMISSION: {
          if ("layout/activity_user_permission_0".equals(tag)) {
            return new PermissionLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBINDSHOP: {
          if ("layout/dialog_bind_shop_0".equals(tag)) {
            // dialog_bind_shop, dialog_confirm and dialog_order_combo_confirm build
            // ConfirmDialogBinding2, ConfirmDialogBinding3 and ConfirmDialogBinding respectively.
            // The numeric suffix of a class does not follow the order of the cases, so find the
            // class through the layout's case, not through its name.
            return new ConfirmDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKLANNETSTAT: {
          if ("layout/dialog_check_lan_netstat_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_lan_netstat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMBOPICKFOOD: {
          if ("layout/dialog_combo_pick_food_0".equals(tag)) {
            return new ItemComboBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_combo_pick_food is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMBOPICKOPTION: {
          if ("layout/dialog_combo_pick_option_0".equals(tag)) {
            return new OptionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_combo_pick_option is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new ConfirmDialogBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWVERSION: {
          if ("layout/dialog_new_version_0".equals(tag)) {
            return new UpdateDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFLINE: {
          if ("layout/dialog_offline_0".equals(tag)) {
            return new RetryDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENTABLE: {
          if ("layout/dialog_open_table_0".equals(tag)) {
            return new OpenOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_table is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERCOMBOCONFIRM: {
          if ("layout/dialog_order_combo_confirm_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_combo_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERREMARK: {
          if ("layout/dialog_order_remark_0".equals(tag)) {
            return new OrderRemarkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new ProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOPTABLEPRODUCTGIVE: {
          if ("layout/dialog_shop_table_product_give_0".equals(tag)) {
            return new GiveAmountDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_shop_table_product_give is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTANDARD: {
          if ("layout/dialog_standard_0".equals(tag)) {
            return new RelativeTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_standard is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYNCDATA: {
          if ("layout/dialog_sync_data_0".equals(tag)) {
            return new SyncStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sync_data is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEAPP: {
          if ("layout/dialog_update_app_0".equals(tag)) {
            // dialog_update_app builds SyncProgressBinding, while dialog_new_version, a few cases
            // up, builds UpdateDialogBinding. The pairing in each case is the only place that ties
            // a layout to its binding class.
            return new SyncProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPLOADPROFILE: {
          if ("layout/dialog_upload_profile_0".equals(tag)) {
            return new SyncCompletedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTSHOPTABLEVIEWPAGER: {
          if ("layout/fragment_select_shop_table_view_pager_0".equals(tag)) {
            return new ItemListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_shop_table_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETJOBUSERVIEWPAGER: {
          if ("layout/fragment_set_job_user_view_pager_0".equals(tag)) {
            // The two view pager fragments fragment_set_job_user_view_pager and
            // fragment_shop_table_view_pager get distinct classes, EmptyListBinding2 and
            // EmptyListBinding3. fragment_select_shop_table_view_pager, above, builds
            // ItemListBinding.
            return new EmptyListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_job_user_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPTABLEVIEWPAGER: {
          if ("layout/fragment_shop_table_view_pager_0".equals(tag)) {
            return new EmptyListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_table_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTPRODUCT: {
          if ("layout/item_cart_product_0".equals(tag)) {
            // Four layouts build classes named after ProductItemBinding. item_cart_product gives
            // ProductItemBindingImpl, item_food_deliver_reminder_product_info gives
            // ProductItemBinding2, item_product_on_hold gives ProductItemBinding, and
            // item_scan_order_confirm_tips_product gives ProductItemBinding3. These are four
            // different classes, so code that casts the result must use the class from the
            // matching case.
            return new ProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKBOXBTN: {
          if ("layout/item_check_box_btn_0".equals(tag)) {
            return new CheckBoxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_box_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMBOGROUP: {
          if ("layout/item_combo_group_0".equals(tag)) {
            return new ComboGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_combo_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMBOPICKFOOD: {
          if ("layout/item_combo_pick_food_0".equals(tag)) {
            return new ComboPickFoodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_combo_pick_food is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMBOPRODUCT: {
          if ("layout/item_combo_product_0".equals(tag)) {
            return new ComboProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_combo_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELECTABLELABEL: {
          if ("layout/item_delectable_label_0".equals(tag)) {
            return new ItemTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delectable_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOODDELIVERREMINDER: {
          if ("layout/item_food_deliver_reminder_0".equals(tag)) {
            return new FoodDeliverReminderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_food_deliver_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOODDELIVERREMINDERPRODUCTINFO: {
          if ("layout/item_food_deliver_reminder_product_info_0".equals(tag)) {
            return new ProductItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_food_deliver_reminder_product_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTPICK: {
          if ("layout/item_list_pick_0".equals(tag)) {
            return new SimpleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNUMERICKEYPAD: {
          if ("layout/item_numeric_keypad_0".equals(tag)) {
            // item_numeric_keypad builds ItemCardBinding, a different class from the
            // ClearDeleteListBinding built for widget_numeric_keypad at the end of the switch,
            // even though both layout names contain numeric_keypad.
            return new ItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_numeric_keypad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONGROUP: {
          if ("layout/item_option_group_0".equals(tag)) {
            return new ItemOptionCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERINGCATEGORY: {
          if ("layout/item_ordering_category_0".equals(tag)) {
            return new CategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ordering_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERINGPRODUCT: {
          if ("layout/item_ordering_product_0".equals(tag)) {
            return new ProductStockItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ordering_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTOFSTOCKPRODUCT: {
          if ("layout/item_out_of_stock_product_0".equals(tag)) {
            return new ProductSurplusItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_out_of_stock_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPGRIDLISTWINDOW: {
          if ("layout/item_pop_grid_list_window_0".equals(tag)) {
            return new PopGridListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_grid_list_window is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTGIVE: {
          if ("layout/item_product_give_0".equals(tag)) {
            return new ProductGiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_give is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTONHOLD: {
          if ("layout/item_product_on_hold_0".equals(tag)) {
            return new ProductItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_on_hold is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTREFUNDPRODUCT: {
          if ("layout/item_product_refund_product_0".equals(tag)) {
            return new RefundProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_refund_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTSPECOPTION: {
          if ("layout/item_product_spec_option_0".equals(tag)) {
            return new ItemProductBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_spec_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTTOSTARTSERVICE: {
          if ("layout/item_product_to_start_service_0".equals(tag)) {
            return new ProductServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_to_start_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTTOSTARTSERVICEPRODUCTINFO: {
          if ("layout/item_product_to_start_service_product_info_0".equals(tag)) {
            return new ServiceProductItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_to_start_service_product_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCANORDERCONFIRMTIPSPRODUCT: {
          if ("layout/item_scan_order_confirm_tips_product_0".equals(tag)) {
            return new ProductItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scan_order_confirm_tips_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTBOOKRECORD: {
          if ("layout/item_select_book_record_0".equals(tag)) {
            return new ShopTableBookingRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_book_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTSHOPTABLE: {
          if ("layout/item_select_shop_table_0".equals(tag)) {
            return new ShopTableItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_shop_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTSHOPTABLEAREA: {
          if ("layout/item_select_shop_table_area_0".equals(tag)) {
            return new ItemSelectShopTableAreaBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_shop_table_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETJOBUSER: {
          if ("layout/item_set_job_user_0".equals(tag)) {
            return new ItemSetJobUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_job_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPTABLE: {
          if ("layout/item_shop_table_0".equals(tag)) {
            // item_shop_table builds OrderSummaryBindingImpl, item_shop_table_2 builds
            // ShopTableItemBindingImpl, and layout_shop_table_content_anti further down builds
            // ShopTableItemBinding. Similarly named classes therefore come from three different
            // layouts.
            return new OrderSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPTABLE2: {
          if ("layout/item_shop_table_2_0".equals(tag)) {
            return new ShopTableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_table_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPTABLEORDERDETAILPRODUCT: {
          if ("layout/item_shop_table_order_detail_product_0".equals(tag)) {
            return new RefundProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_table_order_detail_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPTABLEORDERDETAILS: {
          if ("layout/item_shop_table_order_details_0".equals(tag)) {
            return new ShopTableOrderDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_table_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPTABLETURNPRODUCT: {
          if ("layout/item_shop_table_turn_product_0".equals(tag)) {
            return new ShopTableTurnProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_table_turn_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPTABLETURNPRODUCTORDERDETAILPRODUCT: {
          if ("layout/item_shop_table_turn_product_order_detail_product_0".equals(tag)) {
            return new ItemProductDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_table_turn_product_order_detail_product is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOPGRIDLISTWINDOW: {
          if ("layout/layout_pop_grid_list_window_0".equals(tag)) {
            return new CardRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pop_grid_list_window is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOPTABLECONTENTANTI: {
          if ("layout/layout_shop_table_content_anti_0".equals(tag)) {
            // Each of the four layout_shop_table_content_ layouts gets its own binding class.
            // Their tags differ only in the part after content_, so a view carrying one of these
            // tags fails the check under the id of another and throws.
            return new ShopTableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shop_table_content_anti is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOPTABLECONTENTBOOKDETAILS: {
          if ("layout/layout_shop_table_content_book_details_0".equals(tag)) {
            return new CustomerBookingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shop_table_content_book_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOPTABLECONTENTCLOSE: {
          if ("layout/layout_shop_table_content_close_0".equals(tag)) {
            return new ConstraintContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shop_table_content_close is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOPTABLECONTENTINUSE: {
          if ("layout/layout_shop_table_content_in_use_0".equals(tag)) {
            return new ItemTableOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shop_table_content_in_use is invalid. Received: " + tag);
        }
        // Last case. A layout added after widget_numeric_keypad needs a new case here with its own
        // tag literal and binding class, plus matching entries in both lookup tables.
        case  LAYOUT_WIDGETNUMERICKEYPAD: {
          if ("layout/widget_numeric_keypad_0".equals(tag)) {
            return new ClearDeleteListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_numeric_keypad is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is unknown to INTERNAL_LAYOUT_ID_LOOKUP, or when a
    // looked-up value had no case. Null tells the caller that this mapper has no binding for the
    // id, while every known id either returns a binding or throws.
    return null;
  }

  /**
   * This form takes an array of root views for one layout, but it returns null in every path. For
   * a known layout it first requires the first view to carry a tag, and throws otherwise. For any
   * of the 90 layouts the caller gets either that exception or null, and never a binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so no element is read from an empty
    // array. For example, an array of length 0 gives null without touching
    // INTERNAL_LAYOUT_ID_LOOKUP.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view form: 0 for an id outside the table skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the tags of any later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception type and message as in the single-view form, so callers see one kind of
        // failure for an untagged root.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding class is constructed here for any layout, so whenever no exception was thrown the
    // result is null.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: a tag string gives back the R.layout id whose case
   * expects that tag. For example, "layout/dialog_progress_0" yields R.layout.dialog_progress,
   * which getDataBinder maps to 44 and binds as ProgressDialogBindingImpl. A null tag, or one not
   * among the 90 keys, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag returns 0 without reading sKeys, which means such a call
    // does not even initialize InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first call that reaches this line triggers initialization of InnerLayoutIdLookup. The
    // map is therefore built once, and only when a non-null tag is looked up. An absent key gives
    // null from HashMap.get.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a null Integer would throw
    // NullPointerException. 0 is the same not-found value that getDataBinder's lookup uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only BR._all gets a name here; every other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR._all ? "_all" : null;
  }

  /**
   * A holder class whose static map is filled when the class is first initialized, which Java does
   * on the first access to sKeys in getLayoutId. The JVM runs that initialization once under its
   * class initialization lock, so concurrent first calls still see the map fully filled.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag literals that getDataBinder compares against. Values are the same
     * R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. An initial capacity of 90 gives a
     * table of 128 buckets with a resize threshold of 96 at the default load factor of 0.75, so
     * the 90 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(90);

    static {
      // Each key is the layout name with "layout/" in front and "_0" behind. It must match the
      // literal in that layout's switch case character for character, or getLayoutId and
      // getDataBinder would disagree about the layout. A repeated key would overwrite the earlier
      // value without any error.
      sKeys.put("layout/activity_bind_shop_0", R.layout.activity_bind_shop);
      sKeys.put("layout/activity_cart_0", R.layout.activity_cart);
      sKeys.put("layout/activity_current_price_0", R.layout.activity_current_price);
      sKeys.put("layout/activity_edit_shop_table_product_count_0", R.layout.activity_edit_shop_table_product_count);
      sKeys.put("layout/activity_food_deliver_reminder_0", R.layout.activity_food_deliver_reminder);
      sKeys.put("layout/activity_list_pick_0", R.layout.activity_list_pick);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_open_table_0", R.layout.activity_open_table);
      sKeys.put("layout/activity_open_temp_table_0", R.layout.activity_open_temp_table);
      sKeys.put("layout/activity_order_combo_0", R.layout.activity_order_combo);
      sKeys.put("layout/activity_order_product_0", R.layout.activity_order_product);
      sKeys.put("layout/activity_out_of_stock_0", R.layout.activity_out_of_stock);
      sKeys.put("layout/activity_product_on_hold_0", R.layout.activity_product_on_hold);
      sKeys.put("layout/activity_product_search_0", R.layout.activity_product_search);
      sKeys.put("layout/activity_product_to_start_service_0", R.layout.activity_product_to_start_service);
      sKeys.put("layout/activity_refund_product_reason_0", R.layout.activity_refund_product_reason);
      sKeys.put("layout/activity_refund_product_select_0", R.layout.activity_refund_product_select);
      sKeys.put("layout/activity_scan_order_confirm_tips_0", R.layout.activity_scan_order_confirm_tips);
      sKeys.put("layout/activity_scan_order_detail_0", R.layout.activity_scan_order_detail);
      sKeys.put("layout/activity_scan_qrcode_bind_shop_0", R.layout.activity_scan_qrcode_bind_shop);
      sKeys.put("layout/activity_select_book_record_0", R.layout.activity_select_book_record);
      sKeys.put("layout/activity_select_shop_table_0", R.layout.activity_select_shop_table);
      sKeys.put("layout/activity_select_shop_table_area_0", R.layout.activity_select_shop_table_area);
      sKeys.put("layout/activity_set_job_user_0", R.layout.activity_set_job_user);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_setting_port_0", R.layout.activity_setting_port);
      sKeys.put("layout/activity_shop_table_0", R.layout.activity_shop_table);
      sKeys.put("layout/activity_shop_table_order_0", R.layout.activity_shop_table_order);
      sKeys.put("layout/activity_shop_table_order_detail_0", R.layout.activity_shop_table_order_detail);
      sKeys.put("layout/activity_shop_table_product_give_0", R.layout.activity_shop_table_product_give);
      sKeys.put("layout/activity_shop_table_product_give_detail_0", R.layout.activity_shop_table_product_give_detail);
      sKeys.put("layout/activity_turn_product_0", R.layout.activity_turn_product);
      sKeys.put("layout/activity_user_permission_0", R.layout.activity_user_permission);
      // The dialog_ keys follow the same order as the dialog_ constants 34 to 49 and their entries
      // in INTERNAL_LAYOUT_ID_LOOKUP, so comparing the three lists side by side shows a missing or
      // extra entry.
      sKeys.put("layout/dialog_bind_shop_0", R.layout.dialog_bind_shop);
      sKeys.put("layout/dialog_check_lan_netstat_0", R.layout.dialog_check_lan_netstat);
      sKeys.put("layout/dialog_combo_pick_food_0", R.layout.dialog_combo_pick_food);
      sKeys.put("layout/dialog_combo_pick_option_0", R.layout.dialog_combo_pick_option);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_new_version_0", R.layout.dialog_new_version);
      sKeys.put("layout/dialog_offline_0", R.layout.dialog_offline);
      sKeys.put("layout/dialog_open_table_0", R.layout.dialog_open_table);
      sKeys.put("layout/dialog_order_combo_confirm_0", R.layout.dialog_order_combo_confirm);
      sKeys.put("layout/dialog_order_remark_0", R.layout.dialog_order_remark);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/dialog_shop_table_product_give_0", R.layout.dialog_shop_table_product_give);
      sKeys.put("layout/dialog_standard_0", R.layout.dialog_standard);
      sKeys.put("layout/dialog_sync_data_0", R.layout.dialog_sync_data);
      sKeys.put("layout/dialog_update_app_0", R.layout.dialog_update_app);
      sKeys.put("layout/dialog_upload_profile_0", R.layout.dialog_upload_profile);
      sKeys.put("layout/fragment_select_shop_table_view_pager_0", R.layout.fragment_select_shop_table_view_pager);
      sKeys.put("layout/fragment_set_job_user_view_pager_0", R.layout.fragment_set_job_user_view_pager);
      sKeys.put("layout/fragment_shop_table_view_pager_0", R.layout.fragment_shop_table_view_pager);
      // The item_ keys start here. Each key's value is a resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to the case expecting that same key, so getLayoutId
      // followed by getDataBinder lands on a single case for each tag in this map.
      sKeys.put("layout/item_cart_product_0", R.layout.item_cart_product);
      sKeys.put("layout/item_check_box_btn_0", R.layout.item_check_box_btn);
      sKeys.put("layout/item_combo_group_0", R.layout.item_combo_group);
      sKeys.put("layout/item_combo_pick_food_0", R.layout.item_combo_pick_food);
      sKeys.put("layout/item_combo_product_0", R.layout.item_combo_product);
      sKeys.put("layout/item_delectable_label_0", R.layout.item_delectable_label);
      sKeys.put("layout/item_food_deliver_reminder_0", R.layout.item_food_deliver_reminder);
      sKeys.put("layout/item_food_deliver_reminder_product_info_0", R.layout.item_food_deliver_reminder_product_info);
      sKeys.put("layout/item_list_pick_0", R.layout.item_list_pick);
      sKeys.put("layout/item_numeric_keypad_0", R.layout.item_numeric_keypad);
      sKeys.put("layout/item_option_group_0", R.layout.item_option_group);
      sKeys.put("layout/item_ordering_category_0", R.layout.item_ordering_category);
      sKeys.put("layout/item_ordering_product_0", R.layout.item_ordering_product);
      sKeys.put("layout/item_out_of_stock_product_0", R.layout.item_out_of_stock_product);
      sKeys.put("layout/item_pop_grid_list_window_0", R.layout.item_pop_grid_list_window);
      sKeys.put("layout/item_product_give_0", R.layout.item_product_give);
      sKeys.put("layout/item_product_on_hold_0", R.layout.item_product_on_hold);
      sKeys.put("layout/item_product_refund_product_0", R.layout.item_product_refund_product);
      sKeys.put("layout/item_product_spec_option_0", R.layout.item_product_spec_option);
      sKeys.put("layout/item_product_to_start_service_0", R.layout.item_product_to_start_service);
      sKeys.put("layout/item_product_to_start_service_product_info_0", R.layout.item_product_to_start_service_product_info);
      sKeys.put("layout/item_scan_order_confirm_tips_product_0", R.layout.item_scan_order_confirm_tips_product);
      sKeys.put("layout/item_select_book_record_0", R.layout.item_select_book_record);
      sKeys.put("layout/item_select_shop_table_0", R.layout.item_select_shop_table);
      sKeys.put("layout/item_select_shop_table_area_0", R.layout.item_select_shop_table_area);
      sKeys.put("layout/item_set_job_user_0", R.layout.item_set_job_user);
      sKeys.put("layout/item_shop_table_0", R.layout.item_shop_table);
      // The "_0" suffix is added after the layout's own "_2", so this key is
      // "layout/item_shop_table_2_0" and stays distinct from "layout/item_shop_table_0" on the
      // line above.
      sKeys.put("layout/item_shop_table_2_0", R.layout.item_shop_table_2);
      sKeys.put("layout/item_shop_table_order_detail_product_0", R.layout.item_shop_table_order_detail_product);
      sKeys.put("layout/item_shop_table_order_details_0", R.layout.item_shop_table_order_details);
      sKeys.put("layout/item_shop_table_turn_product_0", R.layout.item_shop_table_turn_product);
      sKeys.put("layout/item_shop_table_turn_product_order_detail_product_0", R.layout.item_shop_table_turn_product_order_detail_product);
      // layout_pop_grid_list_window and item_pop_grid_list_window are separate resources with
      // separate keys. In getDataBinder the first builds CardRecyclerBinding and the second builds
      // PopGridListBindingImpl.
      sKeys.put("layout/layout_pop_grid_list_window_0", R.layout.layout_pop_grid_list_window);
      sKeys.put("layout/layout_shop_table_content_anti_0", R.layout.layout_shop_table_content_anti);
      sKeys.put("layout/layout_shop_table_content_book_details_0", R.layout.layout_shop_table_content_book_details);
      sKeys.put("layout/layout_shop_table_content_close_0", R.layout.layout_shop_table_content_close);
      sKeys.put("layout/layout_shop_table_content_in_use_0", R.layout.layout_shop_table_content_in_use);
      // Last of the 90 keys, matching the 90 switch cases and lookup entries. A key added here
      // without a case in getDataBinder would let getLayoutId return an id that getDataBinder then
      // answers with null.
      sKeys.put("layout/widget_numeric_keypad_0", R.layout.widget_numeric_keypad);
    }
  }
}
