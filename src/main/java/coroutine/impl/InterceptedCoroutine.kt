/*
 * Does the same as the restricted variant, but extends ContinuationImpl with a coroutine context,
 * so the block can use interceptors from that context. The label moves from 0 (block runs) to 1
 * (result returned or rethrown) to 2, and any further resume fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.impl

internal class InterceptedCoroutine<T>(
    completion: kotlin.coroutines.Continuation<T>?,
    context: kotlin.coroutines.CoroutineContext?,
    private val block: Function2<Any?, kotlin.coroutines.Continuation<T>, Any?>,
    private val receiver: Any?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(
    completion as kotlin.coroutines.Continuation<Any?>,
    context
) {

    // 0：尚未执行 block，1：block 已执行，2：已结束
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                // 如果结果是失败了，那么直接抛出异常
                result.getOrThrow();
                // Passing this as the continuation means a suspended block resumes here at label
                // 1.
                block(receiver, this);
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
    }
}
