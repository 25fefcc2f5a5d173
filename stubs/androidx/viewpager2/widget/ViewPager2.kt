// Stand-in for androidx.viewpager2's ViewPager2 (an AAR, not served here).
package androidx.viewpager2.widget

/** Only the page-change callback type that the code extends. */
class ViewPager2 {
    /** Told of page selection and scroll state; each callback does nothing unless overridden. */
    abstract class OnPageChangeCallback {
        open fun onPageSelected(position: Int) {}

        open fun onPageScrollStateChanged(state: Int) {}
    }
}
