package com.garmerex.creation.carsicknessprevention

import notification.NotificationHelper
import app.usage.PrivacyPolicyCheck
import app.usage.AppContextHolder
import privacy.PrivacyFlow
import app.usage.PreferenceDefaultsMigration
import app.usage.BackgroundScope
import app.store.SharedStore
import app.vip.VipTrialProvider
import app.taskcenter.MarkOldUserCoroutine
import app.taskcenter.OldUserCheck
import app.taskcenter.TaskCenterConfig

import android.app.Application
import android.app.NotificationManager
import android.os.Build

import com.umeng.commonsdk.UMConfigure

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class CPApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup so that code run later in this method can already read
        // CPApplication.instance.
        instance = this

        // App 启动时触发默认值补齐
        runBlocking { PreferenceDefaultsMigration(this@CPApplication).run() }

        // 初始化VIP管理（全局单例）
        if (VipTrialProvider.sharedStore == null) {
            // The outer null check skips the lock once a store exists. The inner check stops a
            // second SharedStore from being built when two threads pass the outer check together.
            synchronized(VipTrialProvider) {
                if (VipTrialProvider.sharedStore == null) {
                    val provider = VipTrialProvider.defaultProvider.getRepository(this)
                    VipTrialProvider.sharedStore = SharedStore(provider)
                }
            }
        }

        AppContextHolder.context = this

        // 用户未看过广告时，只启动一次广告状态清理（fire-and-forget）
        if (!TaskCenterConfig.hasWatchedAd(this) && OldUserCheck.started.compareAndSet(false, true)) {
            // compareAndSet lets only the first caller flip started, so the cleanup is launched at
            // most once while the flag stays true.
            val context = applicationContext
            OldUserCheck.scope.launch { MarkOldUserCoroutine(context)() }
        }

        //友盟SDK初始化
        UMConfigure.setLogEnabled(false)
        //预初始化函数
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "cube")
        // This blocks the main thread until PrivacyPolicyCheck returns. preInit always runs, but
        // full init runs only on true.
        if (runBlocking(PrivacyFlow.context) { PrivacyPolicyCheck(this@CPApplication).hasAgreed() }) {
            UMConfigure.init(
                this,
                "YOUR_UMENG_APP_KEY",
                "cube",
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
        }

        // Not awaited, so channel registration below runs without waiting for it. With consent
        // stored, the ad SDK starts there (on the main thread once this method has returned).
        BackgroundScope.scope.launch { PrivacyPolicyCheck(this@CPApplication).run() }

        // 注册服务通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26. Creating a channel that already exists does not
            // duplicate it.
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val name = getString(R.string.channel_name_service)
            val channel = NotificationHelper.createChannel(name)
            NotificationHelper.configure(channel)
            manager.createNotificationChannel(channel)
        }
    }

    companion object {
        /**
         * Exposed as a plain static field for Java callers, with no getter.
         */
        @JvmField
        var instance: CPApplication? = null
    }
}
