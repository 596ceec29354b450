/*
 * Fragment that turns the hours typed in by the user into a weekly study plan. onCreateView takes
 * the name, email and subject list from the hosting MainActivity. onActivityCreated then calls
 * setUp, which binds the ten subject-hour fields and seven day-hour fields, hides rows beyond the
 * subject count and caps each field at two characters, and then starts a guided showcase of the
 * screen. genStudyTT reads those fields and the number of weeks from the default shared
 * preferences, fills studyTT by turns and hands it to fillTable to draw. The host must be a
 * MainActivity that also implements OnFragmentInteractionListener.
 */
package com.mycompany.studytime;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link Create.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link Create#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class Create extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Index 0 is Monday through index 6 Sunday; genStudyTT reads table column d from entry d - 1.
     */
    public EditText[] numberPickersDays = new EditText[7];
    /**
     * Set to subjects.length in setUp; genStudyTT uses it as the count of hour fields to read and
     * as the modulus for whose turn is next.
     */
    public int numWantedSubjects;
    /**
     * Read again on every genStudyTT call; the plan gets this many rows after its header.
     */
    public int numWeeksWanted;
    public TextView[] subjectLables;
    /**
     * Entry i holds the hours wanted for subjects[i]; only the first numWantedSubjects entries are
     * shown and read.
     */
    public EditText[] numberPickersSubs;
    public String[] subjects;
    public String personName;
    public String personEmail;
    public String[][] studyTT; // the last generated plan, row 0 its header

    public dbManager dbMan = new dbManager(getActivity());

    /**
     * Must run after onCreateView has filled subjects and after the activity's views exist, since
     * every field is looked up through getActivity() and the visible rows are sized by
     * subjects.length. Each call builds new arrays, replacing the earlier ones.
     */
    public void setUp(){
        numberPickersDays = new EditText[7];
        numWantedSubjects = subjects.length;
        numberPickersSubs = new EditText[10];
        subjectLables = new TextView[10];


        EditText numSub1= (EditText)getActivity().findViewById(R.id.spin_sub_1);
        EditText numSub2= (EditText)getActivity().findViewById(R.id.spin_sub_2);
        EditText numSub3= (EditText)getActivity().findViewById(R.id.spin_sub_3);
        EditText numSub4= (EditText)getActivity().findViewById(R.id.spin_sub_4);
        EditText numSub5= (EditText)getActivity().findViewById(R.id.spin_sub_5);
        EditText numSub6= (EditText)getActivity().findViewById(R.id.spin_sub_6);
        EditText numSub7= (EditText)getActivity().findViewById(R.id.spin_sub_7);
        EditText numSub8= (EditText)getActivity().findViewById(R.id.spin_sub_8);
        EditText numSub9= (EditText)getActivity().findViewById(R.id.spin_sub_9);
        EditText numSub10= (EditText)getActivity().findViewById(R.id.spin_sub_10);

        TextView labSub1= (TextView)getActivity().findViewById(R.id.lab_sub_1);
        TextView labSub2= (TextView)getActivity().findViewById(R.id.lab_sub_2);
        TextView labSub3= (TextView)getActivity().findViewById(R.id.lab_sub_3);
        TextView labSub4= (TextView)getActivity().findViewById(R.id.lab_sub_4);
        TextView labSub5= (TextView)getActivity().findViewById(R.id.lab_sub_5);
        TextView labSub6= (TextView)getActivity().findViewById(R.id.lab_sub_6);
        TextView labSub7= (TextView)getActivity().findViewById(R.id.lab_sub_7);
        TextView labSub8= (TextView)getActivity().findViewById(R.id.lab_sub_8);
        TextView labSub9= (TextView)getActivity().findViewById(R.id.lab_sub_9);
        TextView labSub10= (TextView)getActivity().findViewById(R.id.lab_sub_10);

        numberPickersSubs[0] = numSub1;
        numberPickersSubs[1] = numSub2;
        numberPickersSubs[2] = numSub3;
        numberPickersSubs[3] = numSub4;
        numberPickersSubs[4] = numSub5;
        numberPickersSubs[5] = numSub6;
        numberPickersSubs[6] = numSub7;
        numberPickersSubs[7] = numSub8;
        numberPickersSubs[8] = numSub9;
        numberPickersSubs[9] = numSub10;

        subjectLables[0] = labSub1;
        subjectLables[1] = labSub2;
        subjectLables[2] = labSub3;
        subjectLables[3] = labSub4;
        subjectLables[4] = labSub5;
        subjectLables[5] = labSub6;
        subjectLables[6] = labSub7;
        subjectLables[7] = labSub8;
        subjectLables[8] = labSub9;
        subjectLables[9] = labSub10;

        int i;

        // Hide the labels and number pickers for those subjects that we do not want

        for (i=0; i < 10; i++){

            // A two-character length filter on each field limits every hour count to at most two
            // characters.
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(2);
            numberPickersSubs[i].setFilters(FilterArray);


            // Rows past the subject count are made INVISIBLE rather than GONE, so they keep their
            // space in the layout; with three subjects, rows 0 to 2 show names and rows 3 to 9 are
            // hidden.
            if (i >= numWantedSubjects){
                numberPickersSubs[i].setVisibility(View.INVISIBLE);
                subjectLables[i].setVisibility(View.INVISIBLE);
            }
            else{
                numberPickersSubs[i].setVisibility(View.VISIBLE);
                subjectLables[i].setVisibility(View.VISIBLE);
                // Labels show full subject names, while the plan cells use the shorts from
                // MainActivity.
                subjectLables[i].setText(subjects[i]);
            }
        }



        numberPickersDays[0]= (EditText)getActivity().findViewById(R.id.spin_mon);
        numberPickersDays[1]= (EditText)getActivity().findViewById(R.id.spin_tue);
        numberPickersDays[2]= (EditText)getActivity().findViewById(R.id.spin_wed);
        numberPickersDays[3]= (EditText)getActivity().findViewById(R.id.spin_thu);
        numberPickersDays[4]= (EditText)getActivity().findViewById(R.id.spin_fri);
        numberPickersDays[5]= (EditText)getActivity().findViewById(R.id.spin_sat);
        numberPickersDays[6]= (EditText)getActivity().findViewById(R.id.spin_sun);




        // Day fields get the same two-character cap as the subject fields.
        for (i=0; i < 7; i++){
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(2);
            numberPickersDays[i].setFilters(FilterArray);

        }
    }


    /**
     * Rebuilds the table from scratch with rows rows and cols columns taken from arr. arr must
     * have at least rows rows of at least cols entries. Clearing first means repeated calls
     * replace the old cells instead of appending to them.
     */
    private void fillTable(int rows, int cols, String[][] arr, TableLayout DynamicTable){
        DynamicTable.removeAllViews();
        int i, j;

        for (i = 0; i < rows; i++){
            TableRow row = new TableRow(getActivity());
            row.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            for (j = 0; j < cols; j++){
                EditText tmpEdt = new EditText(getActivity());
                tmpEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                tmpEdt.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tmpEdt.setText(arr[i][j]);
                // cells are display-only
                tmpEdt.setKeyListener(null);

                row.addView(tmpEdt);
            }

            DynamicTable.addView(row);
        }
    }

    // An empty hours field counts 0.
    private int hours(CharSequence text){
        // Text that is not a whole number, such as "1.5", makes parseInt throw
        // NumberFormatException, which is not caught here.
        return text.length() == 0 ? 0 : Integer.parseInt(text.toString());
    }

    /**
     * Spreads each subject's hours for the whole plan over the free hours of the days, from week 1
     * Monday to the last week's Sunday. Each day takes its hours one at a time from the subjects
     * with hours left, in turn, going on from where the previous hour stopped. The plan is kept in
     * studyTT and shown in R.id.table.
     */
    public void genStudyTT(){
        // The weeks preference is stored as a string, so it also goes through hours: a missing
        // preference gives 3 weeks, and an empty one gives 0 weeks and a table with only the
        // header row.
        numWeeksWanted = hours(PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString("pref_num_weeks", "3"));
        // shorts[i] must belong to the same subject as subjects[i], since the cells name subjects
        // by this index.
        String[] shorts = ((MainActivity) getActivity()).getSubjectShorts();
        int[] hoursLeft = new int[numWantedSubjects];
        // left is the total still to place; once it reaches zero, every later day gets an empty
        // cell, and hours that do not fit in the plan's free time are never placed.
        int left = 0;
        int i;
        for (i = 0; i < numWantedSubjects; i++){
            hoursLeft[i] = hours(numberPickersSubs[i].getText());
            left += hoursLeft[i];
        }

        studyTT = new String[numWeeksWanted + 1][8];
        studyTT[0] = new String[]{"Week", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
        // next carries over between days and weeks, so the turns resume where the previous day
        // stopped instead of restarting at the first subject.
        int next = 0; // the subject whose turn it is
        for (int week = 1; week <= numWeeksWanted; week++){
            studyTT[week][0] = "Week " + week;
            for (int day = 1; day < 8; day++){
                int[] got = new int[numWantedSubjects];
                // Example: subjects A and B want 3 and 1 hours, Monday has 3 free and Tuesday 2.
                // Monday gives A, B, A and leaves next on B. Tuesday skips B, now at 0, gives A
                // its last hour, and stops with one free hour unused because left is 0. Monday's
                // cell is A 2 and B 1 on two lines, and Tuesday's is A 1.
                for (int free = hours(numberPickersDays[day - 1].getText()); free > 0 && left > 0; free--, left--){
                    // This skip always ends, because left > 0 means at least one subject still has
                    // nonzero hours.
                    while (hoursLeft[next] == 0){
                        next = (next + 1) % numWantedSubjects;
                    }
                    hoursLeft[next]--;
                    got[next]++;
                    next = (next + 1) % numWantedSubjects;
                }
                // one line per subject that the day got, in subject order
                String cell = "";
                for (i = 0; i < numWantedSubjects; i++){
                    if (got[i] > 0){
                        cell += (cell.length() > 0 ? "\n" : "") + shorts[i] + " " + got[i];
                    }
                }
                studyTT[week][day] = cell;
            }
        }
        // Draws the header plus one row per week, with eight columns: the week label and the seven
        // days.
        fillTable(numWeeksWanted + 1, 8, studyTT, (TableLayout) getActivity().findViewById(R.id.table));
    }

    public static Create newInstance(String param1, String param2) {
        Create fragment = new Create();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public Create() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_create, container, false);
        MainActivity activity = (MainActivity) getActivity();
        personName = activity.getPersonName();
        personEmail = activity.getPersonEmail();
        subjects = activity.getSubjects();

        return v;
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
            // Fails at attach time, with the host's name in the message, if the host does not
            // implement the listener.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onButtonPressed does nothing once the fragment is detached.
        mListener = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // setUp runs before the showcase, so the fields are bound and labelled first.
        setUp();
        ShowcaseConfig config = new ShowcaseConfig();
        config.setMaskColor(Color.RED);
        config.setDelay(300L); // 300 ms between each showcase view

        // Items show one after another in the order they are added, each pointing at a view with
        // its message and a Got it button.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), "R");

        sequence.setConfig(config);

        sequence.addSequenceItem(getActivity().findViewById(R.id.table),
                "Your study time table will appear here", "Got it")
                .addSequenceItem(getActivity().findViewById(R.id.spin_sub_1),
                        "Enter the number of hours you want to study for the subject here", "Got it")
                    .addSequenceItem(getActivity().findViewById(R.id.spin_mon),
                            "Enter the number of hours you have available for studying on each day of the week here", "Got it")
                            .addSequenceItem(getActivity().findViewById(R.id.studyTT_ref_but),
                                    "Click this button to generate your time table", "Got it")
                                    .addSequenceItem(getActivity().findViewById(R.id.Full_But),
                                            "Click this button to switch to a full screen view that allows for landscape orientation as well", "Got it")


        .start();

        super.onActivityCreated(savedInstanceState);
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
