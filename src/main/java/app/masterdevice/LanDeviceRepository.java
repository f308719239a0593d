/*
 * Reads the local table of LAN devices through a shared DAO, either to find the default device
 * (DevicesIsDefault equal to 1) or to find a device by intranet IP. Loading the class creates the
 * singleton and builds an ApiService from the app's Retrofit instance. It also writes the default
 * device's IP to shared preferences under masterIp, once per process when the class is first used.
 */
package app.masterdevice;

import android.net.Uri;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanDeviceDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanDeviceDtoDao;
import com.dramelio.recoposorder.mvvm.model.lan.data.Device;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.AppContextHolder;
import com.melvitix.tool.util.SharedPrefsUtil;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.api.ApiService;
import util.CollectionUtil;

/**
 * 处理局域网设备列表/记录
 */
public final class LanDeviceRepository {

    public static final LanDeviceRepository INSTANCE;
    /**
     * This DAO is shared: LanDeviceSyncCallback replaces this table's rows through it.
     */
    public static final LanDeviceDtoDao lanDeviceDao = BaseDao.getDaoSession().getLanDeviceDtoDao();

    public static final ApiService service;

    static {
        INSTANCE = new LanDeviceRepository();

        service = BaseAppliction.getRetrofit().create(ApiService.class);

        // Runs after INSTANCE is set because it is called on INSTANCE; lanDeviceDao is already
        // assigned, since its initializer comes earlier in textual order.
        INSTANCE.saveMasterIp();

        Uri.parse(UriConstants.URI_PREFIX + "LanDevices/");
    }

    /**
     * 查询默认绑定的局域网设备
     */
    @Nullable
    public final Device findDefaultDevice() {
        // If several rows are flagged default, the first row the query returns is used; if none
        // are, null is returned.
        List<LanDeviceDto> list = lanDeviceDao.queryBuilder().where(LanDeviceDtoDao.Properties.DevicesIsDefault.eq(1)).list();
        Device device = null;
        if (CollectionUtil.isNotEmpty(list)) {
            device = new Device(
                    list.get(0).getIntranetIp(),
                    list.get(0).getDevicesName(),
                    list.get(0).getDevicesSn());
        }
        return device;
    }

    /**
     * Intranet IP of the default LAN device (the master), "" when there is none.
     */
    public final String getMasterIp() {
        Device device = findDefaultDevice();
        return device == null || device.getIp() == null ? "" : device.getIp();
    }

    public final String saveMasterIp() {
        // Same query as findDefaultDevice, but when there is no default row or its IP is null, an
        // empty string is both stored and returned.
        List<LanDeviceDto> list = lanDeviceDao.queryBuilder().where(LanDeviceDtoDao.Properties.DevicesIsDefault.eq(1)).list();
        String ip = "";
        if (CollectionUtil.isNotEmpty(list)) {
            ip = list.get(0).getIntranetIp();
            if (ip == null) {
                ip = "";
            }
        }
        SharedPrefsUtil.putString(AppContextHolder.context, "masterIp", ip);
        return ip;
    }

    @Nullable
    public final LanDeviceDto findDeviceByIp(@NonNull String ip) {
        // Matches the IP exactly; with duplicates only the first returned row comes back, and null
        // when nothing matches.
        List<LanDeviceDto> list = lanDeviceDao.queryBuilder().where(LanDeviceDtoDao.Properties.IntranetIp.eq(ip)).list();
        return CollectionUtil.isNotEmpty(list) ? list.get(0) : null;
    }
}
