/*
 * Click handler that records Female as the activity's gender and swaps the two icons so only the
 * women image shows the select drawable. Clicking again sets the same state, so repeated clicks
 * change nothing.
 */
package app.login;

import android.view.View;

import com.developer.livevideocall.login.SelectGenderActivity;
import com.livevideocall.videochat.livetalk.R;

public class FemaleSelectListener implements View.OnClickListener {
    private final SelectGenderActivity activity;

    public FemaleSelectListener(SelectGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.gender = "Female";
        activity.iv_men.setImageResource(R.drawable.ic_unselect);
        activity.iv_women.setImageResource(R.drawable.ic_select);
    }
}
