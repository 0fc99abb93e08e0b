/*
 * Holds a layer2 node's name, its list of Story items and a path string, forming the level just
 * above Story.
 */
package com.xml;

import java.util.ArrayList;

public class Layer2Obj {

    private StringBuilder storyName;
    private ArrayList<Story> stories;
    private String storyRootPath;

    public Layer2Obj(StringBuilder name) {
        this.storyName = name;
    }

    // stories 설정자
    public void addStories(ArrayList<Story> stories) {this.stories = stories;}

    public ArrayList<Story> getStories() {
        return stories;
    }

    public StringBuilder getStoryName() {
        return storyName;
    }

    public String getStoryPath() {
        return storyRootPath;
    }

    public void SetStoryPath(String path) {
        this.storyRootPath = path;
    }

}
