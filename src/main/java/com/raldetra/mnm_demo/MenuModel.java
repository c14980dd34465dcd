package com.raldetra.mnm_demo;

/** One entry of the app's content: its id, the text shown for it and its target. */
public class MenuModel {

    private final int id;
    private final String text;
    private final String target;

    public MenuModel(int id, String text, String target) {
        this.id = id;
        this.text = text;
        this.target = target;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getTarget() {
        return target;
    }

    /** The text, which the lists of entries show. */
    @Override
    public String toString() {
        return text;
    }
}
