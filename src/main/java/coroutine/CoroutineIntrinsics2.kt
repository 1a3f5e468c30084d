/*
 * Builds a Continuation<Unit> that runs a suspend receiver lambda when it is resumed, and adds a
 * helper that returns a continuation's intercepted form.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

internal fun <R, T> (suspend R.() -> T).createCoroutine(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    return if (this is BaseContinuationImpl)
        create(receiver, probeCompletion)
    else {
        // Not compiled as a continuation: wrap it so that it starts on the first resume
        val context = probeCompletion.context
        // UnconfinedCoroutine is built on RestrictedContinuationImpl and only fits an empty
        // context; any other context goes to DispatchedCoroutine, which keeps it.
        if (context === EmptyCoroutineContext)
            UnconfinedCoroutine(probeCompletion, this, receiver)
        else
            DispatchedCoroutine(probeCompletion, context, this, receiver)
    }
}

/**
 * Falls back to the continuation itself when it is not a ContinuationImpl.
 */
internal fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this
