/*
 * Gson target for one historical-data record. Each field is filled from the JSON key in its
 * annotation, and a missing key leaves the Java default.
 */
package com.brirezo.brirezo;

import com.google.gson.annotations.SerializedName;

public class CHistoricalData { // class to parse data from ws
    @SerializedName("id")
    public int id;
    @SerializedName("status")
    public int status;
    @SerializedName("generalSuccessRate")
    public String generalSuccessRate;
    @SerializedName("weeklySuccessRate")
    public String weeklySuccessRate;
    @SerializedName("weeklySuccessPips")
    public String weeklySuccessPips;
    @SerializedName("weeklySuccessDate")
    public String weeklySuccessDate;
}
