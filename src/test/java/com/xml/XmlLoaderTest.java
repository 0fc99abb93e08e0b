/*
 * checks the catalogue parsers: one test walks the asset files from the group list down to a
 * story's text, the other feeds a story handler its characters in uneven chunks. Both expect line
 * breaks turned into <Br> markers and the stored builder length to match the text length.
 */
package com.xml;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlLoaderTest {

	@Test
	public void handlersReadTheCatalogue() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		// each level's object names the file of the next level's list, so parsing goes groups,
		// categories, story titles, then story text
		GroupObj group = XmlLoader.parseGroup("groups.xml", activity).getGroups().get(1);
		assertEquals("Fables", group.getName().toString());
		Layer1Obj category = XmlLoader.parseLayer1(group.getLayer1RootPath(), activity).getLayer1Objs().get(0);
		assertEquals("Animals", category.getName().toString());
		Layer2Obj story = XmlLoader.parseLayer2(category.getLayer2RootPath(), activity).getLayer2Objs().get(0);
		assertEquals("The Crow and the Pitcher", story.getStoryName().toString());
		Story text = XmlLoader.parseStory(story.getStoryPath(), activity).getStories().get(0);
		assertEquals(6, text.getStory().toString().split("<Br>").length);
		assertEquals(text.getStory().length(), text.getBuilderLength());
	}

	@Test
	public void storyBreaksStandWhereTheFileHasThemWhateverTheChunks() throws Exception {
		// the first cut skips two leading characters; the other cuts split words and fall between
		// the two newlines, and each newline must still become one <Br>
		String file = "xxOne line\ntwo\n\nthree lines";
		StoryHandler handler = new StoryHandler(null);
		handler.startElement("", "Story", "Story", null);
		char[] ch = file.toCharArray();
		int[] cuts = { 2, 6, 11, 13, 14, 20, ch.length };
		for (int i = 0; i + 1 < cuts.length; i++)
			handler.characters(ch, cuts[i], cuts[i + 1] - cuts[i]);
		handler.endElement("", "Story", "Story");
		Story story = handler.getStories().get(0);
		assertEquals("One line<Br>two<Br><Br>three lines", story.getStory().toString());
		assertEquals(story.getStory().length(), story.getBuilderLength());
		handler.startElement("", "Story", "Story", null);
		handler.characters(ch, 2, 3);
		handler.endElement("", "Story", "Story");
		// a second story of three characters gets its own length, so nothing carries over from the
		// first
		assertEquals(3, handler.getStories().get(1).getBuilderLength());
	}
}
