package com.renvelix.tm.ext;

import X0.a_2;

/**
 * 全局配置
 */

public final class GlideModule extends a_2 {
}
