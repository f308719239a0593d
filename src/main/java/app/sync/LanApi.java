/*
 * Declares Retrofit calls that POST order, table, sell-out and shop-setting data to pos endpoints.
 * Each call returns an RxJava Observable of a Bean that wraps a string map. Every call sends an ip
 * query parameter and a domain:lan header. Several calls take a plain String body, so the caller
 * has to serialize that payload itself.
 */
package app.sync;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.dramelio.recoposorder.mvvm.model.bean.ShopSetting;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.DeleteMergeTableBean;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.DeleteOrderBean;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.DeleteTableBean;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.SellOutBean;
import com.melvitix.tool.bean.Bean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

public interface LanApi {

    /**
     * The body is a String, so the caller builds the order payload. How it is encoded on the wire
     * depends on the converter the Retrofit instance was built with.
     */
    @Headers("domain:lan")
    @POST("pos/syncOrderData")
    Observable<Bean<Map<String, String>>> syncOrderData(@Query(value = "ip") String ip, @Body String orderBean);

    @Headers("domain:lan")
    @POST("pos/deleteOrder")
    Observable<Bean<Map<String, String>>> deleteOrder(@Query(value = "ip") String ip, @Body DeleteOrderBean deleteOrderBean);

    @Headers("domain:lan")
    @POST("pos/deleteShopTable")
    Observable<Bean<Map<String, String>>> deleteShopTable(@Query(value = "ip") String ip, @Body DeleteTableBean deleteTableBean);

    @Headers("domain:lan")
    @POST("pos/deleteMergeShopTable")
    Observable<Bean<Map<String, String>>> deleteMergeShopTable(@Query(value = "ip") String ip, @Body DeleteMergeTableBean deleteMergeTableBean);

    /**
     * Like syncOrderData, this takes the merged-table payload as a ready-made String rather than a
     * typed bean.
     */
    @Headers("domain:lan")
    @POST("pos/shopTableMerge")
    Observable<Bean<Map<String, String>>> mergeShopTable(@Query(value = "ip") String ip, @Body String startedTableBean);

    @Headers("domain:lan")
    @POST("pos/uploadSellOut")
    Observable<Bean<Map<String, String>>> uploadSellOut(@Query(value = "ip") String ip, @Body SellOutBean sellOutBean);

    @Headers("domain:lan")
    @POST("pos/shopSetting")
    Observable<Bean<Map<String, String>>> uploadShopSetting(@Query(value = "ip") String ip, @Body ShopSetting shopSetting);

    /**
     * Sends a String body of tables to pos/shopTable. The reply has the same Bean-of-map shape as
     * every other call here.
     */
    @Headers("domain:lan")
    @POST("pos/shopTable")
    Observable<Bean<Map<String, String>>> fetchShopTable(@Query(value = "ip") String ip, @Body String shopTableBean);

    @Headers("domain:lan")
    @POST("pos/shopTableOrder")
    Observable<Bean<Map<String, String>>> fetchShopTableOrder(@Query(value = "ip") String ip, @Body String tableOrderBean);

}
