/*
 * Copies the given UserPreferences and replaces only its config with one built from a
 * RemoteConfig. Each value comes from the trial VIP policy when the policy sets it, and from the
 * base config otherwise. The chosen values are then converted to the stored enum and message
 * types. Gift and activity are attached only when one of the sources provides them.
 */
package app.main

import app.config.RemoteConfig
import app.config.PayType
import app.config.TimeUnitConfig
import app.main.PayType as PayTypeValue
import app.main.TimeUnit as TimeUnitType
import com.garmerex.creation.carsicknessprevention.Activity
import com.garmerex.creation.carsicknessprevention.Config
import com.garmerex.creation.carsicknessprevention.Gift
import com.garmerex.creation.carsicknessprevention.UserPreferences

class UserPreferencesConfigUpdate(private val config: RemoteConfig) {

    operator fun invoke(preferences: UserPreferences): UserPreferences {
        val builder = preferences.toBuilder()
        // Each field set in the trial VIP policy takes precedence over the base config
        val policy = config.trialVipPolicy
        // For example, a policy time of null with a config time of 7 gives 7, and null in both
        // gives 0.
        val time = policy?.time ?: config.time ?: 0
        val unit = policy?.unit ?: config.unit
        // A pay type list missing from both sources becomes empty, so no pay types are added.
        val payType = policy?.payType ?: config.payType ?: listOf()
        val gift = policy?.gift ?: config.gift
        val activity = policy?.activity ?: config.activity
        // setConfig replaces the whole stored config, so a gift or activity from an earlier config
        // is dropped when neither source supplies one now.
        return builder.setConfig(
            Config.newBuilder()
                .setTime(time)
                .setUnit(
                    when (unit) {
                        TimeUnitConfig.DAY -> TimeUnitType.TIME_UNIT_DAY
                        TimeUnitConfig.WEEK -> TimeUnitType.TIME_UNIT_WEEK
                        TimeUnitConfig.MONTH -> TimeUnitType.TIME_UNIT_MONTH
                        // A unit missing from both sources is stored as TIME_UNIT_NONE, which
                        // ConfigEmitter treats as having no cached config.
                        null -> TimeUnitType.TIME_UNIT_NONE
                    }
                )
                .addAllPayType(payType.map {
                    when (it) {
                        PayType.Wechat -> PayTypeValue.PAY_TYPE_WECHAT
                        PayType.Alipay -> PayTypeValue.PAY_TYPE_ALIPAY
                    }
                })
                .run {
                    // run hands back the builder unchanged when there is no gift, so the chain
                    // continues without one.
                    if (gift != null) {
                        setGift(
                            Gift.newBuilder()
                                .setMessage(gift.message)
                                .setTime(gift.time)
                                .build()
                        )
                    } else this
                }
                .run {
                    if (activity != null) {
                        setActivity(
                            Activity.newBuilder()
                                .setTitle(activity.title)
                                .setUrl(activity.url)
                                .build()
                        )
                    } else this
                }
                .build()
        ).build()
    }

}
