/*
 * Binds each DataModel of the chapter list to the row_item layout, showing only its title. getView
 * recycles row views through a ViewHolder stored in the view's tag. It slides each row in from
 * below or from above, depending on whether its position is past the last one drawn, which
 * lastPosition remembers between calls.
 */
package com.dratero.scaramouche_sqebooksq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapter extends ArrayAdapter<DataModel> {


    private ArrayList<DataModel> dataSet;
    Context mContext;
    /**
     * Starts at -1, so the first row drawn (position 0) counts as moving forward and slides up
     * from the bottom.
     */
    private int lastPosition = -1;



    /**
     * Caches the title view so a recycled row skips the findViewById lookup.
     */
    private static class ViewHolder {
        TextView txtTitle;
    }

    public CustomAdapter(ArrayList<DataModel> data, Context context) {
        super(context, R.layout.row_item, data);
        this.dataSet = data;
        this.mContext=context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        DataModel dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.row_item, parent, false);
            viewHolder.txtTitle = convertView.findViewById(R.id.title);
            result=convertView;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result=convertView;
        }

        // Example: after row 7 is drawn, drawing row 8 uses up_from_bottom, while drawing row 3
        // (scrolling back up) uses down_from_top.
        Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        result.startAnimation(animation);
        lastPosition = position;

        viewHolder.txtTitle.setText(dataModel.getTitle());
        return result;
    }
}
