/*
 * Handles long clicks whose meaning depends on the `action` code, with `target` typed loosely so
 * one class can serve both a SettingsActivity and a DragStartHelper.
 */
package net.sydalor.android.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.DragStartHelper;

import com.torneren.android.app.feature_settings.ui.SettingsActivity;

public final class SettingsLongClickListener implements View.OnLongClickListener {
    public final int action;
    /**
     * Must be a SettingsActivity for actions 0 and 1 and a DragStartHelper for any other action; a
     * mismatch throws ClassCastException on the long click.
     */
    public final Object target;

    public SettingsLongClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.action) {
            case 0: {
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                settingsActivity.getViewModel().onServerLabelLongClicked();
                // Returning true consumes the long click, so no further long-click handling
                // happens.
                return true;
            }
            case 1: {
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                // Shows the debug labels as a list, and the chosen item is handled by a
                // DialogClickListener with action 0.
                new AlertDialog.Builder(settingsActivity).setTitle("Select an option").setItems(SettingsActivity.debugLabels, new DialogClickListener(settingsActivity, 0)).create().show();
                return true;
            }
            default:
                // Returns whatever the drag helper reports about consuming the event.
                return ((DragStartHelper) this.target).onLongClick(view);
        }
    }
}
