/*
 * The user's current credit standing: level name, score, the points still needed to reach the next
 * level, and an explanation, all read-only.
 */
package com.calterio.shipping.model.bean;

/**
 * 用户信用等级
 */
public class LevelInfoBean {
    private String userLevel;//等级
    private double userScore;//信用分
    private double scoreDifference;//距下一等级分差
    private String description;//说明

    public String getUserLevel() {
        return userLevel;
    }

    public double getUserScore() {
        return userScore;
    }

    public double getScoreDifference() {
        return scoreDifference;
    }

    public String getDescription() {
        return description;
    }
}
