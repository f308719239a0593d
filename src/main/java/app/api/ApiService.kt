/*
 * Declares the app's HTTP calls for Retrofit, which builds the implementation from these
 * annotations. The master-device calls fetch its shop, tables, stock, products and orders, and
 * change tables, orders and job users. The others reach the cloud for update checks, file upload
 * authorization, exception logs, connection checks, and stock and device sync. Most calls are
 * suspend functions; bindDevice, updateStock, syncDevices and qrRefund return RxJava Observables
 * instead, which send nothing until subscribed. Every result is a Bean envelope, so callers read
 * its code before its data.
 */
package app.api

import com.dramelio.recoposorder.mvvm.model.bean.MqttUploadFileParams
import com.dramelio.recoposorder.mvvm.model.bean.OpenTableParam
import com.dramelio.recoposorder.mvvm.model.bean.OpenTempTableParam
import com.dramelio.recoposorder.mvvm.model.bean.Order
import com.dramelio.recoposorder.mvvm.model.bean.OrderDevice
import com.dramelio.recoposorder.mvvm.model.bean.ProductToStartServiceReq
import com.dramelio.recoposorder.mvvm.model.bean.QRRefundRequestParams
import com.dramelio.recoposorder.mvvm.model.bean.QuickReason
import com.dramelio.recoposorder.mvvm.model.bean.Shop
import com.dramelio.recoposorder.mvvm.model.bean.StockUpdateParams
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.Authorization4UpFileReqBean
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.FormulaInfo
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.JobUserInfo
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.OverflowProduct
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ProductInfo
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.RecoPosOrderVersionInfo
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ScanOrderConfirmOptionBean
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ShopTableInfo
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ShopTableResult
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.SplitShopTableResult
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.WaitRawInventoryInfo
import com.dramelio.recoposorder.mvvm.model.dao.dto.DepartmentDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ExceptionLog
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanDeviceDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDeptStockDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ScanOrderDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.SelloutDetailDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableBookingRecordDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.SoftwarePosFunsDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao
import com.dramelio.recoposorder.mvvm.model.lan.ptop.RefundProductBean
import com.dramelio.recoposorder.mvvm.model.lan.ptop.RefundResponseBean
import com.dramelio.recoposorder.mvvm.model.lan.ptop.TransferProductBean
import com.dramelio.recoposorder.mvvm.model.lan.ptop.TransferProductResultBean
import com.melvitix.tool.bean.Bean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Master-device calls carry the header "domain:master" and the master address as query "ip";
 * network.AppServiceInterceptor sends them to that address. The other calls go to the cloud base URL.
 */
interface ApiService {

    // ---- master device (success: code == 0)

    @Headers("domain:master")
    @GET("pos/checkOnline")
    suspend fun checkOnline(@Query("ip") ip: String): Bean<String>?

    @Headers("domain:master")
    @POST("pos/bindDevice")
    fun bindDevice(@Query("ip") ip: String, @Body device: OrderDevice): Observable<Bean<Any>>

    /**
     * The login payload is a ready-made string, not an object. The caller builds and encodes it,
     * and how it is written into the body depends on the converter of the Retrofit instance.
     */
    @Headers("domain:master")
    @POST("pos/login")
    suspend fun loginRequest(@Query("ip") ip: String, @Body loginString: String): Bean<UserDao>?

    @Headers("domain:master")
    @POST("pos/accessLogin")
    suspend fun accessLogin(@Query("ip") ip: String, @Body data: String): Bean<UserDao>?

    @Headers("domain:master")
    @GET("pos/getShop")
    suspend fun getShop(@Query("ip") ip: String): Bean<Shop>?

    @Headers("domain:master")
    @GET("pos/getShopTables")
    suspend fun getShopTables(@Query("ip") ip: String): Bean<ShopTableInfo>?

    @Headers("domain:master")
    @GET("pos/getDepartmentList")
    suspend fun getDepartmentList(@Query("ip") ip: String): Bean<List<DepartmentDto>>?

    @Headers("domain:master")
    @GET("pos/getMaterialList")
    suspend fun getMaterialList(@Query("ip") ip: String): Bean<List<MaterialDto>>?

    @Headers("domain:master")
    @GET("pos/getMaterialDeptStockList")
    suspend fun getMaterialDeptStockList(@Query("ip") ip: String): Bean<List<MaterialDeptStockDto>>?

    @Headers("domain:master")
    @GET("pos/getSelloutDetails")
    suspend fun getSelloutDetails(@Query("ip") ip: String): Bean<List<SelloutDetailDto>>?

    @Headers("domain:master")
    @GET("pos/getFormulaInfo")
    suspend fun getFormulaInfo(@Query("ip") ip: String): Bean<FormulaInfo>?

    @Headers("domain:master")
    @GET("pos/getProducts")
    suspend fun getProducts(@Query("ip") ip: String): Bean<ProductInfo>?

    @Headers("domain:master")
    @GET("pos/getShopTableOrderInfo")
    suspend fun getShopTableOrderInfo(@Query("ip") ip: String): Bean<List<OrderDto>>?

    @Headers("domain:master")
    @GET("pos/getScanOrderInfo")
    suspend fun getScanOrderInfo(@Query("ip") ip: String): Bean<List<ScanOrderDto>>?

    @Headers("domain:master")
    @GET("pos/getWaitRawInventoryInfo")
    suspend fun getWaitRawInventoryInfo(@Query("ip") ip: String): Bean<WaitRawInventoryInfo>?

    @Headers("domain:master")
    @GET("pos/getQuickReasonInfo")
    suspend fun getQuickReasonInfo(@Query("ip") ip: String): Bean<List<QuickReason.Scene>>?

    @Headers("domain:master")
    @GET("pos/getSoftwarePosFuns")
    suspend fun getSoftwarePosFuns(@Query("ip") ip: String): Bean<SoftwarePosFunsDto>?

    @Headers("domain:master")
    @GET("pos/getTodayBookRecordList")
    suspend fun getTodayBookRecordList(@Query("ip") ip: String): Bean<List<ShopTableBookingRecordDto>>?

    @Headers("domain:master")
    @POST("pos/openTable")
    suspend fun openTable(@Query("ip") ip: String, @Body param: OpenTableParam): Bean<ShopTableResult>?

    @Headers("domain:master")
    @POST("pos/splitTable")
    suspend fun splitTable(@Query("ip") ip: String, @Body param: OpenTableParam): Bean<SplitShopTableResult>?

    @Headers("domain:master")
    @POST("pos/openTempTable")
    suspend fun openTempTable(@Query("ip") ip: String, @Body param: OpenTempTableParam): Bean<ShopTableDto>

    /**
     * lockShopTable, unlockTable and clearTable are POSTs without a body: the table is named only
     * by the tableUuid query parameter, and each answers with a ShopTableResult.
     */
    @Headers("domain:master")
    @POST("pos/lockShopTable")
    suspend fun lockShopTable(@Query("ip") ip: String, @Query("tableUuid") tableUuid: String): Bean<ShopTableResult>?

    @Headers("domain:master")
    @POST("pos/unlockTable")
    suspend fun unlockTable(@Query("ip") ip: String, @Query("tableUuid") tableUuid: String): Bean<ShopTableResult>?

    @Headers("domain:master")
    @POST("pos/clearTable")
    suspend fun clearTable(@Query("ip") ip: String, @Query("tableUuid") tableUuid: String): Bean<ShopTableResult>?

    @Headers("domain:master")
    @POST("pos/mergeTable")
    suspend fun mergeTableRequest(
        @Query("ip") ip: String,
        @Query("targetTableId") targetTableId: String,
        @Body mergedTabIdList: String
    ): Bean<Any>?

    @Headers("domain:master")
    @POST("pos/transferTable")
    suspend fun transferTable(
        @Query("ip") ip: String,
        @Query("shopTableId") shopTableId: String,
        @Query("targetShopTableId") targetShopTableId: String,
        @Query("sourceTmpNO") sourceTmpNO: String
    ): Bean<Any>?

    @Headers("domain:master")
    @POST("pos/turnProduct")
    suspend fun turnProductRequest(@Query("ip") ip: String, @Body bean: TransferProductBean): Bean<TransferProductResultBean>

    /**
     * The whole Order object is the request body. Unlike most order calls here, the answer carries
     * typed data: a mutable list of OverflowProduct, which the caller reads from the Bean once its
     * code reports success.
     */
    @Headers("domain:master")
    @POST("pos/placeOrder")
    suspend fun placeOrder(@Query("ip") ip: String, @Body order: Order): Bean<MutableList<OverflowProduct>>?

    @Headers("domain:master")
    @POST("pos/refundProduct")
    suspend fun refundProduct(@Query("ip") ip: String, @Body bean: RefundProductBean): Bean<String>?

    @Headers("domain:master")
    @POST("pos/printPreSettlementOrderBill")
    suspend fun printPreSettlementOrderBill(@Query("ip") ip: String, @Query("orderId") orderId: String): Bean<Any>

    /**
     * The request body is itself wrapped in a Bean, the same envelope the answers use, so the
     * ProductToStartServiceReq is sent inside it rather than on its own. The answer is Bean<Any>,
     * so any data it carries is left untyped.
     */
    @Headers("domain:master")
    @POST("pos/saveAndPrintProduct")
    suspend fun saveAndPrintProduct(@Query("ip") ip: String, @Body bean: Bean<ProductToStartServiceReq>): Bean<Any>

    /**
     * The reminder is passed as JSON text that the caller has already built; no object is
     * converted for this call.
     */
    @Headers("domain:master")
    @POST("pos/printFoodDeliverReminder")
    suspend fun printFoodDeliverReminder(@Query("ip") ip: String, @Body json: String): Bean<Any>?

    @Headers("domain:master")
    @POST("pos/confirmScanOrder")
    suspend fun confirmScanOrder(
        @Query("ip") ip: String,
        @Query("tableUuid") tableUuid: String,
        @Query("processOrderIds") processOrderIds: String?,
        @Query("isAccept") isAccept: Boolean
    ): Bean<ScanOrderConfirmOptionBean>?

    @Headers("domain:master")
    @POST("pos/refusedScanOrder")
    suspend fun refusedScanOrder(
        @Query("ip") ip: String,
        @Query("tableUuid") tableUuid: String,
        @Body orderIds: String
    ): Bean<Any>?

    @Headers("domain:master")
    @GET("pos/getJobUserList")
    suspend fun getJobUserList(@Query("ip") ip: String, @Query("tableUuid") tableUuid: String): Bean<MutableList<JobUserInfo>>?

    @Headers("domain:master")
    @POST("pos/setJobUser")
    suspend fun setJobUser(
        @Query("ip") ip: String,
        @Query("tableUuid") tableUuid: String,
        @Query("jobUserId") jobUserId: String
    ): Bean<Any>?

    // ---- cloud (success: code == 200)

    @GET("checkUpdate")
    suspend fun checkUpdate(@Query("version") version: String): Bean<RecoPosOrderVersionInfo>?

    @POST("uploadAuthorization")
    suspend fun uploadAuthorization(@Body bean: Bean<Authorization4UpFileReqBean>): Bean<MqttUploadFileParams>?

    @POST("notifyFileUploaded")
    suspend fun notifyFileUploaded(@Query("fileName") fileName: String): Bean<Any>?

    @POST("uploadExceptionLogs")
    suspend fun uploadExceptionLogs(@Query("type") type: Int, @Body logs: List<@JvmSuppressWildcards ExceptionLog>): Bean<Any>?

    @GET("checkConnection")
    suspend fun checkConnection(): Bean<Any>?

    @GET("checkConnection")
    suspend fun checkConnectionEsMx(): Bean<Any>?

    @POST("updateStock")
    fun updateStock(@Body bean: Bean<StockUpdateParams>): Observable<Bean<Any>>

    /**
     * This is the only call here that takes a header as a parameter, so the token is supplied on
     * each call. Like updateStock, the body is a Bean envelope around the data, and the returned
     * Observable makes no request until it is subscribed.
     */
    @POST("syncDevices")
    fun syncDevices(@Header("token") token: String, @Body devices: Bean<List<LanDeviceDto>>): Observable<Bean<Any>>

    /**
     * This is a separate Retrofit interface. It has to be created with its own create call, and
     * its method is not part of an ApiService instance.
     */
    interface RefundApi {
        // It has no domain:master header, so the path is resolved against the base URL of
        // whichever Retrofit instance creates RefundApi.
        @POST("qrRefund")
        fun qrRefund(@Body param: QRRefundRequestParams): Observable<Bean<RefundResponseBean>>
    }
}
