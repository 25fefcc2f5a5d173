/*
 * Runnable that applies one operation to a captured view when run: full accessibility focus,
 * requesting focus and showing the keyboard, a Braze in-app message view helper, showing the soft
 * input directly, or a layout request. The view is touched only when run executes, not at
 * construction.
 */
package net.sydalor.android.drawer;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.internal.ViewUtils;
import com.torneren.android.app.utils.kotlinextensions.AccessibilityExtensionsKt;

public final class ViewActionRunnable implements Runnable {

    public final int mAction;
    public final View mView;

    public ViewActionRunnable(View view, int action) {
        mAction = action;
        mView = view;
    }

    @Override
    public final void run()
    {
        // The action selects which deferred operation runs on the captured view
        switch(mAction) {

            case 0: {
                AccessibilityExtensionsKt.accessibilityFullFocus(mView);
                break;
            }

            case 1:
                ViewUtils.requestFocusAndShowKeyboard(mView, false);
                break;

            case 2:
                InAppMessageImmersiveBaseView.f(mView);
                break;

            // Action 3 asks the input method manager directly with no flags and does not request
            // focus first, unlike action 1.
            case 3:
                ((InputMethodManager)mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mView, 0);
                break;

            // Actions 4 and above, and negative actions, land here.
            default: {
                int ignored = BottomAppBar.w0;
                mView.requestLayout();
                break;
            }
        }
    }
}
