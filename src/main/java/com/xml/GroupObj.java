/*
 * Holds one group's name, its list of Layer1Obj children and a root path string, forming the top
 * level of a group, layer1, layer2 and story tree.
 */
package com.xml;

import java.util.ArrayList;

import org.xml.sax.helpers.DefaultHandler;

public class GroupObj extends DefaultHandler{

    private StringBuilder name;
    private ArrayList<Layer1Obj> layer1Objs; // group 내의 layer1 Object를 저장
    private  String layer1RootPath;

    public GroupObj() {

    }

    public GroupObj(StringBuilder name) {
        this.name = name;
    }

    // layer1Objs 설정자
    public void addLayer1Objs(ArrayList<Layer1Obj> layer1Objs) {this.layer1Objs = layer1Objs;}

    public ArrayList<Layer1Obj> getLayer1Objs() {
        return layer1Objs;
    }

    public StringBuilder getName() {
        return name;
    }

    public String getLayer1RootPath() {
        return layer1RootPath;
    }

    public void setLayaer1RootPath(String rootPath) {
        this.layer1RootPath = rootPath;
    }
}
