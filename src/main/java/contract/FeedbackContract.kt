/*
 * Holds only the view side; FeedbackPresenter calls onSubmitSuccess after its request succeeds.
 */
package contract

import com.renvelix.tm.base.ErrorView

/** The feedback screen and its presenter. */
interface FeedbackContract {
    interface View : ErrorView {
        /** The feedback was stored; a failure comes through onError. */
        fun onSubmitSuccess()
    }
}
