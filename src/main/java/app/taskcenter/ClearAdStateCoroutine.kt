package app.taskcenter

import android.content.Context
import app.ad.state.AdStateStoreHolder
import app.support.AppLogger

/**
 * 检查已保存的广告状态，存在时标记为老用户
 */
internal class ClearAdStateCoroutine(private val appContext: Context) {

    suspend operator fun invoke() {
        try {
            val store = AdStateStoreHolder.getOrCreateStore(appContext)
            val existingState = store.readFirst()
            // Empty saved state leaves the user unmarked.
            if (!existingState.isEmpty()) {
                TaskCenterConfig.markOldUser(appContext)
                AppLogger.instance.notifyStatus()
            }
        } catch (throwable: Throwable) {
            // Any Throwable, store creation included, is swallowed; warming flag reset to false.
            AppLogger.instance.notifySecondary()
            CacheWarmer.warming.set(false)
        }
    }
}
