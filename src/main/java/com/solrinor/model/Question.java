/*
 * Holds one question's id, title and star flag from the list query, plus its question and answer
 * text, which syncQuestion fills in later on demand.
 */
package com.solrinor.model;

public class Question {

    private int id;
    /**
     * Kept as an int matching the database column; isStar treats only the value 1 as starred.
     */
    private int star;
    private String question;
    private String answer;
    private String title;

    public Question() {
    }

    public Question(int id, String title, int star) {
        this.id = id;
        this.title = title;
        this.star = star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public boolean isStar() {
        return star == 1;
    }

    public int getId() {
        return id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

}
