/*
 * Shows a list of stories one at a time, revealing each story's HTML text a chunk per timer tick.
 * The story list comes from layer1Frag.layer2Objs, which must be set before the view is created.
 * Buttons, horizontal sweeps and a page spinner all change currentPos and run the same restart:
 * cancel the load task and timer, reset track, set the new path and start a new ATaskLoadDatas.
 * That task parses the story off the UI thread, then schedules PopulateData every 100 ms on a
 * fresh Timer; PopulateData posts each step to the UI thread and stops itself at the end. Text
 * size is set with zoom controls and saved in preferences under text_size.
 */
package com.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidhive.info.materialdesign.utility.FragmentNested;

import base.google.view.ViewSettings;

import com.banglaappsmela.sexyjokes.R;
import com.base.activity.MainActivity;
import com.base.utility.ConnectionDetector;
import com.base.utility.CustomScrollView;
import com.base.utility.CustomSpinnerV2;
import com.base.utility.IScrollViewHorizontalSweep;
import com.base.utility.PreferencesHelper;
import com.base.utility.Print;
import com.base.utility.ViewInstantiate;
import com.xml.Story;
import com.xml.StoryHandler;
import com.xml.XmlLoader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class StoryFragment extends FragmentNested implements
		IScrollViewHorizontalSweep 
{
	
	public static boolean storyView = false;
	Button prev;
	Button next;
	TextView tv_item;
	TextView tv_counter;
	private Timer timer1;
	private CustomSpinnerV2 custSpinner;
	private ArrayList<String> storiesName;
	ATaskLoadDatas loadData;
	public static boolean is_select_an_activity_screen=false;
	/**
	 * Current text size, passed to TextView.setTextSize; 15 is both the default and the floor for
	 * zoom-out.
	 */
	private int minTextSize=15;
	private int headerTextInc=6;
	private View m_view;
	private String storiesPath = null;
	/**
	 * Number of story characters already shown; each tick renders the prefix of this length.
	 */
	private int track = 0;
	private int maxItem = 0;
	/**
	 * Characters added per tick before stretching over markup; reset to MaxChar (50) on every
	 * restart.
	 */
	private int chunkSize = -1;
	private int MaxChar = 50;
	private int length = 0;
	public int currentPos = 0;
	/**
	 * Parsed stories for the current path; only the entry at index 0 is displayed.
	 */
	public ArrayList<Story> singleItem;
	private int selectedStories = 0;
	public Layer1Fragment layer1Frag;
	StringBuilder headerMessage;
	StringBuilder storyName;
	PopulateData populateData;
	PreferencesHelper prefHelper;
	InputStream in;
	BufferedReader reader;
	String line = null;
	String pageLabel;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		clrForwardTransStates();
		Print.e(this, "onCreate");
		// At one 50-character step per 100 ms tick, about 500 characters a second are revealed,
		// plus any markup stretching.
		chunkSize = MaxChar;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		prefHelper =PreferencesHelper.getInstance(getActivity());
		clrTransStates();
		Print.e(this, "onCreateView");
		is_select_an_activity_screen=true;
		storyView = true;
		m_view = inflater.inflate(R.layout.lout_story_viewer, null);
		custSpinner = (CustomSpinnerV2) m_view.findViewById(R.id.spinner_stories);
		custSpinner.setPadding(50, 0, 50, 0);
		pageLabel=getString(R.string.txt_spinnder_page);
		CustomScrollView scrollView = (CustomScrollView) m_view
				.findViewById(R.id.scrollView);
		scrollView.setHorizontalSweepListner(this);
		// Needs layer1Frag assigned beforehand; the count is taken once and used as the counter's
		// denominator.
		maxItem = layer1Frag.layer2Objs.size();
		tv_item = (TextView) m_view.findViewById(R.id.tv_item);
		tv_item.setGravity(Gravity.LEFT);
		
		// A stored size of 0 counts as no preference, so the default 15 is used; otherwise the
		// stored size becomes the zoom baseline.
		int text_size=prefHelper.GetInt("text_size");
		if(text_size!=0)
		{
			tv_item.setTextSize(text_size);
			minTextSize=text_size;
		}
		else
		{
			tv_item.setTextSize(minTextSize);	
		}
		tv_counter = (TextView) m_view.findViewById(R.id.tv_conuter);
		// The counter is 1-based, so index 0 of 8 stories shows "1/8".
		tv_counter.setText((currentPos + 1) + "/" + maxItem);
		ZoomControls zoom = (ZoomControls) m_view.findViewById(R.id.zoomControls1);

		zoom.setOnZoomInClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				minTextSize++;
				tv_item.setTextSize(minTextSize);
				prefHelper.SetInt("text_size", minTextSize);
			}
		});
		zoom.setOnZoomOutClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// At 15 or below the size is not lowered, but it is still reapplied and saved.
				if(minTextSize>15)
				minTextSize--;
				tv_item.setTextSize(minTextSize);
				prefHelper.SetInt("text_size", minTextSize);
				
			}
		});
		
		
		prev = (Button) m_view.findViewById(R.id.btn_prev);
		prev.setText("BACK");
		prev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				leftSweep();
			}

		});
		next = (Button) m_view.findViewById(R.id.btn_next);
		next.setText("NEXT");
		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				rightSweep();
			}
		});
		new ATaskLoadStoriesName().execute("");
		return m_view;
	}
	@Override
	public void onResume()
	{
		super.onResume();
		ViewInstantiate.Instantiate(getActivity());
		// A new task every time because an AsyncTask runs only once; it parses whatever
		// storiesPath holds now.
		loadData = new ATaskLoadDatas();
		loadData.execute("");
		if (ConnectionDetector.isNetworkPresent(getActivity())) 
		{
			ViewSettings.setBannerAd(getActivity());
		}
	}
	 @Override
	 public void onPause()
	 {
		 super.onPause();
		 Print.e(this, "onPause");
		 // Stops loading and the reveal so no tick updates the view while paused; onResume starts
		 // a fresh load.
		 loadData.cancel(true);
		 cancelPopulateData();
		 cancelTimer1();
	 }

	@Override
	public void leftSweep() 
	{
		// Wraps from the first story to the last, so with 5 stories index 0 becomes 4.
		currentPos--;
		showAd();
		if (currentPos < 0) {
			currentPos =layer1Frag.layer2Objs.size() - 1;
		}
		// False only when the list is empty, since the wrap then leaves -1.
		if (currentPos >= 0) 
		{

			// The old load and timer are stopped and track reset before the new path is set, so no
			// leftover tick keeps revealing from an old position.
			loadData.cancel(true);
			tv_item.setText("");
			cancelPopulateData();
			cancelTimer1();
			track = 0;
			chunkSize = MaxChar;
			setStoriesPath(layer1Frag.layer2Objs
					.get(currentPos).getStoryPath());
			initHeaderMessage(layer1Frag.layer2Objs.get(
					currentPos).getStoryName());
			prev.setText("BACK");
			prev.setTextColor(getResources().getColor(R.color.textColorPrimary));
			tv_counter.setText((currentPos + 1) + "/" + maxItem);
			next.setText("NEXT");
			next.setTextColor(getResources().getColor(R.color.textColorPrimary));
			loadData = new ATaskLoadDatas();
			loadData.execute("");

		}
		custSpinner.setText(storiesName.get(currentPos));
	}

	@Override
	public void rightSweep() 
	{
		// Wraps from the last story to the first, so with 5 stories index 4 becomes 0.
		currentPos++;
		showAd();
		if (currentPos > layer1Frag.layer2Objs.size() - 1) 
		{
			currentPos = 0;
		}
		if (currentPos <= layer1Frag.layer2Objs.size() - 1) {

			loadData.cancel(true);
			tv_item.setText("");
			cancelPopulateData();
			cancelTimer1();
			track = 0;
			chunkSize = MaxChar;
			setStoriesPath(layer1Frag.layer2Objs
					.get(currentPos).getStoryPath());
			initHeaderMessage(layer1Frag.layer2Objs.get(
					currentPos).getStoryName());
			next.setText("NEXT");
			next.setTextColor(getResources().getColor(R.color.textColorPrimary));
			prev.setText("BACK");
			prev.setTextColor(getResources().getColor(R.color.textColorPrimary));
			tv_counter.setText((currentPos + 1) + "/" + maxItem);
			loadData = new ATaskLoadDatas();
			loadData.execute("");

		}
		custSpinner.setText(storiesName.get(currentPos));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void clrTransStates() 
	{
	}

	private void clrForwardTransStates() 
	{
	}

	public void reloadNewItem(int pos) {
		currentPos = pos;
	}

	public void setStoriesPath(String path) {
		storiesPath = path;
	}

	public void initHeaderMessage(StringBuilder headerMessage) {
		this.headerMessage = headerMessage;
	}

	@Override
	public void awake() {
		// Replays the already parsed story from the start without reparsing, so singleItem must
		// already be loaded.
		track = 0;
		chunkSize = MaxChar;
		populateData=new PopulateData();
		// A cancelled java.util.Timer cannot schedule again, so each start builds a new Timer and
		// task.
		timer1 = new Timer();
		timer1.schedule(populateData, 0, 100);
		showAd();
	}

	@Override
	public void hide() 
	{
		Print.e(this, "onSmHide");
		cancelPopulateData();
		cancelTimer1();
		tv_item.setText("");
	}

	@Override
	public void onBackPressed() 
	{
		cancelPopulateData();
		cancelTimer1();
		showAd();
		Print.e(this, "on back pressed");

	}

	@Override
	public void reload() {
	}
	
	// Appends the story in chunks of about chunkSize characters, stretching each chunk over adjacent markup characters
	class PopulateData extends TimerTask
	{

		@Override
		public void run() 
		{
			// TimerTask runs on the timer's background thread, so the TextView update is posted to
			// the UI thread.
			getActivity().runOnUiThread(new Runnable()
			{

				@Override
				public void run() 
				{
					// Takes a partial step while a full chunk still fits below length; otherwise
					// the rest is shown and the timer stops.
					if (track + chunkSize < length) 
					{
						char ch;
						int d;
						boolean found = false;
						int pos = 0;
						int inc = 0;
						// Looks back through 15 positions, from track+chunkSize down to
						// track+chunkSize-14, for '<', '>', 'B' or 'r'; plain letters B and r
						// match too.
						for (pos = track + chunkSize; pos > (track + chunkSize) - 15; pos--)
						{
							ch = singleItem.get(0).getStory().charAt(pos);
							if ((ch == '<' || ch == '>' || ch == 'B' || ch == 'r')) 
							{
								found = true;
								break;
							}
						}
						// Without a hit, found stays false, so inc remains 0 and the chunk is not
						// stretched.
						d = pos;
						if (found) 
						{
							// Counts the run of matching characters from the hit, stopping before
							// the story's last character. Example: track 0, chunk 50, char 50 'a',
							// char 49 '>': the hit is at 49, inc is 1, so 51 characters show and
							// track becomes 51.
							for (pos = d; pos < singleItem.get(0).getStory().length(); pos++)
							{
								ch = singleItem.get(0).getStory().charAt(pos);
								if ((ch == '<' || ch == '>' || ch == 'B' || ch == 'r')
										&& (pos != singleItem.get(0).getStory().length() - 1)) 
								{
									inc++;
								} 
								else 
								{
									break;
								}
							}
						}
						// Each tick renders the whole prefix rather than only the new part, so
						// Html.fromHtml always parses from the start.
						String str = singleItem.get(0).getStory().substring(0, track + chunkSize + inc);
						tv_item.setText(Html.fromHtml(str));
						track = track + chunkSize + inc;

					} 
					else 
					{
						// The last tick shows exactly length characters, then cancels the task and
						// its timer so it stops firing.
						tv_item.setText(Html.fromHtml(singleItem.get(0).getStory().substring(0, length)));
						track = length;

						cancelPopulateData();
						cancelTimer1();
					}
				}
			});
		}
		
	}
	
	public void setStoryName(StringBuilder storyName) 
	{
		this.storyName = storyName;
	}
	
	private void cancelPopulateData()
	{
		// The null checks cover pausing or switching stories before any timer has been started.
		if(populateData!=null)
			populateData.cancel();
	}
	
	private void cancelTimer1()
	{
		if(timer1!=null)
			timer1.cancel();
	}

	private void showAd()
	{
		// The banner is requested only when a network is present; the cast below requires the host
		// activity to be a MainActivity.
		if (ConnectionDetector.isNetworkPresent(getActivity())) 
		{
			ViewSettings.setBannerAd(getActivity());
		}
		((MainActivity) getActivity()).show();
	}
	
	private class ATaskLoadDatas extends AsyncTask<String,Integer, String>
	{
		

		public ATaskLoadDatas() 
		{}

		@Override
		protected String doInBackground(String... params) {
			// Runs off the UI thread, parsing the story at storiesPath and recording the first
			// story's length for PopulateData.
			StoryHandler sh=XmlLoader.parseStory(storiesPath,getActivity());
			singleItem=sh.getStories();
			length=sh.getStories().get(0).getBuilderLength();
			
			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// onPostExecute already runs on the UI thread, so this runnable executes at once and
			// the reveal starts from the current track.
			getActivity().runOnUiThread(new Runnable()
			{
				
				@Override
				public void run() 
				{
					timer1=new Timer();
					populateData= new PopulateData();
					timer1.schedule(populateData, 0, 100);
				}
			});
			
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}
	}
	public void setStoriesName() 
	{
	}
	
	private class ATaskLoadStoriesName extends AsyncTask<String, Integer, String> 
	{

		public ATaskLoadStoriesName() 
		{
			// Runs on the UI thread when the task is created, so the list is empty before the
			// background loop fills it.
			storiesName = new ArrayList<String>();
			selectedStories = 0;
		}

		@Override
		protected String doInBackground(String... params) {
			for (int i = 0; i < layer1Frag.layer2Objs.size(); i++) 
			{
				// The page label plus a 1-based number, one per story, so label index matches
				// story index.
				storiesName.add(pageLabel+ " " + (i + 1));
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			custSpinner.addItem(storiesName);
			// With no stories the spinner is blanked and no click listener is attached.
			if (storiesName.size() > 0) {
				custSpinner.setText(storiesName.get(selectedStories));
				custSpinner
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								custSpinner
										.setText(storiesName.get(position));
								SetStory(position);
							}
						});
			} else {
				custSpinner.setText("");
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}
	}
	private void SetStory(int position)
	{
		// A spinner choice runs the same restart as the sweeps but shows no ad; a position past
		// the end falls back to the first story.
		currentPos = position;
		if (currentPos > layer1Frag.layer2Objs.size() - 1) {
			currentPos = 0;
		}
		if (currentPos <= layer1Frag.layer2Objs.size() - 1) {

			loadData.cancel(true);
			tv_item.setText("");
			cancelPopulateData();
			cancelTimer1();
			track = 0;
			chunkSize = MaxChar;
			setStoriesPath(layer1Frag.layer2Objs
					.get(currentPos).getStoryPath());
			initHeaderMessage(layer1Frag.layer2Objs.get(
					currentPos).getStoryName());
			next.setText("NEXT");
			next.setTextColor(getResources().getColor(R.color.textColorPrimary));
			prev.setText("BACK");
			prev.setTextColor(getResources().getColor(R.color.textColorPrimary));
			tv_counter.setText((currentPos + 1) + "/" + maxItem);
			loadData = new ATaskLoadDatas();
			loadData.execute("");

		}
	
	}
}
