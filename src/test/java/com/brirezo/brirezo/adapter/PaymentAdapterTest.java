/*
 * Puts PaymentAdapter in a RecyclerView on a plain Robolectric activity and lays it out by hand.
 * Checks the bound rows, the click callback, and that add and remove change the caller's own list.
 */
package com.brirezo.brirezo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brirezo.brirezo.R;
import com.brirezo.brirezo.entity.SubscriptionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentAdapterTest {

    @Test
    public void showsRowsHighlightsSixMonthsAndReportsClicks() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The 1-month name and price carry spaces at both ends, and the row is expected to show
        // them trimmed.
        SubscriptionItem oneMonth = new SubscriptionItem(" Fixed VIP 1 Month ", " 9.99 $ ");
        SubscriptionItem sixMonths = new SubscriptionItem("Fixed VIP 6 Months", "39.99 $");
        // A mutable copy, because the adapter's add and remove change this same list.
        List<SubscriptionItem> items = new ArrayList<>(Arrays.asList(oneMonth, sixMonths));
        PaymentAdapter adapter = new PaymentAdapter(activity, items);
        final List<SubscriptionItem> clicked = new ArrayList<>();
        adapter.setOnItemListener(new PaymentAdapter.OnItemClickListener() {
            @Override public void onItemClick(SubscriptionItem item) {
                clicked.add(item);
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // RecyclerView creates and binds its view holders only during layout, so measure and
        // layout are run by hand at 480 by 800. Without them, findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        PaymentAdapter.ViewHolderRow plain = (PaymentAdapter.ViewHolderRow) list.findViewHolderForAdapterPosition(0);
        PaymentAdapter.ViewHolderRow offer = (PaymentAdapter.ViewHolderRow) list.findViewHolderForAdapterPosition(1);
        assertEquals("Fixed VIP 1 Month", plain.txtMenu.getText().toString());
        assertEquals("9.99 $", plain.txtPrice.getText().toString());
        // The 1-month row hides its advantage label and gets a flat colorNewBackground colour.
        assertEquals(View.GONE, plain.txtAdvantage.getVisibility());
        assertEquals(activity.getResources().getColor(R.color.colorNewBackground),
                ((ColorDrawable) plain.llHolder.getBackground()).getColor());
        // The 6-month row, by contrast, shows its advantage label on the llredboard background.
        assertEquals(View.VISIBLE, offer.txtAdvantage.getVisibility());
        assertEquals(R.drawable.llredboard, shadowOf(offer.llHolder.getBackground()).getCreatedFromResId());

        // A click on the row's itemView reports that row's item to the listener once.
        offer.itemView.performClick();
        assertEquals(Arrays.asList(sixMonths), clicked);

        SubscriptionItem threeMonths = new SubscriptionItem("Fixed VIP 3 Months", "24.99 $");
        // add(1, ...) inserts into the caller's list at index 1, and remove takes an item, not a
        // position.
        adapter.add(1, threeMonths);
        assertSame(threeMonths, items.get(1));
        adapter.remove(oneMonth);
        assertEquals(Arrays.asList(threeMonths, sixMonths), items);
        // getItemCount follows the shared list's size.
        assertEquals(2, adapter.getItemCount());
    }
}
