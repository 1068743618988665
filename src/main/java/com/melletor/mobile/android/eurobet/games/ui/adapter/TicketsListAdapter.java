/*
 * Feeds a list view with betting tickets. update stores the list and asks the view to redraw, and
 * the view then pulls getCount, getItem and getView for each row. getView inflates a row layout
 * only when no recycled view is offered, keeps its child views in a TicketHolder stored as the
 * row's tag, and refills them from the ticket on every call. Each row also gets a click listener
 * built from the ticket's getTicketAams value, which opens that ticket's detail screen.
 */
package com.melletor.mobile.android.eurobet.games.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletor.mgp.games.GamesTicket;
import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.ui.listener.TicketDetailOnClickListener;
import com.melletor.mobile.android.eurobet.games.util.DateLocale;
import com.melletor.mobile.android.eurobet.games.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter per la costruzione degli elementi che andranno a comporre
 * la lista di giocate.
 * Per ottimizzare il processo di costruzione della lista, ogni elemento
 * che compone la riga della lista viene istanziato una sola volta e poi
 * re-utilizzato ad ogni aggiornamento degli elementi che l'utente
 * visualizzera in lista.
 */
public class TicketsListAdapter extends BaseAdapter {
	
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * Null until update is first called; getCount treats null as an empty list.
     */
    private List<GamesTicket> ticketList;
    
    public TicketsListAdapter(Context context){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }
    
    public void update (List<GamesTicket> tickets){
        // The caller's list reference is kept as is, so the adapter and the caller share the same
        // list object.
        this.ticketList = tickets;
        notifyDataSetChanged();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	GamesTicket ticket = (GamesTicket) getItem(position);
    	TicketHolder holder;

		// A recycled row already carries its holder in the tag, so findViewById runs only once for
		// each inflated row.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.account_ticket_item, null);
			holder = createGiocataItemView(convertView);
			convertView.setTag(holder);
		}
		else
		{
		     holder = (TicketHolder) convertView.getTag();
		}

		// The listener is replaced on every bind, because a recycled row would otherwise still
		// open the ticket it showed before.
		convertView.setOnClickListener(new TicketDetailOnClickListener(ticket.getTicketAams()));
		fillTicketView(ticket, holder);
        return convertView;
    }
    
	private TicketHolder createGiocataItemView(View view)
	{
		TicketHolder holder = new TicketHolder();
	
		holder.ticketDate = (TextView) view.findViewById(R.id.ticket_item_date);
		holder.ticketTime = (TextView) view.findViewById(R.id.ticket_item_time);
		holder.ticketAamsCode = (TextView) view.findViewById(R.id.ticket_item_aams_id);

		holder.ticketStackIn = (TextView) view.findViewById(R.id.ticket_item_stack_in);
		holder.ticketStackOut = (TextView) view.findViewById(R.id.ticket_item_stack_out);

		holder.ticketState = (ImageView) view.findViewById(R.id.ticket_item_esito);
		holder.bonus = (TextView) view.findViewById(R.id.ticket_item_bonus);
		
		return holder;
	}
	
	private void fillTicketView(GamesTicket item, TicketHolder holder)
	{
        SimpleDateFormat formato = new SimpleDateFormat ("dd/MM/yyyy");
        SimpleDateFormat formatoOra = new SimpleDateFormat ("HH:mm");

        // One Date feeds both labels: day/month/year for the date and 24-hour hour:minute for the
        // time.
        Date dataCompleta = DateLocale.getDateNoTimeZone(item.getStartDate());
        
        holder.ticketDate.setText(formato.format(dataCompleta));
        holder.ticketTime.setText(formatoOra.format(dataCompleta));

		holder.ticketAamsCode.setText(item.getTicketAams());

		// Both amounts pass through Utils.formatAsDecimal and are then placed into the
		// stringa_importo resource template.
		holder.ticketStackIn.setText(context.getResources().getString(R.string.stringa_importo, Utils.formatAsDecimal(item.getAmountIn())));
		holder.ticketStackOut.setText(context.getResources().getString(R.string.stringa_importo, Utils.formatAsDecimal(item.getAmountOut())));

		holder.ticketState.setImageDrawable(getImageState(item.getAmountIn(), item.getAmountOut()));

		holder.ticketStackIn.setSelected(true);
		holder.ticketStackOut.setSelected(true);
		
		// The bonus label is visible only when isBonus() returns 2, and hidden again on a recycled row.
		holder.bonus.setVisibility(item.isBonus()==2 ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * A negative amount out gives grey; otherwise, for example, in 500 and out 0 gives red, in 500
	 * and out 500 gives yellow, and in 500 and out 800 gives green.
	 */
	private Drawable getImageState(int importoIn, int importoOut){
	    int resource = 0;
	    
        if (importoOut < 0)
            resource = R.drawable.esito_grigio;
        else if (importoOut == importoIn)
            resource = R.drawable.esito_giallo;
        else if (importoOut > importoIn)
            resource = R.drawable.esito_verde;
        else if (importoOut < importoIn)
            resource = R.drawable.esito_rosso;
        
        return context.getResources().getDrawable(resource);
	}

	public int getCount() {
		// A list never set through update counts as zero rows, so getItem is not asked for any
		// position.
		return (ticketList == null ? 0 : ticketList.size());
	}

	public Object getItem(int position) {
		// Expects a position below getCount; the element comes back as Object and is cast to
		// GamesTicket in getView.
		return (ticketList.get(position));
	}

	public long getItemId(int position) {
		// The position itself serves as the id, so a ticket's id changes if the list order
		// changes.
		return (position);
	}

	/**
	 * Caches the child views of one inflated row so getView can refill them without searching the
	 * layout again.
	 */
	private static class TicketHolder {
		TextView ticketDate;
		TextView ticketTime;
		TextView ticketAamsCode;
		TextView ticketStackIn;
		TextView ticketStackOut;
        ImageView ticketState;
        TextView bonus;
	}
}
