// Stand-in for the Agora RTC SDK (plain: a join succeeds, no remote user ever joins); see README.
package io.agora.rtc.video;

import android.view.View;

/** Where a user's video would render; the stand-in renders nothing. */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
