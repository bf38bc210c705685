/*
 * Shows the user-content terms screen and wires back, accept and decline to three separate
 * listeners, each given this activity; the screen keeps no state of its own.
 */
package com.developer.livevideocall.activity;

import android.os.Bundle;

import com.livevideocall.videochat.livetalk.R;

import app.click.UgcAcceptClickListener;
import app.click.UgcBackClickListener;
import app.click.UgcCancelClickListener;

public class UGCContentActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ugc_content);

        findViewById(R.id.iv_back).setOnClickListener(new UgcBackClickListener(this));

        findViewById(R.id.tv_accept).setOnClickListener(
                new UgcAcceptClickListener(
                        this
                )
        );

        findViewById(R.id.tv_decline).setOnClickListener(new UgcCancelClickListener(this));
    }
}
