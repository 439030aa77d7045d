package com.brirezo.brirezo;

public class DBSignals {
    public int id;
    public int status;
    public String league;
    public String teams;
    public String rate;
    public String date;
    public String explanation;
    public String result;
    public String location;
    public int isToday;
    public int isHidden;


    /**
     * Set only on header rows: the day, in dd.MM.yyyy form.
     */
    public String day;
    public boolean isHeader; // boolean for if it is day divider for ListView
    public boolean isTop; // boolean for if it is day divider on top

    public DBSignals() {}

    /**
     * Builds a day-divider row. The signal fields stay null or zero.
     */
    public DBSignals(boolean isHeader, String date, boolean isTop) {
        this.isHeader = isHeader;
        this.day = date;
        this.isTop = isTop;
    }
}
