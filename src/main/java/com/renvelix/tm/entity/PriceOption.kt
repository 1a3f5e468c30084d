/*
 * Nullable coin amount, title and charm_level, with no serialized-name overrides.
 */
package com.renvelix.tm.entity

data class PriceOption(val coin:Int?,val title:String?,val charm_level:Int?)
