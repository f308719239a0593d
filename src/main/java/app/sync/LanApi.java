package app.sync;

import annotations.Body;
import annotations.Headers;
import annotations.POST;
import annotations.Query;

import com.dramelio.recoposorder.mvvm.model.bean.ShopSetting;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.DeleteMergeTableBean;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.DeleteOrderBean;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.DeleteTableBean;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.SellOutBean;
import com.melvitix.tool.bean.Bean;

import java.util.Map;

import reactive.ObservableSource;

public interface LanApi {

    @Headers("domain:lan")
    @POST("pos/syncOrderData")
    ObservableSource<Bean<Map<String, String>>> syncOrderData(@Query(value = "ip") String ip, @Body String orderBean);

    @Headers("domain:lan")
    @POST("pos/deleteOrder")
    ObservableSource<Bean<Map<String, String>>> deleteOrder(@Query(value = "ip") String ip, @Body DeleteOrderBean deleteOrderBean);

    @Headers("domain:lan")
    @POST("pos/deleteShopTable")
    ObservableSource<Bean<Map<String, String>>> deleteShopTable(@Query(value = "ip") String ip, @Body DeleteTableBean deleteTableBean);

    @Headers("domain:lan")
    @POST("pos/deleteMergeShopTable")
    ObservableSource<Bean<Map<String, String>>> deleteMergeShopTable(@Query(value = "ip") String ip, @Body DeleteMergeTableBean deleteMergeTableBean);

    @Headers("domain:lan")
    @POST("pos/shopTableMerge")
    ObservableSource<Bean<Map<String, String>>> mergeShopTable(@Query(value = "ip") String ip, @Body String startedTableBean);

    @Headers("domain:lan")
    @POST("pos/uploadSellOut")
    ObservableSource<Bean<Map<String, String>>> uploadSellOut(@Query(value = "ip") String ip, @Body SellOutBean sellOutBean);

    @Headers("domain:lan")
    @POST("pos/shopSetting")
    ObservableSource<Bean<Map<String, String>>> uploadShopSetting(@Query(value = "ip") String ip, @Body ShopSetting shopSetting);

    @Headers("domain:lan")
    @POST("pos/shopTable")
    ObservableSource<Bean<Map<String, String>>> fetchShopTable(@Query(value = "ip") String ip, @Body String shopTableBean);

    @Headers("domain:lan")
    @POST("pos/shopTableOrder")
    ObservableSource<Bean<Map<String, String>>> fetchShopTableOrder(@Query(value = "ip") String ip, @Body String tableOrderBean);

}
