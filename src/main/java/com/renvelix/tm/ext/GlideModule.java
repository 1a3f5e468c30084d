package com.renvelix.tm.ext;

import com.bumptech.glide.module.AppGlideModule;

/**
 * 全局配置
 */

public final class GlideModule extends AppGlideModule {
}
