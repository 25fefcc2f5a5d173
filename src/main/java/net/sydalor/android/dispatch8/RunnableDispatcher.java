/*
 * Defers applying a float until the runnable runs: kind 0 applies it to a ViewHolderAction, any
 * other kind to an NtvLandingPageInjector.
 */
package net.sydalor.android.dispatch8;

import player.ViewHolderAction;

import net.sydalor.sdk.injector.NtvLandingPageInjector;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Captured at construction, so the value applied is the one given when the runnable was
     * created, not one read when it runs.
     */
    public final float value;

    public RunnableDispatcher(Object target, float value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ViewHolderAction.applyValue((ViewHolderAction) target, value);
                return;
            default:
                NtvLandingPageInjector.applyValue((NtvLandingPageInjector) target, value);
                return;
        }
    }
}
