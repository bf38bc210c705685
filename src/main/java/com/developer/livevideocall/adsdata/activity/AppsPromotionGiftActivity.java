/*
 * Shows two three-column grids, recommended apps and top-rated apps. Each has its own adapter,
 * whose public apps field is set from the matching JSON array held in AdHelper.adConfig. The back
 * button gets a listener that holds this activity.
 */
package com.developer.livevideocall.adsdata.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.livevideocall.activity.BaseActivity;
import com.livevideocall.videochat.livetalk.R;

import app.promotion.list.RecommendedAdapter;
import app.promotion.list.TopRatedAdapter;
import app.promo.PromotionGiftBackListener;
import ads.splash.AdHelper;

public class AppsPromotionGiftActivity extends BaseActivity {

  public RecyclerView recommendedRecyclerView, topRatedRecyclerView;
  public RecommendedAdapter recommendedAdapter;
  public TopRatedAdapter topRatedAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_promotion_apps_ads);

    recommendedRecyclerView = findViewById(R.id.rv_recommended_apps);
    topRatedRecyclerView = findViewById(R.id.rv_top_rated_apps);

    recommendedRecyclerView.setHasFixedSize(true);
    recommendedRecyclerView.setLayoutManager(
        new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
    recommendedAdapter = new RecommendedAdapter(this);
    recommendedRecyclerView.setAdapter(recommendedAdapter);

    // The array is assigned after setAdapter. parseAdsResponse stores it only when it is present
    // and non-empty; otherwise this receives whatever AdConfig holds by default.
    recommendedAdapter.apps = AdHelper.adConfig.recommendedApps;

    topRatedRecyclerView.setHasFixedSize(true);
    topRatedRecyclerView.setLayoutManager(
        new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
    topRatedAdapter = new TopRatedAdapter(this);
    topRatedRecyclerView.setAdapter(topRatedAdapter);

    // Same rule as above, for the top-rated array.
    topRatedAdapter.apps = AdHelper.adConfig.topRatedApps;

    findViewById(R.id.iv_back).setOnClickListener(new PromotionGiftBackListener(this));
  }
}
