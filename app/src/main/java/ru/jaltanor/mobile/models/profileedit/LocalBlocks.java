/*
 * Static layout for the profile edit screen. BlockGroup orders the sections, and each section
 * lists its fields as Block constants. Every Block constant appears in exactly one group: 22
 * blocks across six groups. Each Block pairs a string id with title, hint and dialog title
 * resources and a span count. BlockItem.from reads these values to build an editable item.
 */
package ru.jaltanor.mobile.models.profileedit;

import java.util.Arrays;
import java.util.List;

import ru.jaltanor.mobile.R;

public class LocalBlocks {

	/**
	 * Section order follows constant order, and each section's block list sets the order of its
	 * fields. The lists come from Arrays.asList, so they are fixed-size and cannot grow or shrink.
	 */
	public enum BlockGroup {

		Main(
				R.string.profile_edit_block_main_title,
				Arrays.asList(
						Block.Name, Block.BirthDate, Block.Gender, Block.Location, Block.Purpose, Block.About, Block.Status
				)
		),
		Appearance(
				R.string.profile_edit_block_appearance_title,
				Arrays.asList(
						Block.Height, Block.Weight, Block.Body
				)
		),
		BadHabits(
				R.string.profile_edit_block_bad_habits_title,
				Arrays.asList(
						Block.Smoking, Block.Alcohol, Block.Drugs
				)
		),
		Family(
				R.string.profile_edit_block_family_title,
				Arrays.asList(
						Block.FamilyStatus, Block.Children
				)
		),
		Interests(
				R.string.profile_edit_block_interests_title,
				Arrays.asList(
						Block.Sport, Block.Music, Block.Films, Block.Books, Block.Hobbies
				)
		),
		Work(
				R.string.profile_edit_block_work_title,
				Arrays.asList(
						Block.Work, Block.Education
				)
		);

		/**
		 * String resource for the section heading.
		 */
		public final int titleId;
		public final List<Block> blocks;

		BlockGroup(int titleId, List<Block> blocks) {
			this.titleId = titleId;
			this.blocks = blocks;
		}
	}

	/**
	 * One editable field. id is the string key for the field, and titleId and hintId become
	 * BlockItem's title and hint. Fields given free text use the fill hint, and fields picked from
	 * options use the select hint.
	 */
	public enum Block {

		/**
		 * The first four main fields carry 0 instead of a dialog title resource. Name keeps the
		 * default span of 2 because it uses the four-argument constructor.
		 */
		Name("local_name", R.string.profile_edit_block_main_name, R.string.profile_edit_common_hint_fill, 0),
		/**
		 * BirthDate and Gender pass a span of 1, half the default of 2.
		 */
		BirthDate("local_bd", R.string.profile_edit_block_main_bd, R.string.profile_edit_common_hint_select, 0, 1),
		Gender("local_gender", R.string.profile_edit_block_main_gender, R.string.profile_edit_common_hint_select, 0, 1),
		Location("local_location", R.string.profile_edit_block_main_location, R.string.profile_edit_common_hint_select, 0),
		/**
		 * Text-style fields reuse their own title resource as the dialog title.
		 */
		Purpose("rel_aim", R.string.profile_edit_block_main_purpose, R.string.profile_edit_common_hint_select, R.string.profile_edit_block_main_purpose),
		About("about_me", R.string.profile_edit_block_main_about, R.string.profile_edit_common_hint_fill, R.string.profile_edit_block_main_about),
		Status("motto", R.string.profile_edit_block_main_status, R.string.profile_edit_common_hint_fill, R.string.profile_edit_block_main_status),

		/**
		 * Height and Weight take span 1 and dialog titles from the dialog_single resources, as the
		 * other option fields do.
		 */
		Height("height", R.string.profile_edit_block_appearance_height, R.string.profile_edit_common_hint_select, R.string.profile_edit_dialog_single_height, 1),
		Weight("weight", R.string.profile_edit_block_appearance_weight, R.string.profile_edit_common_hint_select, R.string.profile_edit_dialog_single_weight, 1),
		Body("figure", R.string.profile_edit_block_appearance_body, R.string.profile_edit_common_hint_select, R.string.profile_edit_dialog_single_body),

		Smoking("smoking", R.string.profile_edit_block_bad_habits_smoking, R.string.profile_edit_common_hint_select, R.string.profile_edit_dialog_single_smoking),
		Alcohol("alcohol", R.string.profile_edit_block_bad_habits_alcohol, R.string.profile_edit_common_hint_select, R.string.profile_edit_dialog_single_alcohol),
		Drugs("drugs", R.string.profile_edit_block_bad_habits_drugs, R.string.profile_edit_common_hint_select, R.string.profile_edit_dialog_single_drugs),

		FamilyStatus("family", R.string.profile_edit_block_family_status, R.string.profile_edit_common_hint_select, R.string.profile_edit_dialog_single_family),
		Children("childs", R.string.profile_edit_block_family_children, R.string.profile_edit_common_hint_select, R.string.profile_edit_dialog_single_children),

		Sport("sport_text", R.string.profile_edit_block_interests_sport, R.string.profile_edit_common_hint_fill, R.string.profile_edit_block_interests_sport),
		Music("music_text", R.string.profile_edit_block_interests_music, R.string.profile_edit_common_hint_fill, R.string.profile_edit_block_interests_music),
		Films("movies_text", R.string.profile_edit_block_interests_films, R.string.profile_edit_common_hint_fill, R.string.profile_edit_block_interests_films),
		Books("books_text", R.string.profile_edit_block_interests_books, R.string.profile_edit_common_hint_fill, R.string.profile_edit_block_interests_books),
		Hobbies("hobby_text", R.string.profile_edit_block_interests_hobbies, R.string.profile_edit_common_hint_fill, R.string.profile_edit_block_interests_hobbies),

		Work("job", R.string.profile_edit_block_work_work, R.string.profile_edit_common_hint_fill, R.string.profile_edit_block_work_work),
		Education("education", R.string.profile_edit_block_work_education, R.string.profile_edit_common_hint_fill, R.string.profile_edit_block_work_education);

		public final String id;
		public final int titleId;
		public final int hintId;
		public final int dialogTitleId;
		/**
		 * Not final, so any code can change it at runtime. BlockItem copies it only when built.
		 */
		public int spanCount;

		/**
		 * Delegates with a span count of 2, the default for every constant that passes just four
		 * arguments.
		 */
		Block(String id, int titleId, int hintId, int dialogTitleId) {
			this(id, titleId, hintId, dialogTitleId, 2);
		}

		Block(String id, int titleId, int hintId, int dialogTitleId, int spanCount) {
			this.id = id;
			this.titleId = titleId;
			this.hintId = hintId;
			this.dialogTitleId = dialogTitleId;
			this.spanCount = spanCount;
		}
	}

}
