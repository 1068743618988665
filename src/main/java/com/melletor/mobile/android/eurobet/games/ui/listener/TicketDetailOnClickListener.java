/*
 * On click, opens TicketDetailActivity for one ticket. The ticket code given at construction is
 * passed as the string extra "ticketAamsKey", and the clicked view's own context starts the
 * activity.
 */
package com.melletor.mobile.android.eurobet.games.ui.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melletor.mobile.android.eurobet.games.ui.activity.TicketDetailActivity;

public class TicketDetailOnClickListener implements View.OnClickListener{
    
    private String ticketAams;
    
    public TicketDetailOnClickListener(String aamsTicket){
        ticketAams = aamsTicket;
    }

    public void onClick(View v) {
        Intent intent;
        Bundle extras;
        
        intent = new Intent(v.getContext(), TicketDetailActivity.class);
        
        extras = new Bundle();
        extras.putString("ticketAamsKey", ticketAams);
        intent.putExtras(extras);
        
        v.getContext().startActivity(intent);
    }
}
