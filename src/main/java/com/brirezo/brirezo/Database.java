package com.brirezo.brirezo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Local SQLite store with two tables, credit and analysis. Each has an autoincrement id and one
 * integer column.
 */
public class Database extends SQLiteOpenHelper {
    private static String ANALYSIS_ID = "id";
    private static String ANALYSIS_NUMBER = "analysises";
    private static String CREDIT_ID = "id";
    private static String CREDIT_NUMBER = "credits";
    private static final String TABLE_ANALYSIS = "analysis";
    private static final String TABLE_NAME = "credit";
    private static final String DATABASE_NAME = "sqllite_database";
    /**
     * onUpgrade is empty, so raising this number without upgrade code leaves existing tables as
     * they are.
     */
    private static final int DATABASE_VERSION = 1;
    public Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet. Later schema edits here do not reach
     * existing installs.
     */
    public void onCreate(SQLiteDatabase _db) {

        // SQL statement to create table
        String CREATE_CREDIT_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + CREDIT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + CREDIT_NUMBER + " INTEGER)";
        String CREATE_ANALYSIS_TABLE = "CREATE TABLE " + TABLE_ANALYSIS + "(" + ANALYSIS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + ANALYSIS_NUMBER + " INTEGER)";
        // execute sql statement
        _db.execSQL(CREATE_CREDIT_TABLE);
        _db.execSQL(CREATE_ANALYSIS_TABLE);
    }
    /**
     * Matches the id column, not the credit value. An unknown id deletes nothing.
     */
    public void removeCredit(int creditId) {
        SQLiteDatabase _accessdb = this.getWritableDatabase();
        // remove
        _accessdb.delete(TABLE_NAME, CREDIT_ID+" = ?",
                new String[]{ String.valueOf(creditId)});
        // 4. close
        _accessdb.close();
    }
    public void createCredit(int creditNumber) {
        SQLiteDatabase _accessdb = this.getWritableDatabase();
        // Column values
        ContentValues values = new ContentValues();
        values.put(CREDIT_NUMBER, creditNumber);
        // insert
        _accessdb.insert(TABLE_NAME, // table
                null, //nullColumnHack
                values); // key/value -> keys = column names/ values = column values
        _accessdb.close();
    }
    // retrieve a credit entry by primary key
    public HashMap<String, Integer> creditDetails(int _creditId){

        HashMap<String, Integer> _credits = new HashMap<String, Integer>();

        // 1. build the query
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + CREDIT_ID + "=" + _creditId;

        // 2. open us the database
        SQLiteDatabase _accessdb = this.getReadableDatabase();

        // 3. execute query and store result in cursor
        Cursor c = _accessdb.rawQuery(query, null);
        // Column 1 is credits only because SELECT * follows the CREATE TABLE order (id, credits).
        c.moveToFirst(); //point on first entry;


        // query > key/value to arraylist
        if(c.getCount() > 0){
            _credits.put(CREDIT_NUMBER, c.getInt(1));
        }
                // 5. close
        c.close();
        _accessdb.close();
        return _credits;
    }

    // Retrieve all credit entries from database
    public ArrayList<HashMap<String, String>> credits(){
        // open database
        SQLiteDatabase _accessdb = this.getReadableDatabase();

        // Every value is read as a string and keyed by column name, e.g. {"id":"1","credits":"5"}.
        String query = "SELECT * FROM " + TABLE_NAME;
        Cursor cursor = _accessdb.rawQuery(query, null);

        ArrayList<HashMap<String, String>> tempCredit = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> _credits = new HashMap<>();

                // query > key/value to arraylist
                for (int i=0; i < cursor.getColumnCount(); i++) {
                    _credits.put(cursor.getColumnName(i), cursor.getString(i));
                }

                // add arrayList to the list
                tempCredit.add(_credits);
            } while (cursor.moveToNext());
        }

        // close connection
        cursor.close();
        _accessdb.close();
        return tempCredit;
    }
    /**
     * Sets credits on the row with this id. If no row matches, the table is unchanged.
     */
    public void creditUpdate(int credits, int id) {
        // 1. open database
        SQLiteDatabase _accessdb = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(CREDIT_NUMBER, credits);

        _accessdb.update(TABLE_NAME, // table
                values, // column/value
                CREDIT_ID+" = ?", // selections
                new String[]{ String.valueOf(id)});
    }


    /**
     * Counts only the credit table.
     */
    public int getRowCount() {
        String sql = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase _accessdb = this.getReadableDatabase();
        Cursor cursor = _accessdb.rawQuery(sql, null);
        int count = cursor.getCount();
        _accessdb.close();
        cursor.close();

        return count;
    }
    /**
     * Empties only the credit table. AUTOINCREMENT ids keep counting from the last value used,
     * because the stored sequence is not cleared.
     */
    public void resetTables() {
        // 1. open database
        SQLiteDatabase _accessdb = this.getWritableDatabase();
        // delete all
        _accessdb.delete(TABLE_NAME, null, null);
        // 5. close
        _accessdb.close();
    }

    // Defines what should be done when database version change (upon upgrade)
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    /**
     * Nothing makes the value unique, so the same number can be stored more than once.
     */
    public void createAnalysis(int analysisNumber) {
        SQLiteDatabase _accessdb = this.getWritableDatabase();
        // Column values
        ContentValues values = new ContentValues();
        values.put(ANALYSIS_NUMBER, analysisNumber);
        // insert
        _accessdb.insert(TABLE_ANALYSIS, // table
                null, //nullColumnHack
                values); // key/value -> keys = column names/ values = column values
        _accessdb.close();
    }
    // retrieve an analysis entry by its analysis number
    public HashMap<String, Integer> analysisDetails(int _analysisNumber){

        HashMap<String, Integer> _analysis = new HashMap<String, Integer>();

        // 1. build the query
        String query = "SELECT * FROM " + TABLE_ANALYSIS + " WHERE " + ANALYSIS_NUMBER + "=" + _analysisNumber;

        // 2. open us the database
        SQLiteDatabase _accessdb = this.getReadableDatabase();

        // 3. execute query and store result in cursor
        Cursor c = _accessdb.rawQuery(query, null);
        c.moveToFirst(); //point on first entry;


        // query > key/value to arraylist
        if(c.getCount() > 0){
            _analysis.put(ANALYSIS_NUMBER, c.getInt(1));
        }
        // 5. close
        c.close();
        _accessdb.close();
        return _analysis;
    }

    // Retrieve all analysis entries from database
    public ArrayList<HashMap<String, String>> analysis(){
        // open database
        SQLiteDatabase _accessdb = this.getReadableDatabase();

        String query = "SELECT * FROM " + TABLE_ANALYSIS;
        Cursor cursor = _accessdb.rawQuery(query, null);

        ArrayList<HashMap<String, String>> tempAnalysis = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> _analysis = new HashMap<>();

                // query > key/value to arraylist
                for (int i=0; i < cursor.getColumnCount(); i++) {
                    _analysis.put(cursor.getColumnName(i), cursor.getString(i));
                }

                // add arrayList to the list
                tempAnalysis.add(_analysis);
            } while (cursor.moveToNext());
        }

        // close connection
        cursor.close();
        _accessdb.close();
        return tempAnalysis;
    }

}
