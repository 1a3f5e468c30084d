// Stand-in for EasyFloat 2.x SidePattern: where a dragged float settles — where it is let go (DEFAULT), or at the
// nearer side edge (RESULT_HORIZONTAL).
package com.lzf.easyfloat.enums

enum class SidePattern {
    DEFAULT, RESULT_HORIZONTAL
}
