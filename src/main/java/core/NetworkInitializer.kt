/*
 * Only the access to ApiClient.messageApi matters: the value is dropped, and the context is not
 * used.
 */
package core

import android.content.Context
import app.json.ApiClient

/**
 * The network base service: the API client is built once the user has agreed to the terms, so the
 * first screen's request does not wait for it.
 */
object NetworkInitializer {
    fun init(context: Context) {
        ApiClient.messageApi
    }
}
