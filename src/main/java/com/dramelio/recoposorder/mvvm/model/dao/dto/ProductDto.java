/*
 * Describes one sellable product for ordering: its identity, naming, category, price and cost,
 * specs and add-on groups, taxes, supply times, department and weighing flags, and a cart quantity
 * num that no constructor sets. Most string getters return "" in place of null, so callers can
 * show or compare them without null checks. getCategoryCode, getDeptId, getCommodityUnit,
 * getCommoditySpec and getSecondFirstName return the raw field instead. getDisplayName and
 * getDeptIdOrDefaultId derive values from a name setting and a department lookup, and specsList
 * exposes the spec list through Specs.ProvideSpecs; no setter calls notifyPropertyChanged despite
 * the BaseObservable base.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import com.dramelio.recoposorder.mvvm.model.bean.Tax;
import com.dramelio.recoposorder.mvvm.model.bean.order.Group;
import com.dramelio.recoposorder.mvvm.model.bean.order.ProductExtensionKt;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;

import util.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import androidx.databinding.BaseObservable;

import app.masterdevice.SecondNameSettingRepo;

public class ProductDto extends BaseObservable implements Specs.ProvideSpecs, Serializable {

    /**
     * Fixed so that instances serialized earlier still deserialize; changing it makes those
     * streams fail to load.
     */
    private static final long serialVersionUID = 735267976398636661l;
    /**
     * Starts at 0 under both constructors; only setNum changes it.
     */
    private int num;// 购物车数量
    private String id; // 商品id
    private int sort;
    private String name;
    private String code; // 商品编号，可为空
    private double price;
    private String desc;
    private String categoryId;
    private String categoryName;
    private String categoryCode; // 分类编号
    private List<Specs> specs; // 规格
    private List<Group> groups; // 商品加料分类
    private int isDiscountEnable; // 1-是，0-否（付款时是否支持折扣--即不可折扣的商品不参与折扣）
    private int status; // 状态动用值
    private String firstName;
    private String secondName;
    private String secondFirstName;
    private int isBundle; // 是否是套餐商品
    private double costPrice; // 成本
    /**
     * An empty list only for the no-argument constructor; the full constructor replaces it with
     * whatever it is given, null included.
     */
    private List<SupplyTime> supplyTime =new ArrayList<>();// 供应时段
    private String deptId; // 部门id
    private int isTracked; // 是否跟踪库存
    private int type; // 商品类型，0：非称重，1：称重
    private int commodityType; // 云端商品类型 0：普通商品，1：计次
    private String commodityUnit; // 商品单位
    private String commoditySpec; // 商品单位规格
    private int isWeight; // 0：件，1：克/个
    private List<Tax> taxes; // 适用税率
    private double originalPrice;

    /**
     * The lists are stored as given, not copied, so later changes to the caller's lists show
     * through the getters; num stays 0.
     */
    public ProductDto(String id, String name, String categoryId, String categoryName, String categoryCode, String desc,
            List<Specs> specs, List<Group> groups, double price, int isDiscountEnable, int status, int sort,
            String code, String firstName, String secondName, String secondFirstName, int isBundle, double costPrice,
            List<SupplyTime> supplyTime, String deptId, int isTracked, int type, int commodityType,
            String commodityUnit, String commoditySpec, int isWeight, List<Tax> taxes, double originalPrice) {
        this.id = id;
        this.name = name;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryCode = categoryCode;
        this.desc = desc;
        this.specs = specs;
        this.groups = groups;
        this.price = price;
        this.isDiscountEnable = isDiscountEnable;
        this.status = status;
        this.sort = sort;
        this.code = code;
        this.firstName = firstName;
        this.secondName = secondName;
        this.secondFirstName = secondFirstName;
        this.isBundle = isBundle;
        this.costPrice = costPrice;
        this.supplyTime = supplyTime;
        this.deptId = deptId;
        this.isTracked = isTracked;
        this.type = type;
        this.commodityType = commodityType;
        this.commodityUnit = commodityUnit;
        this.commoditySpec = commoditySpec;
        this.isWeight = isWeight;
        this.taxes = taxes;
        this.originalPrice = originalPrice;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryId() {
        if (categoryId == null) {
            return "";
        }
        return categoryId;
    }

    public String getCategoryName() {
        if (categoryName == null) {
            return "";
        }
        return categoryName;
    }

    public String getCode() {
        if (code == null) {
            return "";
        }
        return code;
    }

    public String getCommoditySpec() {
        return commoditySpec;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public String getCommodityUnit() {
        return commodityUnit;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptIdOrDefaultId() {
        // Uses the product's own deptId when CollectionUtil.isNotEmpty accepts it; otherwise the
        // department comes from ProductExtensionKt.getDepartmentOrDefault, which is passed this
        // product and the same deptId.
        if (CollectionUtil.isNotEmpty(getDeptId())) {
            return getDeptId();
        }
        DepartmentDto departmentOrDefault = ProductExtensionKt.getDepartmentOrDefault(this, getDeptId());
        // If the lookup result is judged empty the method returns "" instead of dereferencing it.
        if (CollectionUtil.isEmpty(departmentOrDefault)) {
            return "";
        }
        return departmentOrDefault.getId();
    }

    public String getDesc() {
        if (desc == null) {
            return "";
        }
        return desc;
    }

    public String getDisplayName() {
        // The second name is used only while the SecondNameSettingRepo setting is enabled and a
        // non-empty second name exists; for example, with the setting enabled and secondName null,
        // getSecondName gives "", the emptiness check rejects it and getName is shown.
        if (SecondNameSettingRepo.INSTANCE.getSecondNameSetting().getEnable()) {
            return CollectionUtil.isNotEmpty(getSecondName()) ? getSecondName() : getName();
        } else {
            return getName();
        }
    }

    public String getFirstName() {
        if (firstName == null) {
            return "";
        }
        return firstName;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public String getId() {
        // An unset id reads as "", so callers never get null from this getter.
        if (id == null) {
            return "";
        }
        return id;
    }

    public int getIsBundle() {
        return isBundle;
    }

    public int getIsDiscountEnable() {
        return isDiscountEnable;
    }

    public int getIsTracked() {
        return isTracked;
    }

    public int getIsWeight() {
        return isWeight;
    }

    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public int getNum() {
        return num;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getSecondFirstName() {
        return secondFirstName;
    }

    public String getSecondName() {
        if (secondName == null) {
            return "";
        }
        return secondName;
    }

    public int getSort() {
        return sort;
    }

    public List<Specs> getSpecs() {
        return specs;
    }

    public int getStatus() {
        return status;
    }

    public List<SupplyTime> getSupplyTime() {
        return supplyTime;
    }

    public List<Tax> getTaxes() {
        return taxes;
    }

    public int getType() {
        return type;
    }

    public boolean isPacket() {
        // Compares the raw field, so a null categoryId gives false here even though getCategoryId
        // would report ""; only the exact id "0" counts.
        return "0".equals(categoryId);
    }

    public boolean isWeightCommodity() {
        // Both flags must be 1: type 1 with isWeight 0 gives false, as does isWeight 1 with type
        // 0.
        return type == 1 && isWeight == 1;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommoditySpec(String commoditySpec) {
        this.commoditySpec = commoditySpec;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public void setCommodityUnit(String commodityUnit) {
        this.commodityUnit = commodityUnit;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBundle(int isBundle) {
        this.isBundle = isBundle;
    }

    public void setIsDiscountEnable(int isDiscountEnable) {
        this.isDiscountEnable = isDiscountEnable;
    }

    public void setIsTracked(int isTracked) {
        this.isTracked = isTracked;
    }

    public void setIsWeight(int isWeight) {
        this.isWeight = isWeight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSecondFirstName(String secondFirstName) {
        this.secondFirstName = secondFirstName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpecs(List<Specs> specs) {
        this.specs = specs;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplyTime(List<SupplyTime> supplyTime) {
        this.supplyTime = supplyTime;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public List<Specs> specsList() {
        // Returns the same list that getSpecs holds, possibly null, so callers going through
        // Specs.ProvideSpecs share it directly.
        return getSpecs();
    }

    /**
     * Leaves specs, groups and taxes null, every number at 0 and supplyTime as an empty list.
     */
    public ProductDto() {}
}
