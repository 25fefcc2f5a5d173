/*
 * Routes View touch events to one of eight handlers chosen by the integer type, casting target to
 * the class each type expects. Branches 1 to 6 return their own result as the consumed flag.
 * Branches 0 and 7 act on the event and then fall through to return false, so the event is not
 * consumed. The ad close handlers react only to ACTION_DOWN, while the icon toggle reacts only to
 * ACTION_UP.
 */
package net.sydalor.android.clicks

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.DragStartHelper

import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.amazon.device.ads.DTBAdMRAIDController
import com.amazon.device.ads.DTBAdMRAIDExpandedController
import com.google.android.material.search.SearchView

import net.sydalor.sdk.injector.NtvStandardDisplayAdInjector

class TouchDispatcher(val target: Any, val type: Int): View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when(type) {
            0 ->  {
                val gestureDetector = (target as IconToggleDelegate)
                if (event.action == MotionEvent.ACTION_UP) {
                    val lastTouchDelta = SystemClock.uptimeMillis() - gestureDetector.lastToggleTime
                    // A negative delta or one over 300 ms clears recentlyToggled before toggle()
                    // runs; a release 200 ms after the last toggle leaves it true for that call.
                    if (lastTouchDelta < 0 || lastTouchDelta > 300) {
                        gestureDetector.recentlyToggled = false
                    }
                    gestureDetector.toggle()
                    // The flag is set and the time is stamped after toggle(), so the next release
                    // measures its gap from this toggle.
                    gestureDetector.recentlyToggled = true
                    gestureDetector.lastToggleTime = SystemClock.uptimeMillis()
                }
            }
            1 ->  {
                val tapHelper = (target as ApsInterstitialActivity)
                return if (event.action == MotionEvent.ACTION_DOWN) {
                    tapHelper.b()
                    true
                } else {
                    false
                }
            }
            2 -> return (target as ApsAdViewImpl).detectAdClick(event).also {
                return it
            }
            3 ->  {
                val tapHelper = (target as DTBAdMRAIDController)
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Run the MRAID close function in the web view
                    tapHelper.evaluateJavascript("window.mraid.close();")
                    // Remove the touched view from its ViewGroup parent
                    (v.parent as ViewGroup).removeView(v)
                    // These steps run only on ACTION_DOWN, yet every action returns true, so the
                    // whole gesture is consumed here.
                    tapHelper.c = null
                }
                return true
            }
            4 ->  {
                val tapHelper = (target as DTBAdMRAIDExpandedController)
                return if (event.action == MotionEvent.ACTION_DOWN) {
                    tapHelper.closeExpandedPartTwo();
                    true
                } else {
                    false
                }
            }
            // Delegates to the injector's static a with the injector, view and event, and returns
            // its result as the consumed flag.
            5 ->  return NtvStandardDisplayAdInjector.a(target as NtvStandardDisplayAdInjector, v, event)
            6 -> return (target as DragStartHelper).onTouch(v, event)
            else -> {
                val tapHelper = (target as SearchView)
                // When b() is true, the search view drops focus and hides the keyboard; the event
                // still falls through to return false.
                if (tapHelper.b()) {
                    tapHelper.clearFocusAndHideKeyboard()
                }
            }
        }
        return false
    }
}
