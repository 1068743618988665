/*
 * Supplies a list widget with one row per paytable entry. All entries are loaded once, in the
 * constructor, from an XML document read out of the app resources. getCount and getItem index
 * straight into that list, and getItemId reuses the position as the id. getView builds each row by
 * copying five text fields of the entry into TextViews.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melletor.mobile.android.eurobet.vegas.roulette.R;
import com.melletor.mobile.android.eurobet.vegas.roulette.dto.Paytable;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.XmlRawReader;

import java.util.List;

import org.w3c.dom.Document;

public class PaytableAdapter extends BaseAdapter {

    protected Context context;
    protected LayoutInflater layoutInflater;
    private List<Paytable> paytableList;


    public PaytableAdapter(Context context, LayoutInflater layoutInflater) {
        this.context = context;
        this.layoutInflater = layoutInflater;
        // The list is built only here, so the adapter keeps showing these entries until a new
        // adapter is created.
        Document document = XmlRawReader.read(context.getResources());
        paytableList = XmlRawReader.getPaytableList(document);
    }

    @Override
    public int getCount() {
        return paytableList.size();
    }

    @Override
    public Object getItem(int position) {
        return paytableList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which stays stable because the list is never reordered
        // after construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row; with a null parent the layout
        // root's params are not resolved against the list.
        View inflatedViewPayTable = layoutInflater.inflate(R.layout.dialog_paytable_element, null);

        TextView paytypeDes = (TextView) inflatedViewPayTable.findViewById(R.id.paytype);
        paytypeDes.setText(paytableList.get(position).getDenominazione());

        TextView paynumber = (TextView) inflatedViewPayTable.findViewById(R.id.paynumber);
        paynumber.setText(paytableList.get(position).getNumeri());

        TextView payodd = (TextView) inflatedViewPayTable.findViewById(R.id.payodd);
        payodd.setText(paytableList.get(position).getQuota());


        TextView payout = (TextView) inflatedViewPayTable.findViewById(R.id.payout);
        payout.setText(paytableList.get(position).getPayout());

        TextView paydescription = (TextView) inflatedViewPayTable.findViewById(R.id.paydescription);
        paydescription.setText(paytableList.get(position).getDescrizione());

        return inflatedViewPayTable;
    }


}
