/*
 * Opens a tapped app's store page by passing the adapter's activity and the entry's app_id to
 * AdFallbackLoader.openStore; a missing app_id becomes an empty string.
 */
package app.promotion.list;

import android.view.View;

import core.util.AdFallbackLoader;

import org.json.JSONObject;

public class PromotionAppClickListener implements View.OnClickListener {

    public final PromotionAdapter adapter;
    public final JSONObject app;

    public PromotionAppClickListener(PromotionAdapter adapter, JSONObject app) {
        this.adapter = adapter;
        this.app =app;
    }

    @Override
    public void onClick(View v) {
        AdFallbackLoader.openStore(adapter.activity, app.optString("app_id"));
    }
}
