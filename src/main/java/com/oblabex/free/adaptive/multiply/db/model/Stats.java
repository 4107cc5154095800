/*
 * Holds one snapshot of answer counts, session count and accumulated time, together with the
 * moment it was taken and a numeric id. It is a plain mutable bean with a getter and setter per
 * field, and nothing is validated or computed.
 */
package com.oblabex.free.adaptive.multiply.db.model;

import java.util.Date;

public class Stats {

    private int incorrectAnswersNow;

    private int correctAnswersNow;

    private int numberOfSessionsNow;

    private long totalTimeNow;

    /**
     * The setter and getter pass the caller's own Date reference through, so later changes to that
     * Date object show here too.
     */
    private Date timestamp;

    /**
     * Stays 0 until setId is called, because nothing in this class assigns it.
     */
    private long id;

    public int getIncorrectAnswersNow() {
        return incorrectAnswersNow;
    }

    public void setIncorrectAnswersNow(int incorrectAnswersNow) {
        this.incorrectAnswersNow = incorrectAnswersNow;
    }

    public int getCorrectAnswersNow() {
        return correctAnswersNow;
    }

    public void setCorrectAnswersNow(int correctAnswersNow) {
        this.correctAnswersNow = correctAnswersNow;
    }

    public int getNumberOfSessionsNow() {
        return numberOfSessionsNow;
    }

    public void setNumberOfSessionsNow(int numberOfSessionsNow) {
        this.numberOfSessionsNow = numberOfSessionsNow;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTotalTimeNow() {
        return totalTimeNow;
    }

    public void setTotalTimeNow(long totalTimeNow) {
        this.totalTimeNow = totalTimeNow;
    }
}
