/*
 * Checks that TicketsListAdapter, when it reuses a row, sets the bonus label and the result colour
 * from the ticket now shown rather than keeping those of the previous one.
 */
package com.melletor.mobile.android.eurobet.games.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melletor.mgp.games.GamesTicket;
import com.melletor.mobile.android.eurobet.games.R;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TicketsListAdapterTest {

    private static GamesTicket ticket(int bonus, int amountIn, int amountOut) {
        GamesTicket ticket = new GamesTicket();
        ticket.setStartDate(new Date());
        // Ticket codes differ per bonus, so the two rows can be told apart.
        ticket.setTicketAams("T" + bonus);
        ticket.setBonus(bonus);
        ticket.setAmountIn(amountIn);
        ticket.setAmountOut(amountOut);
        return ticket;
    }

    /** The second ticket, without a bonus and with a negative amount out, is shown in the first one's recycled row. */
    @Test
    public void aRecycledRowShowsTheBonusLabelAndTheGreyResultOfItsOwnTicket() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TicketsListAdapter adapter = new TicketsListAdapter(activity);
        adapter.update(Arrays.asList(ticket(2, 500, 800), ticket(0, 500, -1)));
        FrameLayout list = new FrameLayout(activity);

        // A null view makes the adapter build a new row, where the first ticket's bonus label is
        // visible.
        View row = adapter.getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ticket_item_bonus).getVisibility());
        // Passing that row back makes the adapter reuse it for the second ticket.
        row = adapter.getView(1, row, list);

        assertEquals(View.GONE, row.findViewById(R.id.ticket_item_bonus).getVisibility());
        GradientDrawable esito = (GradientDrawable) ((ImageView) row.findViewById(R.id.ticket_item_esito)).getDrawable();
        // The second ticket's negative amount out gives a result drawn in grey, 0xFF8A8A8A.
        assertEquals(0xFF8A8A8A, esito.getColor().getDefaultColor());
    }
}
