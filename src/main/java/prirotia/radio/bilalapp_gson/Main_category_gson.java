/*
 * Holds a category response as plain Serializable fields: a response code and message plus a list
 * of top-level categories. Each category carries a list of subcategories with the same fields but
 * no further nesting. Every value, counts and positions included, is kept as a string.
 */
package prirotia.radio.bilalapp_gson;

import java.util.List;

public class Main_category_gson implements  java.io.Serializable {
	

	public List<Fetched_data> Fetched_data;

		public String ResponseCode;

		public String ResponseMsg;
	

	public static class Fetched_data implements  java.io.Serializable{

			public String description;

			public String id;

			public String meta_tags;

			public String name;

			public String parent_id;

			public String position;

			public String published_videos;

			public String tag;

			public String total_videos;

			public List<Sub_category> Sub_category;
	}

	public static class Sub_category implements  java.io.Serializable{

			public String description;

			public String id;

			public String meta_tags;

			public String name;

			public String parent_id;

			public String position;

			public String published_videos;

			public String tag;

			public String total_videos;
	}

}
