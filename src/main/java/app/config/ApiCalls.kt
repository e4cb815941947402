package app.config

import app.main.AccountDeleter
import app.main.FetchConfig
import app.main.UserPreferencesConfigUpdate
import com.garmerex.creation.carsicknessprevention.UserPreferences

/**
 * The names MainActivityViewModel reaches the config and account calls by.
 */
suspend fun fetchConfig(): BaseResponse<Config2> = FetchConfig()()

fun UserPreferences.withRemoteConfig(config: Config2): UserPreferences = UserPreferencesConfigUpdate(config)(this)

suspend fun deleteAccount(): BaseResponse<Any> = AccountDeleter().delete()
