/*
 * Builds its whole view in code as a single centred TextView with fixed French text. A new one is
 * made each time the view is created.
 */
package com.rensalor.gfccernay.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Library sub-tab 2: tells where to scan a machine's QR code. No view model and no layout.
 */
public class QrCodeFragment extends Fragment {

  public static QrCodeFragment newInstance() {
    return new QrCodeFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    TextView hint = new TextView(getActivity());
    hint.setGravity(Gravity.CENTER);
    // Converts 32 dp to pixels. At a density of 2.0 the padding is 64 px on each side, and the
    // cast drops any fraction.
    int padding = (int) (32 * getResources().getDisplayMetrics().density);
    hint.setPadding(padding, padding, padding, padding);
    hint.setText("Scannez le QR code d'une machine avec l'icône QR de l'onglet profil : "
        + "son exercice s'ouvre avec sa vidéo et ses explications.");
    return hint;
  }
}
