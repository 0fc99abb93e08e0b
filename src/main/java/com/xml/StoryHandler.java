/*
 * A SAX handler that builds one Story for each "Story" element. characters() removes control
 * characters from each text chunk and records where each one was. When a "Story" element closes,
 * endElement puts "<Br>" back at those places, joins the chunks, and stores the text with its
 * total length. startElement clears the buffers on every opening tag, so only text after the last
 * opening tag is kept.
 */
package com.xml;

import android.app.Activity;
import android.util.Pair;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class StoryHandler extends DefaultHandler {

    private  ArrayList<Story> stories;
    StringBuilder story;
    private ArrayList<Pair<String, ArrayList<Integer>>> parts;
    private int builderLength=0;

    private Activity context;

    public StoryHandler(Activity context) {
        this.context = context;
        stories = new ArrayList<>();
    }

    public ArrayList<Story> getStories() {
        return stories;
    }

    @Override
    public void startDocument() throws SAXException {
    }

    @Override
    public void endDocument() throws SAXException {
    }

    @Override
    public void startElement(String namespaceURI, String localName,
                             String qName, Attributes atts) throws SAXException {

        story = new StringBuilder();
        parts = new ArrayList<>();
        builderLength = 0;

    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName)
            throws SAXException {

        if (localName.equals("Story")) {
            String str = "";

            // 각 텍스트 조각의 줄바꿈 위치에 <Br> 삽입
            for(int i=0; i<parts.size(); i++) {
                String bag = parts.get(i).first.toString();
                // The offsets are applied from last to first, so inserting a marker never moves a
                // position that is still to be used. For example, "ab" with offsets [1,1] becomes
                // "a<Br><Br>b".
                for(int j=parts.get(i).second.size()-1; j>=0; j--){
                    int k = parts.get(i).second.get(j);
                    bag =  insert(bag,"<Br>", k);
                }
                str += bag;
                // The length includes the inserted markers, so it matches the text that is
                // appended.
                builderLength += bag.length();
            }

            story.append(str);
            stories.add(new Story(story, builderLength));
        }
    }

    public static String insert(String bag, String marble, int index) {

        // index must be between 0 and bag.length(); the offsets from characters() always are.
        String bagBegin = bag.substring(0, index);
        String bagEnd = bag.substring(index);

        return bagBegin+marble+bagEnd;
    }


    @Override
    public void characters(char[] ch, int start, int length){

        String chars = new String();
        ArrayList<Integer> lineBreaks = new ArrayList<>();

        // 제어 문자는 제외하고 그 위치를 줄바꿈으로 기록
        for(int i=start; i<start+length; i++) {
            if (!Character.isISOControl(ch[i])) {
                chars = chars + ch[i];

            } else {
                // The offset is the number of characters kept so far, so a control character at
                // the start records 0.
                lineBreaks.add(chars.length());
            }
        }

        parts.add(new Pair<>(chars, lineBreaks));
    }


}
