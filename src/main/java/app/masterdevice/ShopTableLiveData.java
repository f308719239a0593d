/*
 * Shares one LiveData holding all shop table rows, reloaded from the database each time it gains
 * an active observer.
 */
package app.masterdevice;

import androidx.lifecycle.LiveData;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.AbstractDao;

public final class ShopTableLiveData extends LiveData {
    public static final ShopTableLiveData INSTANCE = new ShopTableLiveData();

    @Override
    public Object getValue() {
        Object value = super.getValue();
        // Throws instead of returning null, and postValue delivers later on the main thread, so
        // this must not be read before the first list arrives.
        Intrinsics.checkNotNull(value);
        return (List) value;
    }

    @Override
    public void onActive() {
        AbstractDao dao = BaseDao.getDaoSession().getShopTableDtoDao();
        dao.detachAll();
        List list = dao.loadAll();
        postValue(list);

    }
}
