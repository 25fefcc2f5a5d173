package com.torneren.android.app.databinding

import android.widget.ImageButton

/** The views of the alerts carousel. */
class FragmentAlertCarouselBinding(
    @JvmField val slidePlayPauseBt: ImageButton,
)
