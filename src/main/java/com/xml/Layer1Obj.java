/*
 * Holds a layer1 node's name, its Layer2Obj children and a root path string for that level; each
 * GroupObj keeps a list of these.
 */
package com.xml;

import java.util.ArrayList;

import org.xml.sax.helpers.DefaultHandler;

public class Layer1Obj extends DefaultHandler {

    private StringBuilder name;
    private ArrayList<Layer2Obj> layer2Objs;
    private  String layer2RootPath;

    public Layer1Obj() {

    }

    public Layer1Obj(StringBuilder name) {
        this.name = name;
    }

    // layer2Objs 설정자
    public void addLayer2Objs(ArrayList<Layer2Obj> layer2Objs) {this.layer2Objs = layer2Objs;}

    public ArrayList<Layer2Obj> getLayer2Objs() {
        return layer2Objs;
    }

    public StringBuilder getName() {
        return name;
    }

    public String getLayer2RootPath() {
        return layer2RootPath;
    }

    public void setLayaer2RootPath(String rootPath) {
        this.layer2RootPath = rootPath;
    }

}
