/*
 * Click listener that holds its SelectStrangerActivity so the layout's back button acts like the
 * system back key, including any override of onBackPressed.
 */
package app.common.core.stranger;

import android.view.View;

import com.developer.livevideocall.stranger_call.SelectStrangerActivity;

/**
 * Sends the screen's back button through the activity's normal onBackPressed handling.
 */
public class SelectStrangerBackListener implements View.OnClickListener {
    private final SelectStrangerActivity activity;

    public SelectStrangerBackListener(SelectStrangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
