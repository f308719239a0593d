/*
 * Holds one order as kept in the local SCAN_ORDER_DTO table and turns it into an OrderDto. The
 * fields, including the product, service-charge, payment and tax lists, are filled either through
 * the full constructor, which the DAO uses when reading a row, or through the setters.
 * convert2ScanOrderDto then copies them into a new OrderDto and adds values read from the app
 * context and AppState. The conversion does not change this object, and the list references are
 * handed to the OrderDto setters as they are.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.ServiceChargeResult;
import com.dramelio.recoposorder.mvvm.model.bean.Tax;
import com.dramelio.recoposorder.mvvm.model.bean.order.Payment;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.melvitix.tool.BaseAppliction;

import java.util.ArrayList;
import java.util.List;

import app.state.AppState;

public class ScanOrderDto {

    /**
     * Primary key of the stored row. The DAO needs it non-null to write the row, and a paid order
     * also uses it as the settlement id of the converted OrderDto.
     */
    private String id;

    private int mode;

    private int orderType;

    private String tableUuid;

    private long createTime;

    private int tableNumberOfPeople;

    private String shopId;

    private int type;

    private String remarks;

    private String tableName;

    private List<Product> products;

    /**
     * Drives two things on conversion: the settle status (2 when true, 0 when false) and whether a
     * settlement id is set at all.
     */
    private boolean paid;

    private double settlementSum;

    private double actualSum;

    /**
     * 服务费
     */
    private List<ServiceChargeResult> serviceChargeResults = new ArrayList<>();

    /**
     * 支付方式
     */
    private List<Payment> payments = new ArrayList<>();

    /**
     * 税
     */
    private List<Tax> taxes = new ArrayList<>();

    /**
     * Persisted in the column named isDeleted. It is not copied into the OrderDto by
     * convert2ScanOrderDto.
     */
    private boolean delete;

    /**
     * Takes every column value in table order and is called by the DAO's readEntity. That call
     * passes null for any list whose column is NULL, so in that case the empty-list defaults are
     * replaced by null.
     */
    public ScanOrderDto(String id, int mode, int orderType, String tableUuid,
                        long createTime, int tableNumberOfPeople, String shopId, int type,
                        String remarks, String tableName, List<Product> products, boolean paid,
                        double settlementSum, double actualSum,
                        List<ServiceChargeResult> serviceChargeResults, List<Payment> payments,
                        List<Tax> taxes, boolean delete) {
        this.id = id;
        this.mode = mode;
        this.orderType = orderType;
        this.tableUuid = tableUuid;
        this.createTime = createTime;
        this.tableNumberOfPeople = tableNumberOfPeople;
        this.shopId = shopId;
        this.type = type;
        this.remarks = remarks;
        this.tableName = tableName;
        this.products = products;
        this.paid = paid;
        this.settlementSum = settlementSum;
        this.actualSum = actualSum;
        this.serviceChargeResults = serviceChargeResults;
        this.payments = payments;
        this.taxes = taxes;
        this.delete = delete;
    }


    /**
     * Leaves the three list fields at their empty-list defaults and every other field at its Java
     * default.
     */
    public ScanOrderDto() {
    }


    /**
     * Builds a fresh OrderDto on each call. The create time is the current clock value, not the
     * stored createTime. The user name is a string resource read through BaseAppliction.context,
     * so that context must be set before this runs.
     */
    public OrderDto convert2ScanOrderDto() {
        OrderDto orderDto = new OrderDto();
        orderDto.setProducts(products);
        orderDto.setTableName(tableName);
        orderDto.setRemarks(remarks);
        orderDto.setType(type);
        orderDto.setShopId(shopId);
        orderDto.setId(id);
        orderDto.setCreateTime(System.currentTimeMillis());
        orderDto.setTableNumberOfPeople(tableNumberOfPeople);
        orderDto.setTableUuid(tableUuid);
        orderDto.setOrderType(orderType);
        orderDto.setMode(mode);
        orderDto.setUserName(BaseAppliction.context.getString(R.string.scan_order_customer));
        orderDto.setSettlementSum(settlementSum);
        orderDto.setActualSum(actualSum);
        orderDto.setServiceChargeResults(serviceChargeResults);
        orderDto.setPayments(payments);
        orderDto.appendTableTotalPayment(payments);
        // These fixed values are set on every converted order regardless of the stored fields:
        // channel type 1 and channel source flag 2. Device name and id come from AppState.
        orderDto.setChannelType(1);
        orderDto.setDeviceName(AppState.getInstance().getDeviceName());
        orderDto.setDeviceId(AppState.getInstance().getDeviceId());
        orderDto.setChannelSourceFlag(2);
        orderDto.setSettleStatus(paid ? 2 : 0);
        orderDto.setTaxes(taxes);

        // For example, a paid order with id "A1" gets settle status 2 and settlement id "A1". An
        // unpaid order gets status 0 and no settlement id is set.
        if (paid) {
            orderDto.setSettlementId(id);
        }

        return orderDto;
    }

    public double getActualSum() {
        return this.actualSum;
    }

    public void setActualSum(double actualSum) {
        this.actualSum = actualSum;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * The DAO reads this to bind the isDeleted column as 1 or 0.
     */
    public boolean getDelete() {
        return this.delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns the same field as isPaid. The DAO binds the PAID column through this getter.
     */
    public boolean getPaid() {
        return this.paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public List<Payment> getPayments() {
        return this.payments;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    public List<Product> getProducts() {
        return this.products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<ServiceChargeResult> getServiceChargeResults() {
        return this.serviceChargeResults;
    }

    public void setServiceChargeResults(List<ServiceChargeResult> serviceChargeResults) {
        this.serviceChargeResults = serviceChargeResults;
    }

    public double getSettlementSum() {
        return this.settlementSum;
    }

    public void setSettlementSum(double settlementSum) {
        this.settlementSum = settlementSum;
    }

    public String getShopId() {
        return this.shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTableName() {
        return this.tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getTableNumberOfPeople() {
        return this.tableNumberOfPeople;
    }

    public void setTableNumberOfPeople(int tableNumberOfPeople) {
        this.tableNumberOfPeople = tableNumberOfPeople;
    }

    public String getTableUuid() {
        return this.tableUuid;
    }

    public void setTableUuid(String tableUuid) {
        this.tableUuid = tableUuid;
    }

    public List<Tax> getTaxes() {
        return this.taxes;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the same value as getPaid.
     */
    public boolean isPaid() {
        return this.paid;
    }


}
