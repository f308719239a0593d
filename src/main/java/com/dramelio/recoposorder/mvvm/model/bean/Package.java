/*
 * A plain data holder that bundles catalog categories and products, formulas and materials,
 * payments, tables, takeaway entries, users, and the shop with its settings. Values go in only
 * through the setters and come out through the getters, and no method here changes or checks them.
 * Getters return the stored list itself, so any change a caller makes to a returned list is seen
 * by every later reader of this object.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import com.dramelio.recoposorder.mvvm.model.bean.order.Payment;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDto;

import java.util.ArrayList;
import java.util.List;

public class Package {
    /**
     * The four formula and material lists start empty rather than null, so their getters return a
     * usable list until a setter stores null.
     */
    private List<Formula> formulaList = new ArrayList<>();
    private List<Material> materialList = new ArrayList<>();
    /**
     * Holds OptionFormula entries, which are exposed through getOptionMaterialList and
     * setOptionMaterialList.
     */
    private List<OptionFormula> optionMaterialList = new ArrayList<>();
    private List<MaterialCategory> materialCategories = new ArrayList<>();
    /**
     * This field and every field below it has no initializer and stays null until its setter runs,
     * so callers must null-check getCategoryList, getProductList and the rest.
     */
    private List<CategoryDto> categoryList;
    private List<CustomMenu> customMenuList;
    private List<DifferenceData> differenceData;
    /**
     * Two separate Payment lists are kept, and neither setter copies into the other.
     */
    private List<Payment> paymentList;
    private List<Payment> paymentScene;
    private List<ProductDto> productList;
    /**
     * shopInfo is a Shop, which itself extends ShopSetting, while shopSetting is stored on its
     * own; nothing here keeps the two in step.
     */
    private Shop shopInfo;
    private ShopSetting shopSetting;
    private List<ShopTableInfo> shopTableInfo;
    /**
     * Raw integer codes; this class places no limits on their values.
     */
    private List<Integer> softwarePosFuns;
    private List<Takeaway> takeaway;
    private List<User> userList;

    /**
     * Leaves every field at its initial value: the four lists above are empty and everything else
     * is null.
     */
    public Package() {

    }

    public List<CategoryDto> getCategoryList() {
        return categoryList;
    }

    public List<CustomMenu> getCustomMenuList() {
        return customMenuList;
    }

    public List<DifferenceData> getDifferenceData() {
        return differenceData;
    }

    public List<Formula> getFormulaList() {
        return formulaList;
    }

    public List<MaterialCategory> getMaterialCategories() {
        return materialCategories;
    }

    public List<Material> getMaterialList() {
        return materialList;
    }

    public List<OptionFormula> getOptionMaterialList() {
        return optionMaterialList;
    }

    public List<Payment> getPaymentList() {
        return paymentList;
    }

    public List<Payment> getPaymentScene() {
        return paymentScene;
    }

    public List<ProductDto> getProductList() {
        return productList;
    }

    public Shop getShopInfo() {
        return shopInfo;
    }

    public ShopSetting getShopSetting() {
        return shopSetting;
    }

    public List<ShopTableInfo> getShopTableInfo() {
        return shopTableInfo;
    }

    public List<Integer> getSoftwarePosFuns() {
        return softwarePosFuns;
    }

    public List<Takeaway> getTakeaway() {
        return takeaway;
    }

    public List<User> getUserList() {
        return userList;
    }

    public void setCategoryList(List<CategoryDto> categoryList) {
        this.categoryList = categoryList;
    }

    public void setCustomMenuList(List<CustomMenu> customMenuList) {
        this.customMenuList = customMenuList;
    }

    public void setDifferenceData(List<DifferenceData> differenceData) {
        this.differenceData = differenceData;
    }

    public void setFormulaList(List<Formula> formulaList) {
        // Accepts null, which replaces the initial empty list, so getFormulaList can return null
        // after this call; the same holds for the other three pre-filled lists.
        this.formulaList = formulaList;
    }

    public void setMaterialCategories(List<MaterialCategory> materialCategories) {
        this.materialCategories = materialCategories;
    }

    public void setMaterialList(List<Material> materialList) {
        this.materialList = materialList;
    }

    public void setOptionMaterialList(List<OptionFormula> optionMaterialList) {
        this.optionMaterialList = optionMaterialList;
    }

    public void setPaymentList(List<Payment> paymentList) {
        this.paymentList = paymentList;
    }

    public void setPaymentScene(List<Payment> paymentScene) {
        this.paymentScene = paymentScene;
    }

    public void setProductList(List<ProductDto> productList) {
        this.productList = productList;
    }

    public void setShopInfo(Shop shopInfo) {
        this.shopInfo = shopInfo;
    }

    public void setShopSetting(ShopSetting shopSetting) {
        this.shopSetting = shopSetting;
    }

    public void setShopTableInfo(List<ShopTableInfo> shopTableInfo) {
        this.shopTableInfo = shopTableInfo;
    }

    public void setSoftwarePosFuns(List<Integer> softwarePosFuns) {
        this.softwarePosFuns = softwarePosFuns;
    }

    public void setTakeaway(List<Takeaway> takeaway) {
        this.takeaway = takeaway;
    }

    public void setUserList(List<User> userList) {
        this.userList = userList;
    }
}
