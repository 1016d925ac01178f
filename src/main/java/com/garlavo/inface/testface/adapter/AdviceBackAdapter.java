/*
 * Manages a picture grid of chosen image paths plus one "add" placeholder cell. getCount sizes the
 * grid from the caller's list. getView draws a path cell with a delete button, or the placeholder.
 * Each delete removes the path from the list the caller passed in and then refreshes the grid.
 */
package com.garlavo.inface.testface.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.donkingliang.imageselector.utils.UriUtils;
import com.garlavo.inface.testface.R;

import java.util.List;

public class AdviceBackAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    private List<String> mList;

    public AdviceBackAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // One slot is counted for the placeholder. A null or empty list gives 1, and two paths
        // give 3. Three paths give 4, which is over 3, so 3 is returned and the placeholder is
        // dropped.
        int count = 1;
        if (mList != null) {
            count += mList.size();
        }
        if (count > 3) {
            return mList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.adviceback_pic_item, parent, false);
        ImageView imageView = view.findViewById(R.id.pic_iv);
        ImageView del = view.findViewById(R.id.pic_del);
        // Positions below the list size show a stored path through a content URI. The counted
        // placeholder position falls to the else branch.
        if (mList != null && position < mList.size()) {
            del.setVisibility(View.VISIBLE);
            String path = mList.get(position);
            imageView.setImageURI(UriUtils.getImageContentUri(mContext, path));
        } else {
            del.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.advice_pic);
        }
        // Removes the path from the caller's own list, so the caller sees the change.
        // notifyDataSetChanged then recounts and redraws every cell.
        del.setOnClickListener(v -> {
            mList.remove(position);
            notifyDataSetChanged();
        });
        return view;
    }
}
