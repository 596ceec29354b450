package com.mycompany.studytime;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link Profile.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link Profile#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class Profile extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String personName;
    public EditText[] subjectName;
    public EditText[] subjectShort;

    private String mParam1;
    private String mParam2;

    public String personEmail;
    public String[] subjectNames;
    public String[] subjectShorts;

    /**
     * Binds the ten name fields. Index i pairs with subjectShort[i] and with subjectNames[i] and
     * subjectShorts[i].
     */
    public void setUpSubNames(){
        subjectName = new EditText[10];

        subjectName[0]= (EditText)getActivity().findViewById( R.id.sub_p_name_1);
        subjectName[1]= (EditText)getActivity().findViewById( R.id.sub_p_name_2);
        subjectName[2]= (EditText)getActivity().findViewById( R.id.sub_p_name_3);
        subjectName[3]= (EditText)getActivity().findViewById( R.id.sub_p_name_4);
        subjectName[4]= (EditText)getActivity().findViewById( R.id.sub_p_name_5);
        subjectName[5]= (EditText)getActivity().findViewById( R.id.sub_p_name_6);
        subjectName[6]= (EditText)getActivity().findViewById( R.id.sub_p_name_7);
        subjectName[7]= (EditText)getActivity().findViewById( R.id.sub_p_name_8);
        subjectName[8]= (EditText)getActivity().findViewById( R.id.sub_p_name_9);
        subjectName[9]= (EditText)getActivity().findViewById( R.id.sub_p_name_10);


    }

    public void setUpSubShort(){
        subjectShort = new EditText[10];


        subjectShort[0] = (EditText)getActivity().findViewById(R.id.sub_p_short_1);
        subjectShort[1] = (EditText)getActivity().findViewById(R.id.sub_p_short_2);
        subjectShort[2] = (EditText)getActivity().findViewById(R.id.sub_p_short_3);
        subjectShort[3] = (EditText)getActivity().findViewById(R.id.sub_p_short_4);
        subjectShort[4] = (EditText)getActivity().findViewById(R.id.sub_p_short_5);
        subjectShort[5] = (EditText)getActivity().findViewById(R.id.sub_p_short_6);
        subjectShort[6] = (EditText)getActivity().findViewById(R.id.sub_p_short_7);
        subjectShort[7] = (EditText)getActivity().findViewById(R.id.sub_p_short_8);
        subjectShort[8] = (EditText)getActivity().findViewById(R.id.sub_p_short_9);
        subjectShort[9] = (EditText)getActivity().findViewById(R.id.sub_p_short_10);

    }
    public dbManager dbMan = new dbManager(getActivity());



    public void refreshSubjects(){
        // this assumes that we have at least initiated subjects array and that they are all 10.
        int i = 0;
        // subjectNames may hold at most 10 entries, and subjectShorts at least as many. With 4
        // names, fields 4 to 9 keep whatever text they already had.
        for (i=0 ; i < subjectNames.length; i++) {
            subjectName[i].setText(subjectNames[i]);
            subjectShort[i].setText(subjectShorts[i]);

        }

    }

    private OnFragmentInteractionListener mListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Profile.
     */
    public static Profile newInstance(String param1, String param2) {
        // Arguments are stored in a Bundle so they survive recreation. onCreate reads them back
        // under the same keys.
        Profile fragment = new Profile();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public Profile() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The order here matters. onCreateView has already read the person and subject values, and
        // both setUp methods must bind the field arrays before refreshSubjects writes into them.
        TextView profName = (TextView)getActivity().findViewById(R.id.profile_name);
        profName.setText(personName);

        TextView profEmail = (TextView)getActivity().findViewById(R.id.profile_email);
        profEmail.setText(personEmail);

        setUpSubNames();
        setUpSubShort();
        refreshSubjects();

        super.onActivityCreated(savedInstanceState);



    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        MainActivity activity = (MainActivity) getActivity();
        // Read from MainActivity each time the view is created, so the profile shows the
        // activity's current values.
        personName = activity.getPersonName();
        personEmail = activity.getPersonEmail();
        subjectNames = activity.getSubjects();
        subjectShorts = activity.getSubjectShorts();




        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time with a clear message if the host does not implement the
            // listener.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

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
