/*
 * Turns a chat message's markup into plain text. Sticker and gift markers replace the whole
 * message with a localized label; [emoji:N] tags and emoji images become the character for code
 * point N; pngSmile images become the mapped character for their alt code, or the code itself when
 * it is not in the table. Line breaks are then turned into <br> so that Html.fromHtml, which
 * strips the remaining tags and decodes entities, keeps them in the returned string. The code
 * table is built once by the lazily created shared instance.
 */
package ru.jaltanor.mobile.utils;

import android.text.Html;
import android.text.Spanned;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;

public class Smile {
	private static Smile instance;
	/**
	 * Keyed by the exact alt text of a pngSmile image, so lookups are case- and spacing-sensitive.
	 */
	private HashMap<String, Integer> smileys;
	private Smile() {
		smileys = new HashMap<>();
		loadSmileys();
	}

	// Maps text smiley codes to Unicode code points
	private void loadSmileys(){
		smileys.put(";-)",0x1F609);         // 128521
		smileys.put("8-)",0x1F60E);         // 128526
		smileys.put("O:-)",0x1F607);        // 128519
		smileys.put(":-)",0x1F60A);         // 128522
		smileys.put("@}-}--",0x1F339);      // 127801
		smileys.put(":-*",0x1F61A);         // 128538
		smileys.put(":-P",0x1F60B);         // 128523
		smileys.put(":-D",0x1F604);         // 128516
		smileys.put(":-[",0x1F633);         // 128563
		smileys.put("O_O",0x1F62F);         // 128559
		smileys.put(":'(",0x1F622);         // 128546
		smileys.put(":-X",0x1F636);         // 128566
		smileys.put("}:o",0x1F620);         // 128544
		smileys.put(":-|",0x1F612);         // 128530
		smileys.put(":-\\",0x1F615);        // 128533
		smileys.put("*JOKINGLY*",0x1F600);  // 128512
		smileys.put("]:-}",0x1F608);        // 128520
		smileys.put("[:-}",0x1F3A7);        // 127911
		smileys.put("*KISSED*",0x1F48B);    // 128139
		smileys.put(":-!",0x1F626);         // 128550
		smileys.put("*TIRED*",0x1F610);     // 128528
		smileys.put("*STOP*",0x1F645);      // 128581
		smileys.put("*KISSING*",0x1F48F);   // 128143
		smileys.put("*THUMBS*",0x1F44D);    // 128077
		smileys.put("*DRINK*", 0x1F37B);    // 127867
		smileys.put("*INLOVE*", 0x1F60D);   // 128525
		smileys.put("@=", 0x1F4A3);         // 128163

		smileys.put("%-)",0x1F61C);         // 128540
		smileys.put("*WASSUP*", 0x1F473);   // 128115
		smileys.put("*BRAVO*", 0x1F44F);    // 128079
		smileys.put("*ROFL*", 0x1F602);     // 128514
		smileys.put("*PARDON*", 0x1F61F);   // 128543
		smileys.put("*NO*",0x1F62B);        // 128555
		smileys.put("*CRAZY*",0x1F632);     // 128562
		smileys.put("*DONT_KNOW*",0x1F62E); // 128558
		smileys.put("*SORRY*",0x1F62C);     // 128556
		smileys.put("*YAHOO*",0x1F64C);     // 128588
		smileys.put("*DANCE*",0x1F603);     // 128515
		smileys.put("*HELP*",0x1F198);      // 127384
		smileys.put("*OK*",0x1F646);        // 128582
		smileys.put("\\m/",0x1F624);        // 128548
		smileys.put("*HELLO*",0x1F44B);     // 128075
		smileys.put("*ACUTE*",0x1F60F);     // 128527
		smileys.put("*BYE*",0x1F64B);       // 128587
		smileys.put("*WRITE*",9999);
		smileys.put("*WALL*",0x1F616);      // 128534
		smileys.put("*YES*",0x1F44C);       // 128076
		smileys.put("*SCRATCH*",0x1F635);   // 128565
		smileys.put("*LOL*",0x1F606);       // 128518
		smileys.put("*HAPPY*",0x1F60C);     // 128524
		smileys.put("*db*",0x1F61D);        // 128541
	}
	/**
	 * Synchronized so the table is built by one instance only, even on concurrent first calls.
	 */
	public synchronized static Smile getInstance() {
		if (instance == null)
			instance = new Smile();
		return instance;
	}

	/**
	 * Group 2, the alt attribute, is the code looked up in the table; group 1 is ignored.
	 */
	private static final String PATTERN_PNGSMILE = "<img class=\"pngSmile\" src=\"(.*?)\" alt=\"(.*?)\" />";
	/**
	 * Only group 3, the digits directly before ".png" in src, is used; the number in the alt
	 * entity is ignored.
	 */
	private static final String PATTERN_IMG_EMOJI = "<img class=\\\"emoji\\\" alt=\\\"&#(\\d+);\\\" src=\\\"(.*?).(\\d+).png\\\" />";
	/**
	 * Matches tags such as [emoji:128512] or [emoji:128512;3]; only the first number is used, so
	 * both become the character for 128512.
	 */
	private static final String PATTERN_EMOJI = "\\[emoji:(\\d+)(;*)(\\d*)\\]";

	public String convertEmoji(String text){
		// The label replaces the entire text, so anything else in the message is dropped.
		if (text.contains("class=\"mess-sticker\"")||text.equals("[sticker:1]")){
			text = Fotostrana.getAppContext().getResources().getString(R.string.sticker);
		}
		// Checked on the text as it is after the sticker step.
		if (text.contains("class=\"mess-gift\"")){
			text = Fotostrana.getAppContext().getResources().getString(R.string.gift);
		}

		Pattern pattern = Pattern.compile(PATTERN_EMOJI);
		Matcher matcher = pattern.matcher(text);
		// String.replace swaps every copy of the matched tag at once. The matcher keeps scanning
		// the original string, so later finds of the same tag replace nothing. A number above
		// 0x10FFFF or outside the int range leaves the tag as written.
		while (matcher.find()) {
			try {
				int c = Integer.parseInt(matcher.group(1));
				String cString = new String(Character.toChars(c));
				text = text.replace(matcher.group(), cString);
			} catch (IllegalArgumentException e) {
				// not a valid code point; keep the tag
			}
		}

		pattern = Pattern.compile(PATTERN_IMG_EMOJI);
		matcher = pattern.matcher(text);
		while (matcher.find()) {
			try {
				// Example: src ending in ".128512.png" gives group 3 "128512", and the whole img
				// tag becomes that one character.
				int c = Integer.parseInt(matcher.group(3));
				String cString = new String(Character.toChars(c));
				text = text.replace(matcher.group(), cString);
			} catch (IllegalArgumentException e) {
				// not a valid code point; keep the tag
			}
		}

		Pattern p = Pattern.compile(PATTERN_PNGSMILE);
		Matcher m = p.matcher(text);
		while (m.find()) {
			String smile = m.group(2);
			// An alt code missing from the table is written out as plain text, so the smiley still
			// shows as typed.
			if (smileys.containsKey(smile)) {
				int c = smileys.get(smile);
				String cString = new String(Character.toChars(c));
				text = text.replace(m.group(),cString);
			}
			else
				text = text.replace(m.group(),smile);
		}
		// Html.fromHtml treats a bare newline as whitespace; as <br> it comes back as a line break
		// in the output.
		text=text.replace("\n", "<br>");
		Spanned spanned;
		spanned = Html.fromHtml(text);
		// toString drops the spans, so the caller gets text with no formatting.
		return spanned.toString();
	}

}
