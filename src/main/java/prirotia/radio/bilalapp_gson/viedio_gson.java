/*
 * Holds a video list response as a response code, a message and a list of Video_List records.
 * Every record field is a string, counts, sizes and flags included, so numeric use needs parsing
 * first. The list adapter reads video_title, yt_views and yt_thumb from each record for display.
 */
package prirotia.radio.bilalapp_gson;

import java.io.Serializable;
import java.util.List;

public class viedio_gson implements  Serializable {

	public List<Video_List> Video_List;

	public String ResponseCode;

	public String ResponseMsg;
	
	

	public static class Video_List implements  Serializable{

		public String id;

		public String category;

		public String description;

		public String uniq_id;

		public String video_title;

		public String url_flv;

		public String status;

		public String yt_id;

		public String yt_views;

		public String yt_length;

		public String site_views;

		public String lastwatched;

		public String yt_thumb;

		public String gwidth;

		public String gheight;

		public String vipaccess;

		public String age_verification;

		public String language;

		public String zip;

		public String featured;

		public String restricted;

		public String submitted;

		public String cateaddedgory;

		public String source_id;

		public String last_check;

		public String allow_comments;

		public String best;

		public String game_tag;
	}
}
