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
     * base URL must end with "/" or Retrofit rejects it.
     */
    private val api = Retrofit.Builder()
        .baseUrl("https://service.example/app/api/")
        .addConverterFactory(
            JsonHolder.json.asConverterFactory(
                "application/json".toMediaType()
            )
        )
        .client(
            OkHttpClient.Builder()
                .addInterceptor(RetryInterceptor())
                .addInterceptor(AuthInterceptor(CPApplication.application))
                .addInterceptor(UnauthorizedInterceptor(CPApplication.application))
                .build()
        )
        .build()
        .create(NetworkApi::class.java)

    companion object {

        // Built on first use of the companion, so CPApplication.application must already be set by
        // then.
        val instance = ApiClient()
    }

    override suspend fun getConfig(): ApiResponse<BaseConfig> = api.getConfig()

    override suspend fun wechatLogin(
        wechatLoginRequest: String
    ): ApiResponse<WechatLoginData> = api.wechatLogin(wechatLoginRequest)

    override suspend fun getUserInfo(): ApiResponse<User> = api.getUserInfo()

    override suspend fun wechatPayOrder(
        request: String
    ): ApiResponse<WechatPayDataWrapper> = api.wechatPayOrder(request)

    override suspend fun alipayPayOrder(
        request: String
    ): ApiResponse<AlipayPayData> = api.alipayPayOrder(request)

    override suspend fun exchange(code: String): ApiResponse<Exchange> = api.exchange(code)

    override suspend fun getVipPackageList(): ApiResponse<List<VipPackage>> = api.getVipPackageList()

    override suspend fun destroyAccount(): ApiResponse<Unit> = api.destroyAccount()
}
