/*
 * Collects each Group element of a parsed XML file into a list of GroupObj, in document order;
 * every other element is ignored.
 */
package com.xml;

import android.app.Activity;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

// reads <Group name="..." path="..."/> entries; path is the asset file of the next layer
public class GroupHandler extends DefaultHandler {

    private ArrayList<GroupObj> groups;

    public GroupHandler(Activity context) {
        groups = new ArrayList<>();
    }

    public ArrayList<GroupObj> getGroups() {
        // Returns the list itself, so it reflects whatever this handler has parsed so far.
        return groups;
    }

    @Override
    public void startElement(String namespaceURI, String localName,
                             String qName, Attributes atts) throws SAXException {

        if (localName.equals("Group")) {
            // A Group without a name attribute makes new StringBuilder(null) throw
            // NullPointerException; a missing path is stored as null.
            GroupObj obj = new GroupObj(new StringBuilder(atts.getValue("name")));
            obj.setLayaer1RootPath(atts.getValue("path"));
            groups.add(obj);
        }
    }
}
