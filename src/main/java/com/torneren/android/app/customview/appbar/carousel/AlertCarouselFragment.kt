package com.torneren.android.app.customview.appbar.carousel

import androidx.fragment.app.Fragment
import com.torneren.android.app.databinding.FragmentAlertCarouselBinding

/** The app bar's carousel of alerts, with its play/pause button. */
class AlertCarouselFragment : Fragment() {
    lateinit var binding: FragmentAlertCarouselBinding
}
