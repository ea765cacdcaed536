package com.rensalor.gfccernay.view.fragments;

import android.support.v4.app.Fragment;

/**
 * Named only as a field type by the description view models.
 */
public class VideoItemDetailFragment extends Fragment {
}
