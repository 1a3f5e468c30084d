package app.mine

import com.renvelix.tm.base.ErrorView
import com.renvelix.tm.base.WeakViewPresenter

/**
 * The Me tab's presenter. The tab draws the stored profile (UserSession) and resources
 * (UserResourceStore) itself, so the presenter only holds the view.
 */
class ProfileContract : WeakViewPresenter<ErrorView>()
