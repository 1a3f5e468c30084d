/*
 * Same two-step state machine as DispatchedCoroutine, but built on RestrictedContinuationImpl for
 * an empty context, so it holds no context of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class UnconfinedCoroutine<R, T>(
    completion: Continuation<T>,
    private val block: suspend R.() -> T,
    private val receiver: R
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // 0: start the block, 1: the block resumed with its result, later: already completed
        return when (label) {
            0 -> {
                label = 1
                // A failed first resume rethrows here and the block never runs.
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                // Returns the block's value, or rethrows its failure, to complete the coroutine.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
