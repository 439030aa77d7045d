package com.brirezo.brirezo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills this from the analysis JSON using the SerializedName keys.
 */
public class CAnalysis { // class to parse data from ws
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("analysis")
    public String analysis;
}
