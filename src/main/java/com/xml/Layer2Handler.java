/*
 * Collects each Layer2 element of a parsed XML file into a list of Layer2Obj, in document order;
 * every other element is ignored.
 */
package com.xml;

import android.app.Activity;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

// reads <Layer2 name="..." path="..."/> entries; path is the asset file of the story
public class Layer2Handler extends DefaultHandler {

    private ArrayList<Layer2Obj> layer2Objs;

    public Layer2Handler(Activity context) {
        layer2Objs = new ArrayList<>();
    }

    public ArrayList<Layer2Obj> getLayer2Objs() {
        // Returns the list itself, so it reflects whatever this handler has parsed so far.
        return layer2Objs;
    }

    @Override
    public void startElement(String namespaceURI, String localName,
                             String qName, Attributes atts) throws SAXException {

        if (localName.equals("Layer2")) {
            // A Layer2 without a name attribute makes new StringBuilder(null) throw
            // NullPointerException; a missing path is stored as a null story path.
            Layer2Obj obj = new Layer2Obj(new StringBuilder(atts.getValue("name")));
            obj.SetStoryPath(atts.getValue("path"));
            layer2Objs.add(obj);
        }
    }
}
