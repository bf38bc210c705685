/*
 * Click handler that records Male as the activity's gender and swaps the two icons so only the men
 * image shows the select drawable. Clicking again sets the same state, so repeated clicks change
 * nothing.
 */
package app.login;

import android.view.View;

import com.developer.livevideocall.login.SelectGenderActivity;
import com.livevideocall.videochat.livetalk.R;

public class MaleSelectListener implements View.OnClickListener {
    private final SelectGenderActivity activity;

    public MaleSelectListener(SelectGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.gender = "Male";
        activity.iv_men.setImageResource(R.drawable.ic_select);
        activity.iv_women.setImageResource(R.drawable.ic_unselect);
    }
}
