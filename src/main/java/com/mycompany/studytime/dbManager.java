/*
 * Keeps each student's subjects in one SQLite table, with rows filtered by the student email.
 * Inserts add one row per subject, and deletes clear every row for an email. The two getters each
 * read one column for an email into an array, and return null instead of an empty array when
 * nothing matches. The getters close the database when done, so each call reopens it through
 * getWritableDatabase.
 */
package com.mycompany.studytime;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class dbManager extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "StudyTimeDB";
    private static final String tableSubjects = "tblSubjects";
    private static final String columnSubjectID = "subjectID";
    private static final String columnSubjectName = "subjectName";
    private static final String columnStudentEmail = "studentEmail";
    private static final String columnSubjectCodeOrShortName = "subCodeOrShort";
    /**
     * Raising this number makes the helper call onUpgrade on existing databases, and onUpgrade
     * wipes the table.
     */
    private static final int DATABASE_VERSION = 2;

    dbManager(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // subjectID is an INTEGER PRIMARY KEY, so SQLite fills it with the row id when an insert
        // leaves it out, as insertSubject does.
        String createStudyTTDB = "CREATE TABLE " + tableSubjects + " (" + columnSubjectID +
                " INTEGER PRIMARY KEY, " + columnStudentEmail + " TEXT, " +
                columnSubjectName + " TEXT,"+ columnSubjectCodeOrShortName + " TEXT)";
        db.execSQL(createStudyTTDB);
    }

    @Override
    public void onUpgrade (SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored subject is lost on upgrade, and onCreate then rebuilds the table empty.
        db.execSQL("DROP TABLE IF EXISTS " + tableSubjects);
        onCreate(db);
    }

    public boolean insertSubject(String studentEmail, String subjectName, String subjectCodeOrShort){
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "INSERT INTO " + tableSubjects + "(" + columnStudentEmail + "," +
        columnSubjectName + "," + columnSubjectCodeOrShortName + ")" +
        " VALUES(?,?,?)";
        // Values are bound as parameters rather than concatenated into the SQL. String.valueOf
        // turns a null argument into the text null rather than SQL NULL. The method returns true
        // whenever execSQL does not throw.
        db.execSQL(query, new Object[]{String.valueOf(studentEmail), String.valueOf(subjectName),
                String.valueOf(subjectCodeOrShort)});
        return true;

    }

    public boolean deleteSubjects(String studentEmail) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "DELETE FROM " + tableSubjects +
        " WHERE " + columnStudentEmail + "=?";
        // Removes all rows for the email, and still returns true when no row matched.
        db.execSQL(query, new Object[]{String.valueOf(studentEmail)});
        return true;
    }

    public String [] getSubjectNames(String colStudentEmail){
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT " + columnSubjectName + " FROM " + tableSubjects +
        " WHERE "+ columnStudentEmail + "=?";
        String [] subjectNames = null; //declare
        Cursor result = db.rawQuery(query, new String[]{String.valueOf(colStudentEmail)});
        // With zero rows the array stays null, so callers must check for null rather than for
        // length 0.
        if (result.getCount() != 0){ //contains data
            subjectNames = new String[result.getCount()];
            int numSubs = 0;
            // The first row is read before the loop because moveToNext would skip it. For example,
            // three rows fill indexes 0, 1 and 2.
            result.moveToFirst(); //move cursor to first row
            subjectNames[numSubs] = result.getString(0);
            numSubs++;
            while (result.moveToNext()){
                subjectNames[numSubs] = result.getString(0);
                numSubs++;
            }
            result.close();
            db.close();
        }else{ // empty table
            result.close();
            db.close();
        }
        return subjectNames;
    }

    public String [] getCodeOrShort(String colStudentEmail){
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT " + columnSubjectCodeOrShortName + " FROM " + tableSubjects +
        " WHERE "+ columnStudentEmail + "=?";
        String [] codeOrShort = null; //declare
        Cursor result = db.rawQuery(query, new String[]{String.valueOf(colStudentEmail)});
        if (result.getCount() != 0){ //contains data
            codeOrShort = new String[result.getCount()];
            int numSubs = 0;
            result.moveToFirst(); //move cursor to first row
            codeOrShort[numSubs] = result.getString(0);
            numSubs++;
            while (result.moveToNext()){
                codeOrShort[numSubs] = result.getString(0);
                numSubs++;
            }
            result.close();
            db.close();
        }else{ //empty table
            db.close();
            result.close();
        }
        return codeOrShort;


    }
}
