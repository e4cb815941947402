/*
 * Each when has no else branch, so adding a PayType case fails to compile until that case gets a
 * title and an icon.
 */
package app.payment

import app.config.PayType
import com.garmerex.creation.carsicknessprevention.R

// 支付方式在付款弹窗中的名称与图标
val PayType.title: String
    get() = when (this) {
        PayType.Wechat -> "微信支付"
        PayType.Alipay -> "支付宝"
    }

val PayType.iconRes: Int
    get() = when (this) {
        PayType.Wechat -> R.drawable.ic_wechat_pay
        PayType.Alipay -> R.drawable.ic_alipay
    }
