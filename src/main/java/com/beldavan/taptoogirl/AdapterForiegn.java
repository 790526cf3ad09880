/*
 * Supplies a nine-cell grid in which each cell shows the picture at the same index of
 * Constvals.foriengngirllist when Constvals.foriegnopenimageList holds 1 there, and the lock
 * background otherwise. getView reuses recycled cells through the ViewHolder declared in
 * AdapterBind, kept as the view's tag, so the image view is looked up only once per inflated cell.
 * The flags are read on every getView call, so TouchGirl_ActivityUnlockForiegn shows new flags by
 * setting a fresh adapter in onResume.
 */
package com.beldavan.taptoogirl;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class AdapterForiegn extends BaseAdapter {
    int posInt;
    /**
     * Nine matches the length of both foreign arrays; a larger count would index past their ends.
     */
    int dispSize = 9;
    private Context context;

    /**
     * The activity serves as the Context used to reach the layout inflater service.
     */
    public AdapterForiegn(TouchGirl_ActivityUnlockForiegn context) {
        this.context = context;
    }

    @Override
    public int getCount() {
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
        AdapterBind.ViewHolder holder;
        LayoutInflater mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (child == null) {
            child = mInflater.inflate(R.layout.touchgirl_grid_item_layout, (ViewGroup) null);
            holder = new AdapterBind.ViewHolder();
            holder.image = child.findViewById(R.id.image);
            child.setTag(holder);
        } else {
            holder = (AdapterBind.ViewHolder) child.getTag();
        }
        // The grid position is the array index as is, with no level offset as in AdapterBind.
        this.posInt = pos;
        // An entry of 1 shows the image; anything else shows the lock as a background. Each
        // branch clears what the other sets, so a recycled view keeps no old image or lock.
        if (Constvals.foriegnopenimageList[this.posInt] == 1) {
            holder.image.setBackgroundResource(0);
            holder.image.setImageResource(Constvals.foriengngirllist[this.posInt]);
        } else {
            holder.image.setImageDrawable(null);
            holder.image.setBackgroundResource(R.drawable.lock);
        }
        Log.e("gridimage", String.valueOf(this.posInt));
        return child;
    }
}
