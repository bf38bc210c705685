/*
 * Fills a RecyclerView with top-rated apps from a JSONArray. For each entry, Glide loads the
 * app_icon URL, the row shows app_name, and a tap opens the store through TopRatedAppClickListener
 * using app_id. apps is public and starts null, so the list stays empty until it is set.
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

public class TopRatedAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public JSONArray apps;

    public TopRatedAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new TopRatedViewHolder(LayoutInflater.from(activity).inflate(R.layout.top_rated_apps_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TopRatedViewHolder viewHolder = (TopRatedViewHolder) holder;
        try {
            // get throws JSONException for a position past the array's end, which the catch below
            // logs.
            JSONObject app = (JSONObject) apps.get(position);
            if (app != null) {

                // optString gives "" when app_icon is missing; the placeholder shows while the
                // image loads.
                Glide.with(activity)
                        .load(app.optString("app_icon"))
                        .placeholder(R.drawable.app_icon)
                        .into(viewHolder.icon);

                viewHolder.name.setText(app.optString("app_name"));
                // Selection lets the name scroll as a marquee if the layout ellipsizes it that
                // way.
                viewHolder.name.setSelected(true);

                // A fresh listener on each bind ties a recycled row to its current entry.
                viewHolder.itemView.setOnClickListener(new TopRatedAppClickListener(this, app));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return apps == null ? 0 : apps.length();
    }

    public class TopRatedViewHolder extends RecyclerView.ViewHolder {


        public ImageView icon;
        public TextView name;

        public TopRatedViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
            name = itemView.findViewById(R.id.tv_app_name);
        }
    }
}
