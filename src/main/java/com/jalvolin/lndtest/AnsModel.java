/*
 * Holds one answered question for the result screen: its label, the option chosen and the correct
 * option. It implements Serializable so an ArrayList of these can travel as an Intent extra.
 */
package com.jalvolin.lndtest;

import java.io.Serializable;

public class AnsModel implements Serializable {
    String q;
    String your;

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    String correct;
    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getYour() {
        return your;
    }

    public void setYour(String your) {
        this.your = your;
    }

    public AnsModel(String q, String your,String correct) {
        this.q = q;
        this.your = your;
        this.correct = correct;
    }
}
