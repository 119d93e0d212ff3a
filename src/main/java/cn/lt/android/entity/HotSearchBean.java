/*
 * Holds one hot search word's title, set and read through a plain getter and setter.
 */
package cn.lt.android.entity;

/**
 * One hot search word.
 */
public class HotSearchBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
