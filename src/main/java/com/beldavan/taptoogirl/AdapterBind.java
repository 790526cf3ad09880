package com.beldavan.taptoogirl;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter that shows nine images at a time from Constvals.imageList, chosen by level, drawing
 * a lock for any slot not yet unlocked.
 */
public class AdapterBind extends BaseAdapter {
    int posInt;
    int dispSize = 9;
    private Context context;
    private final int levelInt;

    public AdapterBind(Context context, int levelInt) {
        this.context = context;
        this.levelInt = levelInt;
    }

    @Override
    public int getCount() {
        // Always nine cells, matching one block of nine images per level.
        return this.dispSize;
    }

    @Override
    public Object getItem(int pos) {
        return pos;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int pos, View child, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (child == null) {
            child = mInflater.inflate(R.layout.touchgirl_grid_item_layout, (ViewGroup) null);
            holder = new ViewHolder();
            holder.image = child.findViewById(R.id.image);
            child.setTag(holder);
        } else {
            holder = (ViewHolder) child.getTag();
        }
        // Each level shows the next block of nine images
        // Level 1 maps grid positions 0 to 8 onto list indexes 9 to 17, level 2 onto 18 to 26, and
        // any other level onto 0 to 8; the 27-entry lists leave no room for more levels.
        if (this.levelInt == 1) {
            this.posInt = pos + 9;
        } else if (this.levelInt == 2) {
            this.posInt = pos + 18;
        } else {
            this.posInt = pos;
        }
        // Locked slots get the lock as a background, not as the image; each branch clears what
        // the other sets, so a recycled view keeps no old image or lock.
        if (Constvals.openimageList[this.posInt] == 1) {
            holder.image.setBackgroundResource(0);
            holder.image.setImageResource(Constvals.imageList[this.posInt]);
        } else {
            holder.image.setImageDrawable(null);
            holder.image.setBackgroundResource(R.drawable.lock);
        }
        Log.e("gridimage", String.valueOf(this.posInt));
        return child;
    }

    static class ViewHolder {
        ImageView image;
    }
}
