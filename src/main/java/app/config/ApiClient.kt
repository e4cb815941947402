package app.config

import app.http.RetryInterceptor
import app.session.AuthInterceptor
import app.session.UnauthorizedInterceptor
import app.usage.JsonHolder
import com.garmerex.creation.carsicknessprevention.CPApplication
import com.garmerex.creation.carsicknessprevention.core.data.NetworkApi
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class ApiClient private constructor() : NetworkApi {

    /**
     * OkHttp runs application interceptors in the order added, so RetryInterceptor wraps
     * AuthInterceptor and UnauthorizedInterceptor and each retry passes through both again. The
     * base URL must end with "/" or Retrofit rejects it. The system property api.base.url, when
     * set, points the client at another server (the backend replacement in stubs/server).
     */
    private val api = Retrofit.Builder()
        .baseUrl(System.getProperty("api.base.url") ?: "https://service.example/app/api/")
        .addConverterFactory(
            JsonHolder.JSON.asConverterFactory(
                "application/json".toMediaType()
            )
        )
        .client(
            OkHttpClient.Builder()
                .addInterceptor(RetryInterceptor())
                .addInterceptor(AuthInterceptor(CPApplication.instance!!))
                .addInterceptor(UnauthorizedInterceptor(CPApplication.instance!!))
                .build()
        )
        .build()
        .create(NetworkApi::class.java)

    companion object {

        // Built on first use of the companion, so CPApplication.instance must already be set by
        // then.
        @JvmField
        val instance = ApiClient()
    }

    override suspend fun getConfig(): BaseResponse<RemoteConfig> = api.getConfig()

    override suspend fun wechatLogin(
        wechatLoginRequest: String
    ): BaseResponse<WechatLoginData> = api.wechatLogin(wechatLoginRequest)

    override suspend fun getUserInfo(): BaseResponse<User> = api.getUserInfo()

    override suspend fun wechatPayOrder(
        request: String
    ): BaseResponse<WechatPayDataWrapper> = api.wechatPayOrder(request)

    override suspend fun alipayPayOrder(
        request: String
    ): BaseResponse<AlipayPayDataWrapper> = api.alipayPayOrder(request)

    override suspend fun exchange(code: String): BaseResponse<Any> = api.exchange(code)

    override suspend fun getVipPackageList(): BaseResponse<SkuListData> = api.getVipPackageList()

    override suspend fun destroyAccount(): BaseResponse<Any> = api.destroyAccount()
}
