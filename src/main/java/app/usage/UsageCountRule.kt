/*
 * Tracks spending of one usage type in the current period, kept as a single Usage record in user
 * preferences. Each check resets the record when its type or period index differs, then adds the
 * cost, saves the total and reports whether the total exceeds the limit.
 */
package app.usage

import app.config.userPreferencesDataStore
import proto.UsageType
import com.garmerex.creation.carsicknessprevention.Usage
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import java.util.Date

/**
 * 限制特定类型的使用次数
 *
 * @property type 要限制的使用类型
 * @property limit 允许的最大使用次数
 * @property periodType 限制周期类型（0:每日，1:每月，2:永久，其他:每周）
 */
class UsageCountRule(
    val limit: Int,
    val type: UsageType,
    val periodType: Int // 0:每日, 1:每月, 2:永久, 其他:每周
) : LimitRule {
    override fun isLimitExceeded(cost: Int): Boolean {
        if (cost < 0) {
            throw IllegalArgumentException("cost must be greater than or equal to 0")
        }

        var usage = runBlocking { read() }
        // For a daily rule, a record saved on day 44 and read on day 45 is replaced by a zero-cost
        // record for day 45.
        val needsToBeResetByPeriod: Boolean = usage.type != type || usage.index != currentPeriodIndex()

        if (needsToBeResetByPeriod) {
            // 类型或周期变化时重置使用记录
            runBlocking {
                usage = Usage.newBuilder().setType(type).setIndex(currentPeriodIndex()).setCost(0).build()
                save(usage)
            }
        }

        val oldUsage = usage.cost
        val currentCalculatedUsage = oldUsage + cost

        // A cost of 0 only queries. With limit 3, stored 3 and cost 1, the total 4 is saved and
        // reported as exceeded.
        if (cost != 0) {
            runBlocking {
                save(cost = currentCalculatedUsage)
            }
        }

        val exceededLimitByCount =
            currentCalculatedUsage > limit

        // Exceeding resets nothing: a used-up permanent (total) quota stays used up, and the other
        // periods start again only when their period index changes.
        return exceededLimitByCount
    }

    /**
     * Indexes repeat each year, so a daily record from day 45 still matches on day 45 of the next
     * year.
     */
    fun currentPeriodIndex(): Int {
        val cal = Calendar.getInstance()
        cal.time = Date()
        return when (periodType) {
            0 -> cal.get(Calendar.DAY_OF_YEAR)
            1 -> cal.get(Calendar.MONTH) + 1
            2 -> 1
            else -> cal.get(Calendar.WEEK_OF_YEAR)
        }
    }

    fun release() {}

    private suspend fun read(): Usage = readUsageSuspend()

    private suspend fun save(usage: Usage) {
        AppContextHolder.context.userPreferencesDataStore.updateData { it.toBuilder().setUsage(usage).build() }
    }

    private suspend fun save(cost: Int) {
        setCostSuspend(cost)
    }
}
