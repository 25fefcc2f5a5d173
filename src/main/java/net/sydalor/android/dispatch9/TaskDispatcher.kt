/*
 * Runs one deferred action chosen by an integer code. The constructor stores a target object and a
 * kind. Each run casts the target to the type that kind expects and performs that action.
 * Instances are Runnables, so they can be handed to a handler, executor or view and run later. A
 * target of the wrong type for its kind fails with ClassCastException only when run is called. No
 * branch shares state with another. Kinds 0 through 28 each have a branch, and any other value
 * runs MaterialButton.a.
 */
package net.sydalor.android.dispatch9

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.hasPaneTitle
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.h
import androidx.fragment.app.i
import androidx.lifecycle.ProcessLifecycleOwner
import com.braze.ui.banners.BannerView
import com.google.android.material.animation.AnimatableView
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.internal.MultiViewUpdateListener
import com.google.android.material.internal.ToolbarUtils
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.search.SearchBar
import com.google.android.material.search.a_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.installations.FirebaseInstallations
import com.pushly.android.PushSDK
import com.pushly.android.o
import com.pushly.android.y
import net.sydalor.android.animation.AnimationEndListener
import net.sydalor.android.callbacks.Callbacks
import net.sydalor.android.handler.MessageHandler
import net.sydalor.android.handler.TaskRunner
import net.sydalor.android.items.ItemHolder
import net.sydalor.android.player.PreparedListener
import net.sydalor.android.session.SessionController
import net.sydalor.android.session.SessionEvent
import net.sydalor.android.sheet.SheetStateCallback
import net.sydalor.android.slider.SliderView
import net.sydalor.android.views.ViewHolder

/**
 * Both fields are exposed to Java as plain fields through JvmField. The target stays reachable for
 * as long as this Runnable is held.
 */
public class TaskDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> (this.target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            // Kinds 7, 8 and 9 all send the same empty message, with what equal to 1, to a
            // MessageHandler.
            8 -> (this.target as MessageHandler).sendEmptyMessage(1)
            // Every view in the list is hidden but keeps its layout space.
            1 -> FragmentTransition.setViewVisibility(this.target as ArrayList<View>, View.INVISIBLE)
            21 -> {
                val sheetCallback = this.target as SheetStateCallback
                // settlingPosted is cleared before any other step, so it is already false when
                // continueSettlingToState runs in the next step.
                sheetCallback.settlingPosted = false
                val sideSheet = sheetCallback.behavior as SideSheetBehavior<out View>
                // A null k fails this test, because the safe call yields null and null == true is
                // false. In that case sideSheet.a is called with targetState only when i equals 2.
                if (sideSheet.k?.continueSettling(true) == true) {
                    sheetCallback.continueSettlingToState(sheetCallback.targetState)
                }
                else if (sideSheet.i == 2) {
                    sideSheet.a(sheetCallback.targetState)
                }
            }
            5 -> (this.target as androidx.media3.exoplayer.drm.b_2).release(null)
            20 -> {
                val releaser = this.target as androidx.media3.exoplayer.mediacodec.b_2
                val lock = releaser.a
                synchronized(lock) {
                    // The count l is changed only while the lock taken from a is held, and nothing
                    // changes once m is set.
                    if (releaser.m) return
                    --releaser.l
                    val referenceCount = releaser.l
                    // Each run lowers l by one. If l reaches exactly 0, a() runs. If it goes below
                    // 0, an IllegalStateException is stored in n instead. Example: l = 1 drops to
                    // 0 and calls a(); a second run takes it to -1 and only sets n.
                    if (referenceCount <= 0L) {
                        if (referenceCount < 0L) releaser.n = IllegalStateException()
                        else {
                            releaser.a()
                        }
                    }
                }
            }
            4 -> {
                val reference = this.target as androidx.media3.exoplayer.drm.d_2
                // d is checked first and set last, so a second run of the same reference returns
                // at once and release is not repeated.
                if (reference.d) return
                val session = reference.c
                // c may be null. Then no release happens, but the reference is still removed from
                // e.m and marked with d.
                session?.release(reference.b)
                reference.e.m.remove(reference)
                reference.d = true
            }
            7 -> (this.target as MessageHandler).sendEmptyMessage(/* what= */ 1)
            6 -> (this.target as TaskRunner).execute()
            24 -> (this.target as FirebaseInstallations).a(false)
            12 -> (this.target as PreparedListener).onPrepared()
            14 -> {
                val carousel = this.target as Carousel
                // The duration w is set on j before either transition, so both target states use
                // it. Example: v = 2 and i = 3 goes to o; v = 3 and i = 3 goes to p.
                carousel.j.setTransitionDuration(carousel.w)
                if (carousel.v < carousel.i) {
                    carousel.j.transitionToState(carousel.o, carousel.w)
                }
                else {
                    carousel.j.transitionToState(carousel.p, carousel.w)
                }
            }
            23 -> {
                val sliderView = this.target as SliderView
                sliderView.setActiveThumbIndex(-1)
                // invalidate follows the index change so the slider redraws with it.
                sliderView.invalidate()
            }
            22 -> BannerView.a(this.target as BannerView)
            9 -> (this.target as MessageHandler).sendEmptyMessage(/* what= */ 1)
            10 -> {
                val reference = this.target as SessionController.SessionReference
                // This uses the same run-once guard as kind 4. released is set only after the
                // removal, so if listener.release throws, released stays false and the reference
                // stays in references.
                if (reference.released) return
                val listener = reference.listener
                listener?.release(reference.id)
                reference.controller.references.remove(reference)
                reference.released = true
            }
            27 -> y.b(this.target as PushSDK)

            18 -> {
                val composeView = this.target as AndroidComposeView
                // n0 is cleared before h0 is read. It therefore ends up false even when h0 is null
                // and the !! throws.
                composeView.n0 = false
                val hoverExitEvent = composeView.h0!!
                // Only an ACTION_HOVER_EXIT event is dispatched, and any other stored event throws.
                // h0 must be non-null here.
                if (hoverExitEvent.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                    composeView.l(hoverExitEvent)
                    return
                }
                else {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
            }
            15 -> {
                val holder = this.target as ViewHolder
                val parent = holder.itemView.parent
                // The item view is removed only from a ViewGroup parent. Removing it leaves its
                // parent null, so a second run finds no ViewGroup and does nothing.
                if (parent is ViewGroup) {
                    parent.removeView(holder.itemView)
                }
            }
            28 -> (this.target as ItemHolder).update()
            11 -> SessionController.EventNotifier.dispatch(this.target as SessionEvent)

            3 -> {
                val fragmentManager = this.target as FragmentManager
                (fragmentManager.o as ArrayList<FragmentManager.OnBackStackChangedListener>).forEach { it.onBackStackChangeCancelled() }
            }
            2 -> {
                val transitionGroup = this.target as h
                // This message is logged only at verbose level.
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) Log.v("FragmentManager", "Transition for all operations has completed")

                // Each entry of c is cast to i. Its operation gets the whole group h passed to
                // completeEffect, not the single entry.
                transitionGroup.c.forEach {
                    val operation = (it as i).operation
                    operation.completeEffect(transitionGroup)
                }
            }
            26 -> o.a(this.target as o)
            16 -> {
                val processLifecycleOwner = target as ProcessLifecycleOwner
                // The pause check runs before the stop check, keeping the lifecycle order in which
                // ON_PAUSE comes before ON_STOP.
                processLifecycleOwner.dispatchPauseIfNeeded()
                processLifecycleOwner.dispatchStopIfNeeded()
            }
            13 -> (this.target as Callbacks.Listener).onEvent()
            25 -> {
                val view = this.target as TextView
                // A focus accessibility event is sent for the TextView without moving input focus.
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            17 -> {
                val searchBar = this.target as SearchBar
                val searchBarState = searchBar.g0
                // Every load callback in g0.a hears onAnimationStart before any animator is built
                // or started.
                searchBarState.a.forEach { (it as SearchBar.OnLoadAnimationCallback).onAnimationStart() }

                val textView: TextView = searchBar.textView

                val centerView = searchBar.centerView

                val trailingButtonImageView =
                    ToolbarUtils.getSecondaryActionMenuItemView(searchBar)

                // The text and trailing button fades are added with separate play calls and no
                // ordering. They therefore run together, from 0 to 1 over 250 ms, after the set's
                // 250 ms start delay.
                val animatorSet = AnimatorSet()
                animatorSet.startDelay = 250L

                val leadingTextAnimator = ValueAnimator.ofFloat(/* ...values = */ 0f, 1f)
                leadingTextAnimator.addUpdateListener(
                    MultiViewUpdateListener.alphaListener(
                        textView
                    )
                )
                leadingTextAnimator.interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                leadingTextAnimator.duration = 250L
                animatorSet.play(leadingTextAnimator)

                if (trailingButtonImageView != null) {
                    val trailingButtonAnimator =
                        ValueAnimator.ofFloat(/* ...values = */ 0f, 1f)
                    trailingButtonAnimator.addUpdateListener(
                        MultiViewUpdateListener.alphaListener(
                            trailingButtonImageView
                        )
                    )
                    trailingButtonAnimator.interpolator =
                        AnimationUtils.LINEAR_INTERPOLATOR
                    trailingButtonAnimator.duration = 250L
                    animatorSet.play(trailingButtonAnimator)
                }

                animatorSet.addListener(a_2(searchBarState))
                // The main set is kept in d, so searchBarState holds it whether it starts now or
                // later.
                searchBarState.d = animatorSet

                // The views are made transparent before anything starts, so they stay hidden
                // during the 250 ms delay instead of showing at full alpha first.
                textView.alpha = 0f
                if (trailingButtonImageView != null) {
                    trailingButtonImageView.alpha = 0f
                }
                // An AnimatableView center starts the main set through its startAnimation
                // callback. Any other non-null center gets the fade-in and fade-out hint sequence
                // built below.
                if (centerView is AnimatableView) {
                    val hintAnimatable: AnimatableView =
                        centerView
                    hintAnimatable.startAnimation(
                        fun() = animatorSet.start(),
                    )
                } else {
                    if (centerView != null) {
                        centerView.alpha = 0f
                        centerView.visibility = View.VISIBLE
                        val hintFadeIn =
                            ValueAnimator.ofFloat(/* ...values = */ 0f, 1f)
                        hintFadeIn.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView))
                        hintFadeIn.interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                        // When h is true, the fade-in waits 500 ms and lasts 250 ms. When h is
                        // false, it takes 0 ms with no delay.
                        hintFadeIn.duration = if (searchBarState.h) 250L else 0L
                        hintFadeIn.startDelay = if (searchBarState.h) 500L else 0L

                        val hintFadeOut =
                            ValueAnimator.ofFloat(/* ...values = */ 1f, 0f)
                        hintFadeOut.addUpdateListener(
                            MultiViewUpdateListener.alphaListener(
                                centerView
                            )
                        )
                        hintFadeOut.interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                        hintFadeOut.duration = 250L
                        // With sequential play, the hint ends at 500 + 250 + 750 + 250 = 1750 ms
                        // when h is true, or 750 + 250 = 1000 ms when h is false.
                        hintFadeOut.startDelay = 750L

                        val hintSetAnimator = AnimatorSet()
                        hintSetAnimator.playSequentially(hintFadeIn, hintFadeOut)
                        searchBarState.e = hintSetAnimator

                        hintSetAnimator.addListener(
                            AnimationEndListener(3, centerView, animatorSet)
                        )
                        hintSetAnimator.start()
                    } else {
                        // With no center view at all, the main set starts at once, after only its
                        // own 250 ms delay.
                        animatorSet.start()
                    }
                }
            }
            19 -> {
                val delegate = this.target as AndroidComposeViewAccessibilityDelegateCompat

                // measureAndLayout runs first so that the semantics read in the following steps
                // come after a fresh layout pass.
                delegate.d.measureAndLayout()
                val semanticsOwner = delegate.d.semanticsOwner
                // r gets the root node and the root snapshot saved in v_2 by the previous run. It
                // must run before v_2 is replaced at the end of this branch.
                delegate.r(semanticsOwner.unmergedRootSemanticsNode, delegate.v_2)
                delegate.sendSemanticsPropertyChangeEvents(delegate.d())

                val labeledNodes = delegate.t

                // Nodes that lost their pane title are dropped, and the event carries the old
                // title from u. This must run before u is cleared. A copy is walked, since
                // dropping changes the set.
                labeledNodes.toList().forEach { id ->
                    if (delegate.d().get(id)?.semanticsNode?.hasPaneTitle() != true) {
                        labeledNodes.remove(id)
                        delegate.p(
                            id,
                            32,
                            delegate.u[id]?.unmergedConfig?.getOrNull(SemanticsProperties.PaneTitle),
                        )
                    }
                }

                // u is emptied only after the removal pass has read the old titles from it. It is
                // then refilled from the current nodes.
                delegate.u.clear()

                delegate.d().forEach {
                    // add returns false for an id already in t. So a node is reported with 16 and
                    // its current title only on the run where it first gains a pane title, and not
                    // again until it loses that title.
                    if (it.value.semanticsNode.hasPaneTitle() && labeledNodes.add(
                            it.key,
                        )
                    ) {
                        delegate.p( it.key, 16, it.value.semanticsNode.unmergedConfig[
                                SemanticsProperties.PaneTitle])
                    }
                    // Every current node is saved in u, titled or not, so the next run can read
                    // the old title of any node that loses one.
                    delegate.u[it.key] = AndroidComposeViewAccessibilityDelegateCompat.SemanticsNodeCopy(
                        it
                            .value
                            .semanticsNode,
                        delegate.d(),
                    )
                }

                // The new root snapshot becomes v_2 for the next call to r, and w is cleared only
                // after all events have been sent.
                delegate.v_2 =
                    AndroidComposeViewAccessibilityDelegateCompat.SemanticsNodeCopy(
                        semanticsOwner.unmergedRootSemanticsNode,
                        delegate.d(),
                    )
                delegate.w = false
            }
            else -> MaterialButton.a(this.target as MaterialButton)
        }
    }
}
