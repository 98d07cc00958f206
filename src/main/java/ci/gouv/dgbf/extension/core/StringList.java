package ci.gouv.dgbf.extension.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of strings, filled by its caller through getList().
 */
public class StringList implements Serializable {

	protected List<String> list = new ArrayList<>();
	
	/**
	 * Returns the live list, not a copy; callers' additions change this object.
	 */
	public List<String> getList() {
		return list;
	}
	
	/**
	 * Joins the strings in order with the separator.
	 */
	public static String stringify(List<String> strings,String separator) {
		// An empty list gives an empty string.
		return String.join(separator, strings);
	}
}
