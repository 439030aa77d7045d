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
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor does a blocking HTTP POST, so it has to run off the main thread. Index i refers
 * to the same record in every list.
 */
public class WSGetHistoricalData extends WSHandler {

    private String query = "";

    public ArrayList<Integer> idList;
    public ArrayList<Integer> statusList;
    public ArrayList<String> generalSuccessRateList;
    public ArrayList<String> weeklySuccessRateList;
    public ArrayList<String> weeklySuccessPipsList;
    public ArrayList<String> weeklySuccessDateList;

    public WSGetHistoricalData(String url) throws JSONException, IOException {// sends request to get HistoricalDatas inside of ws
        query = url + "/";

        //initialize arraylist for preparing output
        idList = new ArrayList<>();
        statusList = new ArrayList<>();
        generalSuccessRateList = new ArrayList<>();
        weeklySuccessRateList = new ArrayList<>();
        weeklySuccessPipsList = new ArrayList<>();
        weeklySuccessDateList = new ArrayList<>();


        JSONObject jsonParam = new JSONObject();
        jsonParam.put("securityCode", Utils.securityCode); // api security code
        String jsonString = jsonParam.toString();
        // E.g. link + "historicalData/" + "getActiveInfoOfHistoricalDatas".
        URL requestUrl = new URL(Utils.link + "historicalData/" + url);
        HttpURLConnection connection = (HttpURLConnection) requestUrl.openConnection();
        // setDoOutput switches HttpURLConnection to POST.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");

        OutputStream os = new BufferedOutputStream(connection.getOutputStream());
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "utf-8"));
        writer.write(jsonString);
        writer.flush();
        writer.close();
        os.close();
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

        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        String inputLine = "";
        String response = ""; // stores it at real predefined string
        // api sends data inside of more than one line, reads until it ends
        while ((inputLine = br.readLine()) != null) {
            response += inputLine;
        }
        if (connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST)
            throw new IOException("HTTP " + connection.getResponseCode() + ": " + response);
        Gson gson = new Gson();
        // An empty or "null" body gives idList = [-1] with every other list empty. Check
        // idList.get(0) == -1 before reading the other lists.
        if (response.equals("null") || response.equals(""))
            idList.add(-1);
        else {
            // output is string array, gson handles conversion
            CHistoricalData[] historicalData = gson.fromJson(response, CHistoricalData[].class);
            // stores them inside of arraylist
            for (int i = 0; i < historicalData.length; i++) {
                idList.add(historicalData[i].id);
                statusList.add(historicalData[i].status);
                generalSuccessRateList.add(historicalData[i].generalSuccessRate);
                weeklySuccessRateList.add(historicalData[i].weeklySuccessRate);
                weeklySuccessPipsList.add(historicalData[i].weeklySuccessPips);
                weeklySuccessDateList.add(historicalData[i].weeklySuccessDate);
            }
        }

    }
}
