package com.rensalor.gfccernay.viewmodel.items;

import android.databinding.ObservableField;
import android.view.View;

import java.util.HashMap;


public class PartnersItem {
     /* PartnersItem - constructor */

    public PartnersItem(String title){
        titleText.set(title);

    }

    /**
     * The one-argument constructor leaves no handler, so taps on such an item are ignored.
     */
    public PartnersItem(String title, HashMap dict, OnTapHandler tapHandler){
        titleText.set(title);
        // The map is stored as given and handed over unchanged on each tap.
        _partnerDictionary = dict; // dictionary of partner
        _onTapHandler = tapHandler; // tap handler to pass off item tap
    }

    public interface OnTapHandler{
          void showPartnerDetail(View view, HashMap partnerDictionary);

    }

    public ObservableField<String> titleText = new ObservableField<>();

    HashMap _partnerDictionary = null;
    OnTapHandler _onTapHandler = null;


    public void OnTap(View view){  //  OnTap - called when the partner list item is tapped
        // A null handler makes a tap do nothing.
        if ( _onTapHandler != null){
            _onTapHandler.showPartnerDetail(view, _partnerDictionary);
        }
    }

}
