/*
 * Parses an XML asset with a namespace-aware SAX reader, using one of four handler types as the
 * content handler, and returns that handler so the caller can read what it collected. All four
 * methods repeat the same order: open the asset, build the parser, create a handler with the
 * activity, attach it, then parse. Any exception is logged and swallowed, so the result is null
 * only when the failure happened before the handler was created.
 */
package com.xml;

import android.app.Activity;
import android.util.Log;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class XmlLoader {

    public static GroupHandler parseGroup(String fileName, Activity context) {

        GroupHandler gh=null;

        try{
            // The asset is opened through the application context; a missing file throws here,
            // before the handler exists, so the method returns null.
            InputStream in_s = context.getApplicationContext().getAssets().open(fileName);
            SAXParserFactory sp = SAXParserFactory.newInstance();
            sp.setNamespaceAware(true);
            SAXParser spe = sp.newSAXParser();
            XMLReader xr = spe.getXMLReader();
            gh = new GroupHandler(context);
            xr.setContentHandler(gh);
            xr.parse(new InputSource(in_s));
        }
        catch(Exception e){
            Log.d("XML","StudyParser: parse() failed");
        }

        return gh;
    }


    /**
     * Same steps as parseGroup, with a Layer1Handler as the content handler.
     */
    public static Layer1Handler parseLayer1(String fileName, Activity context) {

        Layer1Handler lh=null;

        try{
            InputStream in_s = context.getApplicationContext().getAssets().open(fileName);
            SAXParserFactory sp = SAXParserFactory.newInstance();
            sp.setNamespaceAware(true);
            SAXParser spe = sp.newSAXParser();
            XMLReader xr = spe.getXMLReader();
            lh = new Layer1Handler(context);
            xr.setContentHandler(lh);
            xr.parse(new InputSource(in_s));
        }
        catch(Exception e){
            Log.d("XML","StudyParser: parse() failed");
        }

        return lh;
    }

    /**
     * Same steps as parseGroup, with a Layer2Handler as the content handler.
     */
    public static Layer2Handler parseLayer2(String fileName, Activity context) {

        Layer2Handler l2h = null;

        try{
            InputStream in_s = context.getApplicationContext().getAssets().open(fileName);
            SAXParserFactory sp = SAXParserFactory.newInstance();
            sp.setNamespaceAware(true);
            SAXParser spe = sp.newSAXParser();
            XMLReader xr = spe.getXMLReader();
            l2h = new Layer2Handler(context);
            xr.setContentHandler(l2h);
            xr.parse(new InputSource(in_s));
        }
        catch(Exception e){
            Log.d("XML","StudyParser: parse() failed");
        }

        return l2h;
    }

    /**
     * Same steps as parseGroup, with a StoryHandler as the content handler.
     */
    public static StoryHandler parseStory(String fileName, Activity context) {

        StoryHandler sh = null;

        try{
            InputStream in_s = context.getApplicationContext().getAssets().open(fileName);
            SAXParserFactory sp = SAXParserFactory.newInstance();
            sp.setNamespaceAware(true);
            SAXParser spe = sp.newSAXParser();
            XMLReader xr = spe.getXMLReader();
            sh = new StoryHandler(context);
            xr.setContentHandler(sh);
            xr.parse(new InputSource(in_s));
        }
        catch(Exception e){
            Log.d("XML","StudyParser: parse() failed");
        }

        return sh;
    }

}
