/*
 * Shows subscription items as RecyclerView rows, each with a name and a price, and reports taps
 * through a listener that the host sets. The constructor stores the caller's list and an Activity
 * context. The layout manager then calls onCreateViewHolder to inflate a row and onBindViewHolder
 * to fill it, which also connects the tap to the current listener. add and remove change that
 * shared list and tell the RecyclerView which position changed.
 */
package com.brirezo.brirezo.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirezo.brirezo.R;
import com.brirezo.brirezo.entity.SubscriptionItem;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<SubscriptionItem> mDataset;
    private Context mContext;
    private Activity mActivity;
    /**
     * Read when a row is bound, so rows bound before setOnItemListener is called keep the listener
     * that was set at that time.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(SubscriptionItem item);
    }

    public void add(int position,SubscriptionItem item) {
        mDataset.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(SubscriptionItem item) {
        // The item must be in the list: indexOf finds the first equal element, and that one
        // position is used both to remove it and to notify.
        int position = mDataset.indexOf(item);
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    public class ViewHolderRow extends RecyclerView.ViewHolder {
        public TextView txtMenu,txtPrice,txtAdvantage;
        public LinearLayout llHolder;
        public ViewHolderRow(View v) {
            super(v);
            txtMenu = v.findViewById(R.id.txtMenu);
            txtPrice = v.findViewById(R.id.txtPrice);
            llHolder = v.findViewById(R.id.bordered);
            txtAdvantage = v.findViewById(R.id.txtAdvantage);
        }

        public void bind(final SubscriptionItem item, final OnItemClickListener listener) {


            // Each bind sets a new click listener, replacing the one for the row's previous item,
            // so a recycled row reports the item it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }


    }

    public PaymentAdapter(Context context,List<SubscriptionItem> myDataset) {
        mContext = context;
        // The context must be an Activity or this cast throws ClassCastException; the Activity is
        // used to inflate rows.
        mActivity = (Activity) context;
        mDataset = myDataset;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.vip_row_item, parent,false);
        return new ViewHolderRow(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderRow) {
            SubscriptionItem item = mDataset.get(position);
            ViewHolderRow vh = (ViewHolderRow) holder;
            vh.txtMenu.setText(item.getName().trim());
            vh.txtPrice.setText(item.getPrice().trim());
            // The check runs on the trimmed displayed name. A name containing "6 Months" gets the
            // red-bordered drawable and the advantage label, while a "3 Months" name does not.
            if (vh.txtMenu.getText().toString().contains("6 Months")){
                vh.llHolder.setBackground(mContext.getResources().getDrawable(R.drawable.llredboard));
                vh.txtAdvantage.setVisibility(View.VISIBLE);
            } else {
                // Rows are recycled, so this branch clears the drawable and hides the label that
                // an earlier 6-month item may have left.
                vh.llHolder.setBackground(null);
                vh.llHolder.setBackgroundColor(mContext.getResources().getColor(R.color.colorNewBackground));
                vh.txtAdvantage.setVisibility(View.GONE);
            }

            vh.bind(mDataset.get(position), listener);
        }
    }


    @Override
    public int getItemCount() {
        // A null dataset counts as zero rows.
        return (null != mDataset ? mDataset.size() : 0);
    }

    public void setOnItemListener(OnItemClickListener listener)
    {
        this.listener = listener;
    }
}
