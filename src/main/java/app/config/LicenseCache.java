package app.config;

import com.dramelio.recoposorder.mvvm.model.bean.Shop;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;

/**
 * The licence of this device is the one of its bound shop (dueTime, enable), as stored by the last
 * shop sync. No stored shop means no licence.
 */
public class LicenseCache {

    public static Shop getLicense() {
        return ShopStorage.getCurrentShop();
    }
}
