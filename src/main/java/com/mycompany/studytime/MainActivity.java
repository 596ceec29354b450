/*
 * Reads a name and an email from the launching intent and loads that person's subject names and
 * short codes through dbManager. Without stored subjects it starts ProfileSetUp and finishes.
 * Otherwise it builds an action bar with two tabs, and each tab selection puts a new Create or
 * Profile fragment into R.id.container. genStudyTT and fullStudyTT take a View so that a layout's
 * android:onClick can call them, and both act on the Create fragment in that container.
 */
package com.mycompany.studytime;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Main screen: the Create and Profile tabs for the person and subjects stored under the email
 * that ApiClientError or ProfileSetUp sends. Without stored subjects it sends the user to
 * ProfileSetUp first.
 */
public class MainActivity extends ActionBarActivity implements Create.OnFragmentInteractionListener,
        Profile.OnFragmentInteractionListener, ActionBar.TabListener {

    public String personName;
    public String personEmail;
    /**
     * These are parallel arrays in stored order, so subjectShorts[k] belongs to subjects[k]. The
     * tests see Physics and Phys at the same index.
     */
    public String[] subjects;
    public String[] subjectShorts;

    /**
     * Built with this activity as its context when the instance is created, before onCreate runs;
     * the subject lookup in onCreate is its first use.
     */
    public dbManager dbMan = new dbManager(this);

    public String getPersonName(){
        return personName;
    }

    public String getPersonEmail(){
        return personEmail;
    }

    public String[] getSubjects(){
        return subjects;
    }

    public String[] getSubjectShorts(){
        return subjectShorts;
    }

    // Create's generate button
    public void genStudyTT(View view){
        ((Create) getSupportFragmentManager().findFragmentById(R.id.container)).genStudyTT();
    }

    // Create's full screen button: row r of the table goes in the extra "time" + (r+1)
    public void fullStudyTT(View view){
        // The container's fragment is cast to Create, so a call while the Profile tab is shown
        // throws ClassCastException.
        Create create = (Create) getSupportFragmentManager().findFragmentById(R.id.container);
        // Full screen also works before generate was ever pressed, because the plan is built here
        // from the fields as they stand.
        if (create.studyTT == null){
            create.genStudyTT();
        }
        Intent intent = new Intent(this, StudyTimeTable.class);
        intent.putExtra("numWeeks", create.numWeeksWanted);
        for (int r = 0; r < create.studyTT.length; r++){
            intent.putExtra("time" + (r+1), create.studyTT[r]);
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        personName = intent.getStringExtra("personName");
        personEmail = intent.getStringExtra("personEmail");

        // Both are null when nothing is stored for this email.
        subjects = dbMan.getSubjectNames(personEmail);
        subjectShorts = dbMan.getCodeOrShort(personEmail);

        // Create and Profile need subjects, so they are set up first, under the same extras.
        if (subjects == null){
            Intent setUp = new Intent(this, ProfileSetUp.class);
            setUp.putExtra("personName", personName);
            setUp.putExtra("personEmail", personEmail);
            startActivity(setUp);
            // finish() takes this screen off the back stack, so Back from ProfileSetUp does not
            // return here. The return skips setContentView, so no tabs are built without subjects.
            finish();
            return;
        }

        setContentView(R.layout.activity_main);
        ActionBar actionBar = getSupportActionBar();
        // Adding the first tab to an empty bar selects it, which calls onTabSelected and puts
        // Create in the container without a click.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.addTab(actionBar.newTab().setText("Create").setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText("Profile").setTabListener(this));
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Position 0 is Create and any other position is Profile. A new fragment is made on every
        // selection, so values typed into Create are not kept after switching to Profile and back.
        if (tab.getPosition() == 0){
            ft.replace(R.id.container, new Create());
        }
        else{
            ft.replace(R.id.container, new Profile());
        }
    }

    /**
     * Nothing to undo here: the next selection's replace swaps the fragment out.
     */
    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // SettingsActivity makes one test-date entry per subject name.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            intent.putExtra("subjects", subjects);
            startActivity(intent);
            return true;
        }

        // Items this method does not handle go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both fragments' listener interfaces require this method; the interactions they report are
     * ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri){
        //you can leave it empty
    }
}
