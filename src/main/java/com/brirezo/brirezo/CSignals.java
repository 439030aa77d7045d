/*
 * Gson target for one signal record in the service's JSON array, where each annotated key fills
 * its field. status, isToday and isHidden must be numeric; the other fields are strings.
 */
package com.brirezo.brirezo;

import com.google.gson.annotations.SerializedName;

public class CSignals { // class to parse data from ws
    @SerializedName("id")
    public int id;
    @SerializedName("status")
    public int status;
    @SerializedName("league")
    public String league;
    @SerializedName("teams")
    public String teams;
    @SerializedName("rate")
    public String rate;
    @SerializedName("date")
    public String date;
    @SerializedName("explanation")
    public String explanation;
    @SerializedName("result")
    public String result;
    @SerializedName("location")
    public String location;
    @SerializedName("isToday")
    public int isToday;
    @SerializedName("isHidden")
    public int isHidden;
}
