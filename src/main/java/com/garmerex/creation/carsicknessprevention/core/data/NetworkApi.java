/*
 * Declares the app's server endpoints as a Retrofit interface, with each method taking a
 * Continuation and returning Object, the shape Kotlin coroutines use for suspend functions.
 * Callers therefore invoke these from coroutines through the shared client constant below.
 * Endpoints cover remote config, WeChat login, user info, VIP package listing, WeChat and Alipay
 * order creation, code exchange and account deletion. Each result arrives wrapped in BaseResponse,
 * and every endpoint carries identical Retryable settings.
 */
package com.garmerex.creation.carsicknessprevention.core.data;

import androidx.annotation.Keep;

import app.config.AlipayPayDataWrapper;
import app.config.ApiClient;
import app.config.BaseResponse;
import app.config.RemoteConfig;
import app.config.SkuListData;
import app.config.User;
import app.config.WechatLoginData;
import app.config.WechatPayDataWrapper;

import app.session.Retryable;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Keep stops code shrinking from removing or renaming this interface, which Retrofit's runtime
 * proxy relies on.
 */
@Keep
public interface NetworkApi {
    /**
     * Shared client handle exposed as an interface constant; every caller reaches the server
     * through NetworkApi.api.
     */
    ApiClient api = ApiClient.instance;

    @GET("index/config")
    @Retryable(retryCount = 3, timeout = 10)
    Object getConfig(
            Continuation<? super BaseResponse<RemoteConfig>> continuation
    );

    /**
     * FormUrlEncoded makes each Field argument a form pair in the request body, so the login code
     * is sent as "code".
     */
    @POST("user/wechatLogin")
    @FormUrlEncoded
    @Retryable(retryCount = 3, timeout = 10)
    Object wechatLogin(
            @Field("code") String code,
            Continuation<? super BaseResponse<WechatLoginData>> continuation
    );

    /**
     * Plain POST with no Field parameters, so no form body is built for this call.
     */
    @POST("user/info")
    @Retryable(retryCount = 3, timeout = 10)
    Object getUserInfo(
            Continuation<? super BaseResponse<User>> continuation
    );

    @POST("order/skuList")
    @Retryable(retryCount = 3, timeout = 10)
    Object getVipPackageList(
            Continuation<? super BaseResponse<SkuListData>> continuation
    );

    /**
     * Sends only the chosen skuId; the WeChat and Alipay endpoints share this shape and differ
     * only in path and response wrapper.
     */
    @POST("order/createByWechatpay")
    @FormUrlEncoded
    @Retryable(retryCount = 3, timeout = 10)
    Object wechatPayOrder(
            @Field("skuId") String skuId,
            Continuation<? super BaseResponse<WechatPayDataWrapper>> continuation
    );

    @POST("order/createByAlipay")
    @FormUrlEncoded
    @Retryable(retryCount = 3, timeout = 10)
    Object alipayPayOrder(
            @Field("skuId") String skuId,
            Continuation<? super BaseResponse<AlipayPayDataWrapper>> continuation
    );

    /**
     * The response payload is left as Object, so callers get no typed data back from an exchange.
     */
    @POST("order/exchange")
    @FormUrlEncoded
    @Retryable(retryCount = 3, timeout = 10)
    Object exchange(
            @Field("code") String code,
            Continuation<? super BaseResponse<Object>> continuation
    );

    @POST("user/destroy")
    @Retryable(retryCount = 3, timeout = 10)
    Object destroyAccount(
            Continuation<? super BaseResponse<Object>> continuation
    );
}
