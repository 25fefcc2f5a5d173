/*
 * Routes clicks from several settings buttons to the view model of one SettingsActivity, with the
 * `action` code fixed at construction choosing which view-model method runs. The view model is
 * fetched from the activity on every click, not cached.
 */
package net.sydalor.android.dialog;

import android.view.View;

import com.torneren.android.app.feature_settings.ui.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 7 select the handlers below. Any other value, including negatives, opens the
     * privacy policy.
     */
    public final int action;
    public final SettingsActivity target;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsActivity activity = this.target;
        switch (this.action) {
            case 0: {
                activity.getViewModel().termsAndConditionsButtonClicked();
                return;
            }
            case 1: {
                // The only handler that receives the activity itself, not just a notification.
                activity.getViewModel().ccpaButtonClicked(activity);
                return;
            }
            case 2: {
                activity.getViewModel().pushConfigsButtonClicked();
                return;
            }
            case 3: {
                activity.getViewModel().onAppVersionLabelClicked();
                return;
            }
            case 4: {
                activity.getViewModel().reportBugsClicked();
                return;
            }
            case 5: {
                activity.getViewModel().callStationClicked();
                return;
            }
            case 6: {
                activity.getViewModel().debugInfoButtonClicked();
                return;
            }
            case 7: {
                activity.getViewModel().sendTipsButtonClicked();
                return;
            }
            // Catches every unlisted code, so a mistyped action silently opens the privacy policy.
            default: {
                activity.getViewModel().privacyPolicyButtonClicked();
                return;
            }
        }
    }
}
