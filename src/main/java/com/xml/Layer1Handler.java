/*
 * Collects each Layer1 element of a parsed XML file into a list of Layer1Obj, in document order;
 * every other element is ignored.
 */
package com.xml;

import android.app.Activity;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

// reads <Layer1 name="..." path="..."/> entries; path is the asset file of the next layer
public class Layer1Handler extends DefaultHandler {

    private ArrayList<Layer1Obj> layer1Objs;

    public Layer1Handler(Activity context) {
        layer1Objs = new ArrayList<>();
    }

    public ArrayList<Layer1Obj> getLayer1Objs() {
        // Returns the list itself, so it reflects whatever this handler has parsed so far.
        return layer1Objs;
    }

    @Override
    public void startElement(String namespaceURI, String localName,
                             String qName, Attributes atts) throws SAXException {

        if (localName.equals("Layer1")) {
            // A Layer1 without a name attribute makes new StringBuilder(null) throw
            // NullPointerException; a missing path is stored as null.
            Layer1Obj obj = new Layer1Obj(new StringBuilder(atts.getValue("name")));
            obj.setLayaer2RootPath(atts.getValue("path"));
            layer1Objs.add(obj);
        }
    }
}
