package com.mycompany.studytime;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Preference screen with one test-date list entry per subject from the "subjects" extra. It also
 * keeps the week-count and mode summaries in line with the stored values.
 */
public class SettingsActivity extends PreferenceActivity implements SettingsFragment.OnFragmentInteractionListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public String personName;
    public String personEmail;
    public String[] subjectNames;  //array of subject names - received from the intent
    SharedPreferences sharedPref;  //default shared preferences
    PreferenceCategory prefCat2;  //test dates category
    ListPreference[] listPref = new ListPreference[10]; //array of list preferences
    //Test dates - list preferences
    ListPreference listPref1 = (ListPreference) findPreference("pref_date-sub_1");
    ListPreference listPref2 = (ListPreference) findPreference("pref_date-sub_2");
    ListPreference listPref3 = (ListPreference) findPreference("pref_date-sub_3");
    ListPreference listPref4 = (ListPreference) findPreference("pref_date-sub_4");
    ListPreference listPref5 = (ListPreference) findPreference("pref_date-sub_5");
    ListPreference listPref6 = (ListPreference) findPreference("pref_date-sub_6");
    ListPreference listPref7 = (ListPreference) findPreference("pref_date-sub_7");
    ListPreference listPref8 = (ListPreference) findPreference("pref_date-sub_8");
    ListPreference listPref9 = (ListPreference) findPreference("pref_date-sub_9");
    ListPreference listPref10 = (ListPreference) findPreference("pref_date-sub_10");

    /**
     * Takes all ten test-date entries, keys pref_date-sub_1 to pref_date-sub_10, out of the test
     * dates category. It needs prefCat2, which is only set in onCreate.
     */
    public void removeAllPrefs(){
        //Remove all list preferences from test dates category
        for (int k = 0; k < 10; k++) {
            Preference somePreference = findPreference("pref_date-sub_" + (k+1));
            prefCat2.removePreference(somePreference);
        }
    }

    public void removeAll(){
        //Remove the subjects' list preferences from the preference screen
        for (int k = 0; k < subjectNames.length; k++) {
            Preference somePreference = listPref[k];
            PreferenceScreen preferenceScreen = getPreferenceScreen();
            preferenceScreen.removePreference(somePreference);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any findPreference or getPreferenceScreen call, because those look up
        // entries inflated from this resource.
        addPreferencesFromResource(R.xml.preferences);

        //Getting shared preferences
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        //register listener for preference changes
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        //receiving subject name list
        Intent intent = getIntent();
        // This is read without a null check, so the launching intent must carry a "subjects"
        // array. The loops below expect at most ten names, one per pref_date-sub_N key.
        subjectNames = intent.getStringArrayExtra("subjects");

        //Test dates - category
        prefCat2 = (PreferenceCategory) findPreference("pref_test_dates");


//----------------Adding subject names to test dates------------------------------------------------

        //Adding all available subject names
        for (int i = 0; i < subjectNames.length; i++) {
            // Subject i maps to key pref_date-sub_(i+1), so the third subject becomes the title of
            // pref_date-sub_3.
            Preference somePreference = findPreference("pref_date-sub_" + (i+1));
            prefCat2.addPreference(somePreference);
            somePreference.setTitle(subjectNames[i]);
        }

        //Removing the remaining preferences when there are fewer than 10 subjects
        for (int j = subjectNames.length; j < 10; j++) {
            // Entries after the last subject up to 10 are hidden. With 4 subjects, pref_date-sub_5
            // to pref_date-sub_10 are removed.
            Preference somePreference = findPreference("pref_date-sub_" + (j+1));
            prefCat2.removePreference(somePreference);
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onFragmentInteraction(Uri uri){
        //you can leave it empty
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set up the listener for key changes
        getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume, so no change callbacks arrive while the screen
        // is paused.
        super.onPause();
        // Unregister the listener
        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Called for every stored preference change while resumed. Only the week-count and mode keys
     * update a summary here.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if(key.equals("pref_num_weeks")){
            Preference connectionPref = findPreference(key);
            // A value longer than one character, such as "12", is out of range, and "3" is written
            // in its place.
            if (sharedPreferences.getString(key, "3").length() > 1){ //max number of weeks - 1 digit
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(key, "3");
                editor.commit();
            }
            // Shows the stored week count, or "3" when the key is unset.
            connectionPref.setSummary(sharedPreferences.getString(key, "3"));
        }
        if(key.equals("pref_mode")){
            Preference modePref = findPreference(key);
            // Falls back to "Pre-Exam" when no mode is stored.
            modePref.setSummary(sharedPreferences.getString(key, "Pre-Exam"));
        }
    }
}
