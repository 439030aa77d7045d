/*
 * Plain holder for an analysis entry's id, title and text.
 */
package com.brirezo.brirezo;

public class DBAnalysis {
    public int id;
    public String title;
    public String analysis;
}
