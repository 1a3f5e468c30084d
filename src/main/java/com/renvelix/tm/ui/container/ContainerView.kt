/*
 * An implementer writes only setMuted. reset() calls it with false, and reset(true) calls it with
 * true.
 */
package com.renvelix.tm.ui.container

/**
 * What the main screen asks of its presenter when it opens and when a match is cancelled: the
 * message setting is put back to unmuted unless told otherwise.
 */
interface ContainerView {
    fun setMuted(v: Boolean)

    fun reset(muted: Boolean = false) = setMuted(muted)
}
