package com.selmevia.insight.core.utils;

import org.apache.commons.lang.StringUtils;

/**
 * Stand-in for the maker's ParsingUtils, which webadmin cannot have, with the one method that
 * webadmin calls.
 */
public class ParsingUtils {

	/**
	 * Replaces every occurrence of each target in text with the replacement, target by target.
	 */
	public static String replace(String[] targets, String text, String replacement) {
		for (String target : targets) {
			text = StringUtils.replace(text, target, replacement);
		}
		return text;
	}
}
