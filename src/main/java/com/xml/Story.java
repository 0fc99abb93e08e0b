package com.xml;

/**
 * Pairs a story's text buffer with an int length that the caller supplies rather than one measured
 * here.
 */
public class Story {

    private StringBuilder story;
    private int builderLength;

    public Story(StringBuilder story, int builderLength) {
        this.story = story;
        this.builderLength = builderLength;
    }

    public StringBuilder getStory() {
        return story;
    }

    public int getBuilderLength() {
        return builderLength;
    }
}
