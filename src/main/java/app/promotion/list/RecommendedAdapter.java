/*
 * Fills a RecyclerView with recommended apps from a JSONArray. Each row shows the entry's
 * Glide-loaded app_icon, its app_name and a new badge, and a tap opens the store through
 * RecommendedAppClickListener. apps is public and starts null, so the list stays empty until it is
 * set.
 */
package app.promotion.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.livevideocall.videochat.livetalk.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendedAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public JSONArray apps;

    public RecommendedAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new RecommendedViewHolder(LayoutInflater.from(activity).inflate(R.layout.recommended_apps_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendedViewHolder viewHolder = (RecommendedViewHolder) holder;
        try {
            // get throws JSONException for a position past the array's end; the catch below logs
            // it.
            JSONObject app = (JSONObject) apps.get(position);
            if (app != null) {

                Glide.with(activity)
                        .load(app.optString("app_icon"))
                        .placeholder(R.drawable.app_icon)
                        .into(viewHolder.icon);

                viewHolder.name.setText(app.optString("app_name"));
                // Selection lets the name scroll as a marquee if the layout ellipsizes it that
                // way.
                viewHolder.name.setSelected(true);
                viewHolder.itemView.setOnClickListener(new RecommendedAppClickListener(this,app));

                // optString returns "" for a missing key, so equals never sees null; "1" shows the
                // badge, while "0", "true" or a missing key hide it.
                if(app.optString("app_new").equals("1")){
                    viewHolder.newBadge.setVisibility(View.VISIBLE);
                }else{
                    // Hidden explicitly because a recycled row may still show the badge from an
                    // earlier entry.
                    viewHolder.newBadge.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return apps == null ? 0 : apps.length();
    }

    public class RecommendedViewHolder extends RecyclerView.ViewHolder {

        public TextView newBadge;
        public ImageView icon;
        public TextView name;

        public RecommendedViewHolder(@NonNull View itemView) {
            super(itemView);
            newBadge = itemView.findViewById(R.id.tv_new);
            icon = itemView.findViewById(R.id.iv_app_icon);
            name = itemView.findViewById(R.id.tv_app_name);
        }
    }
}
