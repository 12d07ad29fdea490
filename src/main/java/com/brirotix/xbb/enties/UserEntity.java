/*
 * Mutable model shared by the login answer, the profile and ranking rows, so fields a given use
 * does not set stay null for Strings and 0 for numbers, and a 0 read back cannot be told apart
 * from a real 0.
 */
package com.brirotix.xbb.enties;

/**
 * A user as the server sends it: the login answer, the profile and a ranking row. The two rates are fractions 0..1.
 */
public class UserEntity {
    /**
     * Identity and image fields are all plain Strings; nothing here checks or parses them.
     */
    private String idNumber;
    private String token;
    private String frontUrl;
    private String reverseUrl;
    private String photoUrl;
    private String image;
    private String name;
    /**
     * Same spelling as RegisterEntity's telphone field.
     */
    private String telphone;
    /**
     * An int points total, unlike ExerciseEntity's fractional grossScore; questionSum is an int
     * count too.
     */
    private int score;
    private int questionSum;
    /**
     * Fractions from 0 to 1, so 0.4 is shown as 40 percent after multiplying by 100.
     */
    private double commonFinishingRate;
    private double specialtyFinishingRate;
    /**
     * An int place; 0 is also the value when never set.
     */
    private int rankings;

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public String getReverseUrl() {
        return reverseUrl;
    }

    public void setReverseUrl(String reverseUrl) {
        this.reverseUrl = reverseUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getQuestionSum() {
        return questionSum;
    }

    public void setQuestionSum(int questionSum) {
        this.questionSum = questionSum;
    }

    public double getCommonFinishingRate() {
        return commonFinishingRate;
    }

    public void setCommonFinishingRate(double commonFinishingRate) {
        this.commonFinishingRate = commonFinishingRate;
    }

    public double getSpecialtyFinishingRate() {
        return specialtyFinishingRate;
    }

    public void setSpecialtyFinishingRate(double specialtyFinishingRate) {
        this.specialtyFinishingRate = specialtyFinishingRate;
    }

    public int getRankings() {
        return rankings;
    }

    public void setRankings(int rankings) {
        this.rankings = rankings;
    }
}
