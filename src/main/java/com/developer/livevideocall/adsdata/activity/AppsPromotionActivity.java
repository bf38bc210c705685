/*
 * Shows the recommended apps from the remote ad config in a three-column grid, with a native ad
 * above it and a get-started button whose listener receives this activity. The adapter's public
 * apps field is filled straight from AdHelper.adConfig after the adapter is attached.
 */
package com.developer.livevideocall.adsdata.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.livevideocall.activity.BaseActivity;
import com.livevideocall.videochat.livetalk.R;

import app.promotion.list.PromotionAdapter;
import app.promo.PromotionClickListener;
import ads.splash.AdHelper;

public class AppsPromotionActivity extends BaseActivity {

  public RecyclerView appsRecyclerView;
  public PromotionAdapter appsAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_apps_promotion);

    // A native ad is shown in the container first; when native preload is 1, another one is then
    // preloaded into the same container.
    AdHelper.showNativeAd(this,
        findViewById(R.id.native_ads_contain),
        0,
        false);

    if (AdHelper.adConfig != null) {
      if (AdHelper.adConfig.nativePreload == 1) {
        AdHelper.preloadNativeAd(this,
            findViewById(R.id.native_ads_contain),
            0,
            false);
      }
    }

    appsRecyclerView = findViewById(R.id.rv_apps_promotion);
    appsRecyclerView.setHasFixedSize(true);
    appsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));

    appsAdapter = new PromotionAdapter(this);
    appsRecyclerView.setAdapter(appsAdapter);

    appsAdapter.apps = AdHelper.adConfig.recommendedApps;

    findViewById(R.id.tv_get_started).setOnClickListener(new PromotionClickListener(this));
  }
}
