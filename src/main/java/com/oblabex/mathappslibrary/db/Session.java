/*
 * Holds one round's counts, duration, free text and save time as it passes between the game and
 * the sessions table; callers fill it through the setters, and the session that createSession
 * returns also carries a row id and a timestamp.
 */
package com.oblabex.mathappslibrary.db;

import java.util.Date;

/**
 * Plain holder for one played round, one row of the sessions table.
 */
public class Session {

    /**
     * Row id: 0 on a newly built object, positive on one that createSession has returned.
     */
    private long id;

    private int total;

    private int correct;

    private int incorrect;

    private String misc;

    /**
     * Round length in milliseconds: 5000 is shown as 00:05 and 65000 as 00:01:05.
     */
    private long time;

    private Date timestamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getIncorrect() {
        return incorrect;
    }

    public void setIncorrect(int incorrect) {
        this.incorrect = incorrect;
    }

    public String getMisc() {
        return misc;
    }

    public void setMisc(String misc) {
        this.misc = misc;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
