package com.welredor.android.event

import com.welredor.android.config.ConfigProvider

/** The sources that enrich events; [d] gives the configuration that decides how they are queried. */
class EnrichmentSourceProvider(
    @JvmField val d: ConfigProvider,
)
