/*
 * Runs as a Kotlin Function1 that receives a Boolean. When the value is true, it reads every local
 * LanDeviceDto and sends them, with the shop token, to the syncDevices endpoint through
 * NetworkLoader. It passes the same list to LanDeviceSyncCallback so the response can be matched
 * to the rows that were sent. It returns Unit in every case.
 */
package app.masterdevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.adapter.NetworkLoader;
import app.state.AppState;
import app.api.ApiService;
import com.melvitix.tool.BaseAppliction;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanDeviceDto;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;

import java.util.List;

public final class LanDeviceSync extends Lambda implements Function1 {
   public static final LanDeviceSync INSTANCE = new LanDeviceSync();

   public LanDeviceSync() {
      super(1);
   }

   @Override
   public final Object invoke(Object result) {
      // Unboxing means a null argument throws here; false skips the sync.
      if((Boolean)result ) {
         // 读取本地所有局域网设备
         List<LanDeviceDto> lanDeviceDtoList = BaseDao.getDaoSession().getLanDeviceDtoDao().loadAll();
         // Throws if the DAO returns a null list instead of an empty one.
         Intrinsics.checkNotNullExpressionValue(lanDeviceDtoList, "getDaoSession().lanDeviceDtoDao.loadAll()");

         // 同步
         NetworkLoader.load(
                 // 同步接口
                 BaseAppliction.getRetrofit().create(ApiService.class).syncDevices(
                         // 登录令牌
                         AppState.getShop().getToken(),
                         // 请求数据集
                         BeanUtil.toBean(lanDeviceDtoList)
                 ),
                 new LanDeviceSyncCallback(lanDeviceDtoList)
         );
      }
      // Unit is returned whether or not a sync was started.
      return Unit.INSTANCE;
   }
}
