/*
 * Measures how the promotion and gift list icons clip their images. cornerCut draws the first icon
 * on a 64 x 64 canvas whose clipPath and drawBitmap are overridden to catch the path in force when
 * the bitmap is drawn. The test compares how far the outline stays from the corners with the
 * distance a corner arc of a given radius leaves.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.livevideocall.adsdata.activity.AppsPromotionGiftActivity;
import com.developer.livevideocall.adsdata.view.CircleImageview;
import com.developer.livevideocall.adsdata.view.RoundedImageview;
import com.livevideocall.videochat.livetalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.time.Duration;

/** The app icons of the promotion grid draw rounded (RoundedImageview), those of the gift lists round (CircleImageview). */
@RunWith(RobolectricTestRunner.class)
public class IconViewsTest {

    /** Draws the list's first icon: how far the clip the image is drawn within stays off the corners (0: unclipped). */
    static double cornerCut(Activity screen, int list, Class<?> type) {
        // Two seconds let the list lay out its first row before getChildAt(0).
        AppRun.run(Duration.ofSeconds(2));
        View icon = ((RecyclerView) screen.findViewById(list)).getChildAt(0).findViewById(R.id.iv_app_icon);
        assertTrue(type.isInstance(icon));
        Path[] seen = new Path[2];
        // drawBitmap records only a path that clipPath caught earlier, so an icon drawn without
        // clipping returns 0. The bitmap itself is never drawn, since only the path matters.
        icon.draw(new Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)) {
            @Override
            public boolean clipPath(Path path) {
                seen[0] = path;
                return super.clipPath(path);
            }

            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                seen[1] = seen[0];
            }
        });
        double cut = 0;
        if (seen[1] != null) {
            float[] points = seen[1].approximate(0.1f); // fraction, x, y of each outline point
            cut = 64;
            // For each outline point, the distance to its nearest corner is taken as the sum of
            // its distances to the nearest vertical and horizontal edges. The minimum over all
            // points is the cut, so a square outline that touches the corners gives 0.
            for (int i = 0; i < points.length; i += 3) {
                cut = Math.min(cut, Math.min(points[i + 1], 64 - points[i + 1]) + Math.min(points[i + 2], 64 - points[i + 2]));
            }
        }
        return cut;
    }

    @Test
    public void iconsDrawClipped() {
        RuntimeEnvironment.setQualifiers("w411dp-h891dp"); // a common phone: room for the lists above the ads
        AppRun.start();
        Activity promo = AppRun.next(Duration.ofSeconds(30));
        // A corner arc of radius r stays r * (2 - sqrt 2) off the corner: 30 px corners, then a circle of the icon's size
        assertEquals(30 * (2 - Math.sqrt(2)), cornerCut(promo, R.id.rv_apps_promotion, RoundedImageview.class), 0.3);
        Activity gift = AppRun.open(new Intent(promo, AppsPromotionGiftActivity.class));
        // A circle on the 64 px canvas has radius 32, giving 32 * 0.586, about 18.7 px.
        assertEquals(32 * (2 - Math.sqrt(2)), cornerCut(gift, R.id.rv_recommended_apps, CircleImageview.class), 0.3);
    }
}
