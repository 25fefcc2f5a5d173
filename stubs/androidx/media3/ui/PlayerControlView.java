// Stand-in for media3 UI's PlayerControlView (media3 is served only as AARs); Java, as callers read its player field unchecked.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import androidx.media3.common.Player;

/**
 * The player's controls: {@code q0} the player (null until set), {@code t0} whether it is in full
 * screen, {@code r} the settings window that shows {@code m} (the settings rows' subtexts) or one of
 * the lists {@code n} (playback speeds) and {@code p} (audio tracks), anchored at the settings button
 * {@code G}.
 */
public class PlayerControlView extends FrameLayout {
    public Player q0;
    public boolean t0;
    public final SettingsAdapter m = new SettingsAdapter(new String[] {"", ""});
    public final View n;
    public final View p;
    public View G;
    public final PopupWindow r;

    public PlayerControlView(Context context) {
        super(context);
        n = new View(context);
        p = new View(context);
        r = new PopupWindow(context);
    }

    /** Enters or leaves full screen. */
    public void updateIsFullscreen(boolean isFullscreen) {
        t0 = isFullscreen;
    }

    /** Shows {@code list} in the settings window, below {@code anchor}. */
    public void d(View list, View anchor) {
        r.dismiss();
        r.setContentView(list);
        r.showAsDropDown(anchor);
    }

    /** The settings rows (0 playback speed, 1 audio track); {@code c} holds the subtext of each. */
    public static final class SettingsAdapter {
        public final String[] c;

        public SettingsAdapter(String[] c) {
            this.c = c;
        }
    }
}
