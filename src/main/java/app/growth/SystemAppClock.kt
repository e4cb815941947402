/*
 * Wraps System.currentTimeMillis so the task code reads the wall clock in one place.
 */
package app.growth

/**
 * 任务中心使用的时钟
 */
object SystemAppClock {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
