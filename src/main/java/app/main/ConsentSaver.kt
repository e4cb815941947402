package app.main

import app.config.userPreferencesDataStore
import app.usage.PrivacyPolicyCheck
import com.garmerex.creation.carsicknessprevention.CPApplication
import com.garmerex.creation.carsicknessprevention.MainActivity
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.CoroutineScope

class ConsentSaver(private val activity: MainActivity, private val event: StateEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the consent flag is set; every other stored field stays as it was.
        activity.userPreferencesDataStore
            .updateData { it.toBuilder().setHasAgreedToPrivacyPolicy(true).build() }
        // 同意后才做的初始化：友盟正式初始化与广告 SDK（与 CPApplication 启动时同意过的路径相同）
        UMConfigure.init(activity, "YOUR_UMENG_APP_KEY", "cube", UMConfigure.DEVICE_TYPE_PHONE, "")
        PrivacyPolicyCheck(activity.application as CPApplication).run()
    }
}
