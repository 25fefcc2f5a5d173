/*
 * Click handler for the drawer's social entries that opens Facebook or Twitter through the
 * activity's navigator, using the identifier from the app configuration. The configuration is read
 * on each click, so a configuration loaded after the listener was created is still used; when none
 * is present, the navigator receives null in place of the identifier.
 */
package net.sydalor.android.drawer;

import android.view.View;

import com.hearst.magnumapi.network.model.config.AppConfig;
import com.torneren.android.app.drawer.MainDrawerActivity;
import com.torneren.android.app.utils.INavigator;

public final class DrawerSocialClickListener implements View.OnClickListener {

    public final int mPlatform;
    public final MainDrawerActivity mActivity;

    public DrawerSocialClickListener(MainDrawerActivity activity, int platform) {
        mPlatform = platform;
        mActivity = activity;
    }

    @Override
    public final void onClick(View unused)
    {
        // Platform 0 opens Facebook, any other opens Twitter
        switch (mPlatform) {
            case 0: {
                INavigator navigator = mActivity.getNavigator();
                AppConfig appConfig = mActivity.getApp().getAppConfig();
                navigator.launchFacebookByIdentifier(mActivity, appConfig != null ? appConfig.connect_fb : null);
                break;
            }
            default: {
                INavigator navigator = mActivity.getNavigator();
                AppConfig appConfig = mActivity.getApp().getAppConfig();
                navigator.launchTwitterByIdentifier(mActivity, appConfig != null ? appConfig.connect_twitter : null);
                break;
            }
        }
    }
}
