/*
 * Holds answer and session statistics as plain fields, each with a getter and a setter. Nothing
 * here computes or checks a value, so any link between the counters, percentages and per-session
 * averages is kept only by the code that fills them. Numeric fields read 0 until set. The map
 * starts empty and is handed out by reference, so callers update it in place.
 */
package com.oblabex.mathappslibrary.db;

import java.util.HashMap;
import java.util.Map;

public class Model {
    private int sessionCounter;
    private int goodAnswersCounter;
    private int badAnswersCounter;

    /**
     * The best and worst rates are ints while the percentages and averages are doubles. The
     * setters do no rounding, so storing a fractional rate needs an explicit cast, which
     * truncates.
     */
    private int bestRateOnGoodAnswers;
    private int worstRateOnBadAnswers;
    /**
     * Both durations start at 0. That is also the value an unset shortest duration reads as.
     */
    private long longestSessionDuration;
    private long shortestSessionDuration;

    private double goodAnswersPercentage;
    private double badAnswersPercentage;
    private double goodAnswersAveragePerSession;
    private double badAnswersAveragePerSession;


    /**
     * Nothing here ties the total time to the two durations or to the session count.
     */
    private long totalTimeCounter;
    /**
     * The map is created at construction, so a fresh model returns an empty map rather than null.
     * setDaysToPlayMap can still replace it with any map, null included.
     */
    private Map<Integer, Integer> daysToPlayMap = new HashMap<>();


    public int getSessionCounter() {
        return sessionCounter;
    }

    public void setSessionCounter(int sessionCounter) {
        this.sessionCounter = sessionCounter;
    }

    public int getGoodAnswersCounter() {
        return goodAnswersCounter;
    }

    public void setGoodAnswersCounter(int goodAnswersCounter) {
        this.goodAnswersCounter = goodAnswersCounter;
    }

    public int getBadAnswersCounter() {
        return badAnswersCounter;
    }

    public void setBadAnswersCounter(int badAnswersCounter) {
        this.badAnswersCounter = badAnswersCounter;
    }

    public int getBestRateOnGoodAnswers() {
        return bestRateOnGoodAnswers;
    }

    public void setBestRateOnGoodAnswers(int bestRateOnGoodAnswers) {
        this.bestRateOnGoodAnswers = bestRateOnGoodAnswers;
    }

    public int getWorstRateOnBadAnswers() {
        return worstRateOnBadAnswers;
    }

    public void setWorstRateOnBadAnswers(int worstRateOnBadAnswers) {
        this.worstRateOnBadAnswers = worstRateOnBadAnswers;
    }

    public long getLongestSessionDuration() {
        return longestSessionDuration;
    }

    public void setLongestSessionDuration(long longestSessionDuration) {
        this.longestSessionDuration = longestSessionDuration;
    }

    public long getShortestSessionDuration() {
        return shortestSessionDuration;
    }

    public void setShortestSessionDuration(long shortestSessionDuration) {
        this.shortestSessionDuration = shortestSessionDuration;
    }

    public double getGoodAnswersPercentage() {
        return goodAnswersPercentage;
    }

    public void setGoodAnswersPercentage(double goodAnswersPercentage) {
        this.goodAnswersPercentage = goodAnswersPercentage;
    }

    public double getBadAnswersPercentage() {
        return badAnswersPercentage;
    }

    public void setBadAnswersPercentage(double badAnswersPercentage) {
        this.badAnswersPercentage = badAnswersPercentage;
    }

    public long getTotalTimeCounter() {
        return totalTimeCounter;
    }

    public void setTotalTimeCounter(long totalTimeCounter) {
        this.totalTimeCounter = totalTimeCounter;
    }

    /**
     * Returns the stored map itself, not a copy, so puts through it change this model.
     */
    public Map<Integer, Integer> getDaysToPlayMap() {
        return daysToPlayMap;
    }

    /**
     * Keeps the caller's map by reference, so later changes the caller makes to it show here too.
     */
    public void setDaysToPlayMap(Map<Integer, Integer> daysToPlayMap) {
        this.daysToPlayMap = daysToPlayMap;
    }

    public double getBadAnswersAveragePerSession() {
        return badAnswersAveragePerSession;
    }

    public void setBadAnswersAveragePerSession(double badAnswersAveragePerSession) {
        this.badAnswersAveragePerSession = badAnswersAveragePerSession;
    }

    public double getGoodAnswersAveragePerSession() {
        return goodAnswersAveragePerSession;
    }

    public void setGoodAnswersAveragePerSession(double goodAnswersAveragePerSession) {
        this.goodAnswersAveragePerSession = goodAnswersAveragePerSession;
    }
}
