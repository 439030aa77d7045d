package com.brirezo.brirezo;

import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same request and parsing as WSGetHistoricalData, against "match/". location is converted to the
 * device time zone.
 */
public class WSGetSignals extends WSHandler {

    private String query = "";

    public ArrayList<Integer> idList;
    public ArrayList<Integer> statusList;
    public ArrayList<Integer> isTodayList;
    public ArrayList<String> leagueList;
    public ArrayList<String> teamsList;
    public ArrayList<String> rateList;
    public ArrayList<String> dateList;
    public ArrayList<String> explanationList;
    public ArrayList<String> resultList;
    public ArrayList<String> locationList;
    public ArrayList<String> dateClosedList;
    public ArrayList<Integer> isHiddenList;

    public WSGetSignals(String url) throws JSONException, IOException { // sends request to get Signals inside of ws
        query = url + "/";

        //initialize arraylist for preparing output
        idList = new ArrayList<>();
        statusList = new ArrayList<>();
        isTodayList = new ArrayList<>();
        rateList = new ArrayList<>();
        leagueList = new ArrayList<>();
        dateList = new ArrayList<>();
        teamsList = new ArrayList<>();
        explanationList = new ArrayList<>();
        resultList = new ArrayList<>();
        locationList = new ArrayList<>();
        dateClosedList = new ArrayList<>();
        isHiddenList = new ArrayList<>();

        JSONObject jsonParam = new JSONObject(); // prepares request for api with json type
        jsonParam.put("securityCode", Utils.securityCode); // api security code
        String jsonString = jsonParam.toString();
        // E.g. link + "match/" + "getActiveInfoOfSignals".
        URL requestUrl = new URL(Utils.link + "match/" + url); // creates url to send request
        HttpURLConnection connection = (HttpURLConnection) requestUrl.openConnection(); // creates a connection to url
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json"); // creates json request format

        OutputStream os = new BufferedOutputStream(connection.getOutputStream()); // start usage of storing outputs inputstream
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "utf-8")); //prepares neww method type output
        writer.write(jsonString); // stores result
        writer.flush(); // sends result
        writer.close(); // closes json writer
        os.close(); // closes previous usage of method output
        InputStream in;
        // Reads 400 and higher from the error stream, because getInputStream throws for those
        // codes. An error body is thrown as an IOException, not parsed.
        if (connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST)
            // api response false error
            in = connection.getErrorStream(); // stores response
        else // api response success
            in = connection.getInputStream(); // stores response
        if (in == null) // an error status may come with no body
            throw new IOException("HTTP " + connection.getResponseCode());

        BufferedReader br = new BufferedReader(new InputStreamReader(in)); // new method to read inputstream actual data
        String inputLine = "";
        String response = ""; // stores it at real predefined string
        // api sends data inside of more than one line, reads until it ends
        while ((inputLine = br.readLine()) != null) {
            response += inputLine;
        }
        if (connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST)
            throw new IOException("HTTP " + connection.getResponseCode() + ": " + response);
        Gson gson = new Gson();
        // An empty or "null" body leaves idList = [-1] and every other list empty. Callers must
        // test for this first.
        if (response.equals("null") || response.equals(""))
            idList.add(-1);
        else {
            // output is string array, gson handles conversion
            CSignals[] signals = gson.fromJson(response, CSignals[].class);
            // stores them inside of arraylist
            for (int i = 0; i < signals.length; i++) {
                idList.add(signals[i].id);
                statusList.add(signals[i].status);
                isTodayList.add(signals[i].isToday);
                leagueList.add(signals[i].league);
                teamsList.add(signals[i].teams);
                rateList.add(signals[i].rate);
                dateList.add(signals[i].date);
                explanationList.add(signals[i].explanation);
                resultList.add(signals[i].result);
                // Only location is converted. date is stored as received.
                locationList.add(convertDate(signals[i].location));
                isHiddenList.add(signals[i].isHidden);
            }
        }

    }
    /**
     * Reads the time as Istanbul time and writes it in the device zone. With Istanbul at UTC+3,
     * "20:00 05.03.2021" becomes "17:00 05.03.2021" on a UTC device. Empty or unparseable input is
     * returned unchanged.
     */
    private String convertDate(String givenDateString) {
        String returnStr = givenDateString;
        if(returnStr.equals("")) return returnStr;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm dd.MM.yyyy"); // converts string dates time time zone stores output in defult which is device handled
            sdf.setTimeZone(TimeZone.getTimeZone("Europe/Istanbul"));
            Date mDate = sdf.parse(givenDateString);
            // Uses the same pattern as the input, so callers can parse the result the same way.
            SimpleDateFormat adf = new SimpleDateFormat("HH:mm dd.MM.yyyy");
            adf.setTimeZone(TimeZone.getDefault());
            returnStr = adf.format(mDate);
        } catch (Exception e) {
        }

        return returnStr;
    }
}
