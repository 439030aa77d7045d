/*
 * Renders DBSignals rows in a ListView, where each row is either a day header or a signal entry,
 * chosen by its isHeader flag. getView inflates the matching layout, fills it from the row and
 * tags the view with the row object. getItemViewType returns the position and getViewTypeCount
 * returns the list size, so a recycled view goes back only to the position that created it. A
 * header layout therefore never receives signal data, and a signal layout never receives header
 * data.
 */
package com.brirezo.brirezo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AdapterListSignals extends BaseAdapter{
    private final ArrayList<DBSignals> values;
    private Context context;
    public AdapterListSignals(Context context, ArrayList<DBSignals> values){
        this.context = context;
        this.values = values;
    }

    private static class ViewHolder {
        public ImageView ivIcon;
        public LinearLayout llTop;
        public TextView tvTeams;
        public TextView tvExp;
        public TextView tvRate;
        public TextView tvDate;
        public TextView tvDay;
        public TextView tvLeague;
        public TextView tvIsActive;
        public TextView tvResult;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is made on every call and never stored on the view, so each bind looks up
        // the child views again.
        final ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is picked only when nothing is recycled, because a reused convertView
            // already has the right layout under the one-type-per-position scheme.
            if(values.get(position).isHeader) // day divider for ListView
                convertView = inflater.inflate(R.layout.list_view_header, null);
            else
                convertView = inflater.inflate(R.layout.list_view_signals, null);
        }
        if(values.get(position).isHeader) { // handles adapters functions for header view
            holder.tvDay = convertView.findViewById(R.id.tvListViewHeaderDate);
            holder.tvDay.setText(parseDate(values.get(position).day));
            holder.llTop = convertView.findViewById(R.id.llListViewHeaderTop);
            // Only the top header hides its llTop section; other headers keep it as inflated.
            if(values.get(position).isTop)
                holder.llTop.setVisibility(View.GONE);

        }else { // handle other functions for signal view when it is not header
            holder.tvTeams = convertView.findViewById(R.id.tvListViewSignalsCurrency);
            holder.tvTeams.setText(values.get(position).teams);
            // Only isHidden == 1 turns the teams text blue; any other value keeps the layout's
            // colour.
            if (values.get(position).isHidden == 1)
                holder.tvTeams.setTextColor(context.getResources().getColor(R.color.colorBlue)); // handles color change for hidden signals
            holder.tvExp = convertView.findViewById(R.id.tvListViewSignalsExp);
            holder.tvRate = convertView.findViewById(R.id.tvListViewSignalsRate);
            holder.tvLeague = convertView.findViewById(R.id.tvListViewSignalsLeague);
            holder.tvExp.setText(values.get(position).explanation);
            holder.tvRate.setText(values.get(position).rate);
            holder.tvLeague.setText(values.get(position).league);
            holder.tvDate = convertView.findViewById(R.id.tvListViewSignalsDate);
            holder.tvDate.setText(seperateTime(values.get(position).date));
            // The result code picks the icon: "ok" and "x" have their own, and "w" or any other
            // string shows the waiting icon. A null result throws NullPointerException from the
            // String switch.
            holder.ivIcon = convertView.findViewById(R.id.ivListViewSignalsResult);
            //handles images(icons) for signals result
            switch (values.get(position).result) {
                case "ok":
                    holder.ivIcon.setImageResource(R.drawable.iconok);
                    break;
                case "x":
                    holder.ivIcon.setImageResource(R.drawable.iconx);
                    break;
                case "w":
                    holder.ivIcon.setImageResource(R.drawable.iconwaiting);
                    break;
                default:
                    holder.ivIcon.setImageResource(R.drawable.iconwaiting);
                    break;
            }
        }

        // store data inside of the view
        convertView.setTag(values.get(position));


        return convertView;
    }
    /**
     * Turns a dd.MM.yyyy day into day, full month name and year in the default locale. Empty
     * input, or input that fails to parse, is returned unchanged, and the input must be non-null.
     */
    private String parseDate(String givenDateString) {
        String returnStr = givenDateString;
        if(returnStr.equals("")) return returnStr;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            Date mDate = sdf.parse(givenDateString);
            returnStr = new SimpleDateFormat("dd MMMM, yyyy").format(mDate);
        } catch (Exception e) {
        }

        return returnStr;
    }
    /**
     * Keeps only the time from an "HH:mm dd.MM.yyyy" string, so input starting 21:45 followed by a
     * date yields 21:45. Empty or unparsable input comes back as given.
     */
    private String seperateTime(String givenDateString) {
        String returnStr = givenDateString;
        if(returnStr.equals("")) return returnStr;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm dd.MM.yyyy");
            Date mDate = sdf.parse(givenDateString);
            returnStr = new SimpleDateFormat("HH:mm").format(mDate);
        } catch (Exception e) {
        }

        return returnStr;
    }



    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public int getViewTypeCount() {
        // Gives one view type per row. An empty list falls back to the base count, since a
        // ListView needs at least one type.
        return getCount()>0? getCount():super.getViewTypeCount();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so row data is read from values or the view's tag rather than from
        // getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
