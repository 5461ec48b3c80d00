/*
 * Wraps a block and its receiver as a restricted continuation with a three-step label. The first
 * resume runs the block. The second resume returns the block's final result or rethrows its
 * failure. Any later resume raises an error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.impl

internal class CreatedCoroutine<T>(
    completion: kotlin.coroutines.Continuation<T>?,
    private val block: Function2<Any?, kotlin.coroutines.Continuation<T>, Any?>,
    private val receiver: Any?,
) : kotlin.coroutines.jvm.internal.RestrictedContinuationImpl(completion as kotlin.coroutines.Continuation<Any?>) {

    // 0：尚未执行 block，1：block 已执行，2：已结束
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                // 如果结果是失败了，那么直接抛出异常
                result.getOrThrow();
                // The block gets this object as its continuation, so resuming it after a
                // suspension lands in label 1.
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
