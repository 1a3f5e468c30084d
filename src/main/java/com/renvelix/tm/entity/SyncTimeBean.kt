/*
 * Single-field holder for a timestamp value kept as a Double.
 */
package com.renvelix.tm.entity

data class SyncTimeBean(val timestamp: Double)
