// Stand-in for EasyFloat 2.x ShowPattern (com.lzf.easyfloat): where a float shows — over the current activity only,
// or over everything (system overlay, needs the overlay permission).
package com.lzf.easyfloat.enums

enum class ShowPattern {
    CURRENT_ACTIVITY, ALL_TIME
}
