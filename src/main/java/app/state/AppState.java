package app.state;

import androidx.lifecycle.MutableLiveData;

import com.dramelio.recoposorder.mvvm.model.bean.Shop;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.OverflowProduct;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ScanOrderConfirmOptionBean;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.SelloutDetailDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory state of the running app: the bound shop with its settings, the logged-in user, the
 * caches built from the local database and the objects handed from one screen to the next.
 */
public class AppState {

    /** The bound shop; set by the shop sync. */
    public static Shop shop;

    /** The logged-in user; null when nobody is logged in. */
    public static UserDao user;

    /** Product picked in the cart for editing its count or price. */
    public static Product selectedProduct;
    /** Product opened for editing in the product screen. */
    public static Product currentProduct;
    /** Combo product opened for editing in the combo screen. */
    public static Product product;
    /** Product waiting to be added to the cart. */
    public static Product pendingProduct;

    /** Products of the last rejected order that exceed the stock that can still be sold. */
    public static List<OverflowProduct> overflowProducts = new ArrayList<>();
    /** Products of a table that are out of stock, shown by the out-of-stock screen. */
    public static List<Product> outOfStockProducts;

    /** Warnings of the last scan order confirmation, shown by the tips screen. */
    public static ScanOrderConfirmOptionBean confirmOption;

    public static final MutableLiveData<List<CategoryDto>> categories = new MutableLiveData<>();
    public static final MutableLiveData<List<List<ProductDto>>> productGroups = new MutableLiveData<>();

    /** Materials by material id. */
    public static Map<String, MaterialDto> materialMap = new LinkedHashMap<>();
    /** Sell-out details by type id. */
    public static Map<String, SelloutDetailDto> selloutDetails;
    /** Material usage by formula item; null until the formula cache is loaded. */
    public static HashMap<Object, HashMap> materialUsageCache;

    public static Shop getShop() {
        return shop;
    }

    /** The shop in memory, else the stored one, which then becomes the shop in memory. */
    public static Shop getCurrentShop() {
        if (shop == null) {
            shop = ShopStorage.loadShop();
        }
        return shop;
    }

    public static Shop getInstance() {
        return shop;
    }

    public static Shop get() {
        return shop;
    }

    public static Shop current() {
        return shop;
    }

    public static Shop shopSetting() {
        return shop;
    }

    public static Shop getConfig() {
        return shop;
    }

    public static Shop getShopSettings() {
        return shop;
    }

    public static Shop getBarInfo() {
        return shop;
    }

    public static UserDao getUser() {
        return user;
    }

    public static UserDao getCurrentUser() {
        return user;
    }

    public static UserDao currentUser() {
        return user;
    }

    public static UserDao getUserDao() {
        return user;
    }

    public static void setUser(UserDao user) {
        AppState.user = user;
    }

    /** Keeps the user returned by the login. */
    public static void saveUser(UserDao user) {
        AppState.user = user;
    }

    public static LinkedHashMap<String, MaterialDto> getMaterials() {
        if (!(materialMap instanceof LinkedHashMap)) {
            materialMap = materialMap == null ? new LinkedHashMap<>() : new LinkedHashMap<>(materialMap);
        }
        return (LinkedHashMap<String, MaterialDto>) materialMap;
    }

    public static LinkedHashMap<String, MaterialDto> getMaterialDtoMap() {
        return getMaterials();
    }

    public static Map<String, SelloutDetailDto> getSelloutDetails() {
        if (selloutDetails == null) {
            selloutDetails = new HashMap<>();
        }
        return selloutDetails;
    }

    public static HashMap<Object, HashMap> getUsageMap() {
        if (materialUsageCache == null) {
            materialUsageCache = new HashMap<>();
        }
        return materialUsageCache;
    }
}
