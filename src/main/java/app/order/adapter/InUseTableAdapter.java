/*
 * Binds rows for tables that are in use, showing head count, merge and split counts, order amounts
 * and how long the table has been open. Orders come from ordersByTable, which onChanged replaces
 * whenever the observed map changes. Merge data comes from ShopTableRepository and split data from
 * a query on its table DAO, and both are read during each full bind. bindItem takes two paths: a
 * payload bind that only refreshes the open time, and a full bind that rebuilds every field;
 * setStatusText gives each text view its color from the table status.
 */
package app.order.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.binding.ItemShopTableBinding;
import app.binding.ShopTableBaseBinding;
import app.masterdevice.ShopTableRepository;
import app.lan.sync.CommonUtils;
import app.lan.sync.Preconditions;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeDto;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class InUseTableAdapter extends ShopTableAdapter3 {
    /**
     * Orders grouped by table uuid; a table missing from the map shows zero amounts.
     */
    public Map<String, List<OrderDto>> ordersByTable = new LinkedHashMap<>();

    public InUseTableAdapter(androidx.lifecycle.MutableLiveData<ShopTableDto> checkedShopTable) {
        super(checkedShopTable);
        Intrinsics.checkNotNullParameter(checkedShopTable, "checkedShopTable");
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        ShopTableBaseBinding shopTableBaseBinding = (ShopTableBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_shop_table_2, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(shopTableBaseBinding, "binding");
        // All holders observe the one checked-table LiveData, and the lifecycle owner taken from
        // the parent lets their bindings follow it.
        InUseTableViewHolder inUseTableViewHolder = new InUseTableViewHolder(shopTableBaseBinding);
        ((ShopTableBaseBinding) inUseTableViewHolder.binding).setShopTableLiveData(this.checkedShopTable);
        ((ShopTableBaseBinding) inUseTableViewHolder.binding).setLifecycleOwner(Preconditions.findLifecycleOwner(viewGroup));
        return inUseTableViewHolder;
    }

    @Override
    public void bindItem(BindingViewHolder bindingViewHolder, int i, ShopTableDto shopTableDto, List list) {
        InUseTableViewHolder inUseTableViewHolder = (InUseTableViewHolder) bindingViewHolder;
        String str;
        String str2;
        super.bindItem(inUseTableViewHolder, i, shopTableDto, list);
        ItemShopTableBinding itemShopTableBinding = inUseTableViewHolder.binding4;
        String openTimeText = "";
        // Any non-empty payload list ends the bind after this loop, so only the open time can
        // change on a partial update; payloads other than the string "time" change nothing.
        if (!list.isEmpty()) {
            // a "time" payload only refreshes the open time
            for (Object obj : list) {
                if ((obj instanceof String) && Intrinsics.areEqual(obj, "time")) {
                    TextView textView = itemShopTableBinding.tvOpenTime;
                    Intrinsics.checkNotNullExpressionValue(textView, "inUseBinding.tvOpenTime");
                    String minutesText;
                    // Elapsed open time in milliseconds is shown in whole minutes only when it is
                    // over one minute, with truncation: 150000 ms gives 2, while 60000 ms or less
                    // shows an empty text.
                    if (shopTableDto.openTimeBefor() > 60000L) {
                        minutesText = String.format(CommonUtils.getStringRes(R.string.open_time_minutes_before), Arrays.copyOf(new Object[]{Long.valueOf(shopTableDto.openTimeBefor() / 60000)}, 1));
                        Intrinsics.checkNotNullExpressionValue(minutesText, "format(format, *args)");
                    } else {
                        minutesText = "";
                    }
                    setStatusText(textView, minutesText, shopTableDto);
                }
            }
            return;
        }
        itemShopTableBinding.setTable(shopTableDto);
        TextView textView2 = itemShopTableBinding.tvItemCustomerQuantity;
        String stringRes = CommonUtils.getStringRes(R.string.number_of_people);
        String format = String.format(stringRes, Arrays.copyOf(new Object[]{String.valueOf(shopTableDto.getMergeTableNumberOfPeople())}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView2.setText(format);
        TextView textView3 = itemShopTableBinding.tvItemCustomerQuantity;
        Intrinsics.checkNotNullExpressionValue(textView3, "inUseBinding.tvItemCustomerQuantity");
        shrinkSuffix(textView3);
        // Looked up by table uuid in the map last delivered to onChanged.
        List<OrderDto> orders = this.ordersByTable.get(shopTableDto.getTableUuid());
        // unpaidPrice only counts orders that have no settlement yet
        double unpaidPrice = 0.0d;
        double totalPrice;
        if (orders != null) {
            totalPrice = 0.0d;
            for (OrderDto orderDto : orders) {
                // Only orders of type 0 are counted; all others are skipped entirely.
                if (orderDto.getOrderType() != 0) {
                    continue;
                }
                boolean unsettled = TextUtils.isEmpty(orderDto.getSettlementId());
                for (Product product : orderDto.getProducts()) {
                    // Each product adds finalPrice times (count minus refundQuantity); for
                    // example, price 5.0 with count 3 and one refunded adds 10.0. Every counted
                    // product goes into the total, but only orders with an empty settlement id add
                    // to the unpaid amount.
                    double price = product.getFinalPrice() * (product.getCount() - product.getRefundQuantity());
                    totalPrice += price;
                    if (unsettled) {
                        unpaidPrice += price;
                    }
                }
            }
        } else {
            totalPrice = 0.0d;
        }
        // Merged tables are read from the repository on every full bind; more than one entry turns
        // on the merge message.
        List<ShopTableMergeDto> mergedTables = ShopTableRepository.getInstance().getMergedTables(shopTableDto, true);
        ShopTableRepository instance = ShopTableRepository.getInstance();
        String tableUuid = shopTableDto.getTableUuid();
        QueryBuilder<ShopTableDto> queryBuilder = instance.shopTableDao.queryBuilder();
        // Split tables are rows whose origin uuid or own uuid equals this table's uuid, excluding
        // type 2, ordered by Virtual then TableName; only a count above one shows a split message.
        queryBuilder.whereOr(ShopTableDtoDao.Properties.OriginTableUuid.eq(tableUuid), ShopTableDtoDao.Properties.TableUuid.eq(tableUuid));
        WhereCondition typeCondition = ShopTableDtoDao.Properties.Type.notEq(2);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(typeCondition, moreConditions);
        queryBuilder.orderAsc(ShopTableDtoDao.Properties.Virtual, ShopTableDtoDao.Properties.TableName);
        List<ShopTableDto> splitTables = queryBuilder.list();
        Intrinsics.checkNotNullExpressionValue(splitTables, "getInstance().splitShopT\u2026les(item.tableUuid, true)");
        if (mergedTables.size() > 1) {
            String stringRes2 = CommonUtils.getStringRes(R.string.merge_table_count);
            String format2 = String.format(stringRes2, Arrays.copyOf(new Object[]{String.valueOf(mergedTables.size())}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            // The newline puts a split message on its own line; with no split message, the merge
            // text keeps a trailing newline.
            str = format2 + "\n";
        } else {
            str = "";
        }
        if (splitTables.size() > 1) {
            String stringRes3 = CommonUtils.getStringRes(R.string.split_table_count);
            String format3 = String.format(stringRes3, Arrays.copyOf(new Object[]{String.valueOf(splitTables.size())}, 1));
            Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
            str2 = format3;
        } else {
            str2 = "";
        }
        TextView textView4 = itemShopTableBinding.tvItemMergeSplitMsg;
        Intrinsics.checkNotNullExpressionValue(textView4, "inUseBinding.tvItemMergeSplitMsg");
        setStatusText(textView4, str + str2, shopTableDto);
        TextView textView5 = itemShopTableBinding.tvAmountMsg;
        Intrinsics.checkNotNullExpressionValue(textView5, "inUseBinding.tvAmountMsg");
        // Status 3 shows only the total; any other status shows unpaid/total, both formatted by
        // FormatUtil, so a table without orders shows zero for each.
        String amountText = shopTableDto.getStatus() == 3 ? FormatUtil.formatAmount(totalPrice) : FormatUtil.formatAmount(unpaidPrice) + "/" + FormatUtil.formatAmount(totalPrice);
        Intrinsics.checkNotNullExpressionValue(amountText, "if (item.status == ShopT\u2026il.getPrice(totalPrice)}\"");
        setStatusText(textView5, amountText, shopTableDto);
        TextView textView6 = itemShopTableBinding.tvOpenTime;
        Intrinsics.checkNotNullExpressionValue(textView6, "inUseBinding.tvOpenTime");
        // Same minute rule as the payload path: over 60000 ms shows whole minutes; otherwise the
        // text stays empty.
        if (shopTableDto.openTimeBefor() > 60000L) {
            openTimeText = String.format(CommonUtils.getStringRes(R.string.open_time_minutes_before), Arrays.copyOf(new Object[]{Long.valueOf(shopTableDto.openTimeBefor() / 60000)}, 1));
            Intrinsics.checkNotNullExpressionValue(openTimeText, "format(format, *args)");
        }
        setStatusText(textView6, openTimeText, shopTableDto);
        // The head count color follows the same status 2 rule as setStatusText.
        itemShopTableBinding.tvItemCustomerQuantity.setTextColor(shopTableDto.getStatus() == 2 ? CommonUtils.getColorRes(R.color.color_3A8BDB) : CommonUtils.getColorRes(R.color.color_00A783));
    }

    @Override
    public void onChanged(Object obj) {
        Map<String, List<OrderDto>> map = (Map) obj;
        if (map == null) {
            map = new LinkedHashMap<>();
        }
        this.ordersByTable = map;
    }

    /**
     * Status 2 gets color_3A8BDB and every other status gets color_00A783; the text is set the
     * same way in both branches.
     */
    public final void setStatusText(TextView textView, String str, ShopTableDto shopTableDto) {
        if (shopTableDto.getStatus() == 2) {
            textView.setText(str);
            textView.setTextColor(CommonUtils.getColorRes(R.color.color_3A8BDB));
            return;
        }
        textView.setText(str);
        textView.setTextColor(CommonUtils.getColorRes(R.color.color_00A783));
    }
}
