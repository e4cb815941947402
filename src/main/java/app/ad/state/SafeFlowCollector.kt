package app.ad.state

import app.main.ConsentFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow

/**
 * 按类型分派的 Flow：包装转发、先执行前置动作再收集上游、组合多个 Flow
 */
class SafeFlowCollector(
    private val type: Int,
    private val upstream: Any?,
    private val block: Any?
) : Flow<Any?> {
    /**
     * This always builds type 1, which runs block first and then collects upstream.
     */
    constructor(
        block: suspend FlowCollector<Any?>.() -> Unit,
        upstream: Flow<Any?>
    ) : this(1, upstream, block)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (type) {
            // For type 0, block must be a String, and it is handed to ConsentFlowCollector as its
            // action.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (upstream as Flow<Any?>).collect(
                    ConsentFlowCollector(
                        upstream = collector,
                        action = block as String
                    )
                )
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val action = block as suspend FlowCollector<Any?>.() -> Unit
                // 前置动作在受检的收集器中执行，结束后释放
                flow<Any?> { action(this) }.collect(collector)
                // Upstream starts only after the action finishes, so its values always follow
                // whatever the action emitted.
                @Suppress("UNCHECKED_CAST")
                (upstream as Flow<Any?>).collect(collector)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val flows = upstream as Array<Flow<Any?>>
                // For any other type, upstream must be an array of flows, and block receives the
                // latest value from each once every flow has emitted.
                combineTransform<Any?, Any?>(*flows) {
                    @Suppress("UNCHECKED_CAST")
                    val action =
                        block as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
                    action(this, it)
                }.collect(collector)
            }
        }
    }
}
