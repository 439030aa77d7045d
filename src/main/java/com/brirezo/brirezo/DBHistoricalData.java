/*
 * Plain holder mirroring a historical-data record: id, status and four success strings.
 */
package com.brirezo.brirezo;

public class DBHistoricalData {
    public int id;
    public int status;
    public String generalSuccessRate;
    public String weeklySuccessRate;
    public String weeklySuccessPips;
    public String weeklySuccessDate;
}
