/*
 * Process-wide flag; @Volatile makes a write on one thread visible to readers on other threads.
 */
package app.pangle

/**
 * Pangle SDK 初始化状态
 */
object PangleState {
    @Volatile
    var initialized = false
}
