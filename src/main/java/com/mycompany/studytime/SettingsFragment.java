/*
 * Declares a support fragment with no view or behaviour of its own. It only names the listener
 * interface that an activity hosting it would implement to receive Uri events.
 */
package com.mycompany.studytime;

import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass for the settings screen.
 * Activities that contain this fragment must implement the
 * {@link SettingsFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class SettingsFragment extends Fragment {

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
