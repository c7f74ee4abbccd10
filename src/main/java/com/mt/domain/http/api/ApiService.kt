/*
 * Declares the main backend's endpoints as Retrofit suspend functions, each returning an
 * ApiResponse that wraps a bean, a list or a plain value. Instances come from
 * RetrofitHelper.apiService. Every method sends the header interceptor_tag:dynamic_url. Every path
 * begins with a slash, so Retrofit resolves it against the scheme and host of the base URL and
 * drops any path the base URL has. POST methods take a ready-built RequestBody, so the caller
 * chooses its encoding, and GET arguments are sent as query parameters.
 */
package com.mt.domain.http.api

import com.mt.domain.bean.CommissionBean
import com.mt.domain.bean.ConfigBean
import com.mt.domain.bean.CouponsBean
import com.mt.domain.bean.InfoBean
import com.mt.domain.bean.InviteBean
import com.mt.domain.bean.MtConfigBean
import com.mt.domain.bean.NoticeBean
import com.mt.domain.bean.OrderBean
import com.mt.domain.bean.PaymentBean
import com.mt.domain.bean.PlanBean
import com.mt.domain.bean.SignBean
import com.mt.domain.bean.SubBean
import com.mt.domain.bean.TicketBean
import com.mt.domain.bean.TicketMsgBean
import com.mt.domain.bean.TrafficLogBean
import com.mt.domain.bean.UserConfigBean
import com.mt.domain.bean.VersionBean
import com.mt.domain.http.utils.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    @GET("/api/v1/user/info")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun info(): ApiResponse<InfoBean>

    @GET("/api/v1/user/comm/config")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun userConfig(): ApiResponse<UserConfigBean>

    @GET("/api/v1/guest/comm/config")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun config(): ApiResponse<ConfigBean>

    @GET("/api/v1/moetor/config")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun mtConfig(): ApiResponse<MtConfigBean>

    @GET("/api/v1/user/getSubscribe")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun getSubscribe(): ApiResponse<SubBean>

    /**
     * The argument becomes a query parameter, so orderDetails("123") requests
     * /api/v1/user/order/detail?trade_no=123.
     */
    @GET("/api/v1/user/order/detail")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun orderDetails(@Query("trade_no") tradeNo: String): ApiResponse<OrderBean>

    @GET("/api/v1/user/order/fetch")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun orderList(): ApiResponse<List<OrderBean>>

    @GET("/api/v1/user/order/check")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun orderCheck(@Query("trade_no") tradeNo: String): ApiResponse<Int>

    /**
     * The type argument is Any, so Gson turns the data into generic types such as LinkedTreeMap,
     * ArrayList, Double, String or Boolean, which callers must cast.
     */
    @POST("/api/v1/user/order/checkout")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun orderCheckout(@Body body: RequestBody): ApiResponse<Any>

    @POST("/api/v1/user/order/save")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun orderSave(@Body body: RequestBody): ApiResponse<String>

    @POST("/api/v1/user/order/cancel")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun orderCancel(@Body body: RequestBody): ApiResponse<Boolean>

    @GET("/api/v1/user/order/getPaymentMethod")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun paymentList(): ApiResponse<List<PaymentBean>>

    /**
     * Uses the same path as ticketList; only the id query parameter tells the two requests apart.
     */
    @GET("/api/v1/user/ticket/fetch")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun ticketMsg(@Query("id") id: Int): ApiResponse<TicketMsgBean>

    @GET("/api/v1/user/notice/fetch")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun notice(): ApiResponse<List<NoticeBean>>

    @GET("/api/v1/user/stat/getTrafficLog")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun trafficLog(): ApiResponse<List<TrafficLogBean>>

    @GET("/api/v1/user/plan/fetch")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun planList(): ApiResponse<List<PlanBean>>

    /**
     * Shares its path with planList, adding an id query parameter to fetch one plan instead of a
     * list.
     */
    @GET("/api/v1/user/plan/fetch")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun plan(@Query("id") id: Int): ApiResponse<PlanBean>

    @GET("/api/v1/user/ticket/fetch")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun ticketList(): ApiResponse<List<TicketBean>>

    @POST("/api/v1/user/ticket/reply")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun ticketReply(@Body body: RequestBody): ApiResponse<Boolean>

    @POST("/api/v1/user/ticket/save")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun ticketNew(@Body body: RequestBody): ApiResponse<Boolean>

    @POST("/api/v1/user/ticket/close")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun ticketClose(@Body body: RequestBody): ApiResponse<Boolean>

    @POST("/api/v1/user/ticket/withdraw")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun withdraw(@Body body: RequestBody): ApiResponse<Boolean>

    /**
     * page_size is the only parameter sent, so the request asks for no particular page.
     */
    @GET("/api/v1/user/invite/details")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun inviteDetails(@Query("page_size") size: Int): ApiResponse<List<CommissionBean>>

    @GET("/api/v1/user/invite/fetch")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun inviteFetch(): ApiResponse<InviteBean>

    /**
     * Sent as a GET with no body, even though the path ends in save.
     */
    @GET("/api/v1/user/invite/save")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun inviteNew(): ApiResponse<Boolean>

    @GET("/api/v1/user/getStat")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun stat(): ApiResponse<List<Int>>

    /**
     * signUp and signIn both decode into SignBean, so one handler can process the result of either
     * call.
     */
    @POST("/api/v1/passport/auth/register")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun signUp(@Body body: RequestBody): ApiResponse<SignBean>

    @POST("/api/v1/passport/auth/login")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun signIn(@Body body: RequestBody): ApiResponse<SignBean>

    @POST("/api/v1/passport/auth/forget")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun resetPwd(@Body body: RequestBody): ApiResponse<Boolean>

    @POST("/api/v1/user/update")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun userUpdate(@Body body: RequestBody): ApiResponse<Boolean>

    @POST("/api/v1/passport/comm/sendEmailVerify")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun sendEmailVerify(@Body body: RequestBody): ApiResponse<Boolean>

    @POST("/api/v1/user/transfer")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun transfer(@Body body: RequestBody): ApiResponse<Boolean>

    @POST("/api/v1/user/changePassword")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun changePwd(@Body body: RequestBody): ApiResponse<Boolean>

    /**
     * The token is sent in the query string, so it is part of the request URL.
     */
    @GET("/api/v1/client/app/getVersion")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun version(@Query("token") token: String): ApiResponse<VersionBean>

    @POST("/api/v1/user/coupon/check")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun verifyCoupons(@Body body: RequestBody): ApiResponse<CouponsBean>
}
