package net.sydalor.android.dialog;

import android.view.View;

import com.torneren.android.app.feature_settings.ui.SettingsActivity;

/**
 * One listener class serves several settings buttons, and action picks the view-model handler.
 * Actions 0 to 7 each have their own case. Every other value falls through to the privacy-policy
 * handler, so a new button needs its own case to avoid opening the privacy policy.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity target;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        SettingsActivity activity = this.target;
        switch (action) {
            case 0: {
                SettingsActivity.Companion companion = SettingsActivity.Companion;
                activity.getViewModel().termsAndConditionsButtonClicked();
                return;
            }
            case 1: {
                SettingsActivity.Companion companion = SettingsActivity.Companion;
                // Unlike the other handlers, this one receives the activity itself.
                activity.getViewModel().ccpaButtonClicked(activity);
                return;
            }
            case 2: {
                SettingsActivity.Companion companion = SettingsActivity.Companion;
                activity.getViewModel().pushConfigsButtonClicked();
                return;
            }
            case 3: {
                SettingsActivity.Companion companion = SettingsActivity.Companion;
                activity.getViewModel().onAppVersionLabelClicked();
                return;
            }
            case 4: {
                SettingsActivity.Companion companion = SettingsActivity.Companion;
                activity.getViewModel().reportBugsClicked();
                return;
            }
            case 5: {
                SettingsActivity.Companion companion = SettingsActivity.Companion;
                activity.getViewModel().callStationClicked();
                return;
            }
            case 6: {
                SettingsActivity.Companion companion = SettingsActivity.Companion;
                activity.getViewModel().debugInfoButtonClicked();
                return;
            }
            case 7: {
                SettingsActivity.Companion companion = SettingsActivity.Companion;
                activity.getViewModel().sendTipsButtonClicked();
                return;
            }
            default: {
                SettingsActivity.Companion companion = SettingsActivity.Companion;
                activity.getViewModel().privacyPolicyButtonClicked();
                return;
            }
        }
    }
}
