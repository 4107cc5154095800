/*
 * Collects shared static values for a family of apps: answer-button and menu indexes, per-app
 * package names with their store links, share texts and image links, a pool of motivational
 * greetings, and a few logging flags. The link fields are concatenations of other string constants
 * and are folded at compile time, so they may name fields declared further down. Only logMessage,
 * DISPLAY_LOGS and debug can change at run time, and each one is shared by all code in the
 * process.
 */
package com.oblabex.mathappslibrary;

public class CommonConstants {

	/**
	 * A single builder shared by all code in the process; nothing in this class clears it, so its
	 * contents keep growing until some caller resets it.
	 */
	public static StringBuilder logMessage = new StringBuilder();
	/**
	 * Not final, so logging can be switched off at run time; Boolean.TRUE is unboxed to the
	 * primitive true here.
	 */
	public static boolean DISPLAY_LOGS = Boolean.TRUE;
	public static final int TIMEOUT_CHUNK = 100;

	/**
	 * Boxed Integer values rather than int, for places that expect an Integer object.
	 */
	public static final Integer ONE = 1;
	public static final Integer TWO = 2;

	public static final int MIXED = 9;

	/**
	 * Zero-based slots 0 to 3 for four answer buttons, the same range used to index the
	 * four-element label array that MulQuizGenerator returns.
	 */
	public static final int BUTTON_1_INDEX = 0;
	public static final int BUTTON_2_INDEX = 1;
	public static final int BUTTON_3_INDEX = 2;
	public static final int BUTTON_4_INDEX = 3;

	/**
	 * Mutable like DISPLAY_LOGS, so any code can flip it for the whole process.
	 */
	public static boolean debug = true;

	public static final String LOCAL_CALL = "local_call";
	/**
	 * Ends with a space, so text appended after it is separated without adding one.
	 */
	public static final String GENERIC_APPLICATION_NAME_IN_FACEBOOK = "Adaptive Learning Model ";


	/**
	 * App names carry surrounding spaces so they can be dropped between other words as they are.
	 */
	public static final String STC_APP_NAME = " Single Tap Call ";

	/**
	 * Uses GOOGLE_PLAY_URL and FAST_SMS_PACKAGE before they are declared. This works only because
	 * every piece is a compile-time constant that the compiler folds into one literal. If either
	 * stopped being a constant, this field would be built during class initialisation in textual
	 * order and would read null for the later field, giving text containing "null".
	 */
	public static final String FAST_SMS_APP_URL = CommonConstants.GOOGLE_PLAY_URL + CommonConstants.FAST_SMS_PACKAGE;

	public static final String PLAY_FAST_SMS = "Happily using this app on Android: Single Tap Call Free";
	public static final String STC2_APP_NAME = " Single Tap Call 2 ";

	// indexes of the items in the main page menu
	public static final int ABOUT_MENU_INDEX = 0;
	/**
	 * The menu positions run 0 to 4 and then jump to 10 for settings, so a new entry must not
	 * reuse any of these values.
	 */
	public static final int HELP_MENU_INDEX = 1;
	public static final int APPLICATIONS_LIST_MENU_INDEX = 2;
	public static final int SUGESTIONS_MENU_INDEX = 3;
	public static final int ADVICE_MENU_INDEX = 4;
	public static final int SETTINGS_MENU_INDEX = 10;

	/**
	 * The newline separates the lead-in from the app line, and the text ends with that app's web
	 * store link.
	 */
	public static final String MSG_STC_FREE = "On Android using this application:\nSingle Tap Call Free - " + CommonConstants.OTC_FREE_APP_URL;
	public static final String PLAY_STC_FREE = "Happily using this app on Android: Single Tap Call Free";


	public static final String FACEBOOK_PERMISSION = "publish_stream";
	/**
	 * Each app has a short PLAY_ caption and a MSG_ share text that ends in that app's web store
	 * link; for example, MSG_LOGIC ends with LOGIC_APP_URL.
	 */
	public static final String PLAY_LOGIC = "Play with logic operations";
	public static final String MSG_LOGIC = "Playing with logic operations on Android with this application:\nLogic Operations - " + CommonConstants.LOGIC_APP_URL;


	/**
	 * The per-app index constants in this class take the distinct values 0 to 12: BBQ 0, ADD 1,
	 * MUL 2, DIV 3, DIF 4, LOGIC 5, LETTERS 6, OTC_FREE 7, SPELLING_MACHINE 8, FAST_SMS 9,
	 * WORD_HUNTER 10, EASY_NUMBERS 11 and LETTER_TO_SANTA 12. A new app needs a value not already
	 * taken.
	 */
	public static final int SPELLING_MACHINE_APP_INDEX = 8;

	public static final String SPELLING_MACHINE_APP_NAME = " Spelling Machine ";
	public static final String SPELLING_MACHINE_PACKAGE = "com.numberfox.spelling.machine";
	public static final String SPELLING_MACHINE_APP_URL = CommonConstants.GOOGLE_PLAY_URL + SPELLING_MACHINE_PACKAGE;

	public static final int WORD_HUNTER_APP_INDEX = 10;

	public static final String WORD_HUNTER_PACKAGE = "com.numberfox.seeker";
	public static final String WORD_HUNTER_APP_NAME = " Word Hunter ";
	public static final String WORD_HUNTER_APP_URL = CommonConstants.GOOGLE_PLAY_URL + WORD_HUNTER_PACKAGE;

	public static final String PLAY_ADD = "Play adding numbers";
	public static final String MSG_ADD = "Playing with numbers on Android with this application:\nAdaptive Learning Numbers - Add Numbers - " + CommonConstants.ADD_APP_URL;

	public static final String FAST_SMS_PACKAGE = "com.numberfox.fast.sms";

	public static final String FAST_SMS_APP_NAME = " FAST SMS ";
	public static final int FAST_SMS_APP_INDEX = 9;
	public static final int BBQ_APP_INDEX = 0;
	public static final int DIF_APP_INDEX = 4;
	public static final int DIV_APP_INDEX = 3;
	public static final int ADD_APP_INDEX = 1;
	public static final int MUL_APP_INDEX = 2;
	public static final String PLAY_BBQ = "Check your knowledge";
	public static final String MSG_BBQ = "Playing with Best Brain Quest on Android with this application:\nBest Brain Quests - " + CommonConstants.BBQ_APP_URL;

	public static final String PLAY_DIF = "Play subtracting numbers";
	public static final String MSG_DIF = "Playing with numbers on Android with this application:\nAdaptive Learning Numbers - Subtract Numbers - " + CommonConstants.DIF_APP_URL;
	public static final String PLAY_DIV = "Play with numbers division";
	public static final String MSG_DIV = "Playing with numbers on Android with this application:\nAdaptive Learning Numbers - Divide Numbers - " + CommonConstants.DIV_APP_URL;

	public static final String FAST_SMS_IMG_URL = "https://lh3.ggpht.com/HCBkIuxytZeRFnR4NvROp_2J9selLUSbl2RBYAL7KCtgY5BhKymIVoxR4ZwxD_5_E6S9=w124";
	public static final String MSG_FAST_SMS = "On Android using this application:\nFast SMS - " + FAST_SMS_APP_URL;
	public static final String PLAY_MUL = "Play multiplying numbers";

	/**
	 * Each app's PACKAGE constant is the single source for both its web link here and its market
	 * link in ApplicationsURLs, so changing it updates both.
	 */
	public static final String DIV_PACKAGE = "com.numberfox.free.adaptive.divide";

	public static final String DIV_APP_NAME = " Divide Numbers";
	public static final String DIV_APP_URL = CommonConstants.GOOGLE_PLAY_URL + DIV_PACKAGE;
	public static final String DIV_IMG_URL = "https://lh6.ggpht.com/S-1SFiz2GQYcIAhFKwHL0kd0aYYsXKRTdcLKOlPYkD0R25Fl3lTni9Rp3pcu5KO2TsA=w124";
	public static final String MSG_MUL = "Playing with numbers on Android with this application:\nAdaptive Learning Numbers - Multiply Numbers - " + CommonConstants.MUL_APP_URL;
	public static final String ADD_APP_NAME = " Add Numbers ";
	public static final String MUL_PACKAGE = "com.numberfox.free.adaptive.multiply";
	public static final String MUL_APP_NAME = " Multiply Numbers";
	public static final String BBQ_PACKAGE = "com.numberfox.free.million";

	public static final String BBQ_APP_NAME = " Best Brain Quest ";
	public static final String MUL_IMG_URL = "https://lh3.ggpht.com/Mvddxu_-VQoS0xswYV1FicigpfwAguk5zN-nbvmn7sYK_DVreGTgMFsSTmbXO00Hjq-9=w124";
	public static final String MUL_APP_URL = CommonConstants.GOOGLE_PLAY_URL + MUL_PACKAGE;
	/**
	 * The subtraction app is called DIF throughout these constants and SUB in ApplicationsURLs;
	 * both resolve to this package.
	 */
	public static final String DIF_PACKAGE = "com.numberfox.free.adaptive.dif";
	public static final String DIF_IMG_URL = "https://lh6.ggpht.com/Lb_l5opcq2gJ_ZkDugT8tCTLKerrDDv_KVnxXNqxPIzc0GnrA8YJw8mR5n-YofD5EcQ=w705";
	public static final String DIF_APP_NAME = " Subtract Numbers";
	public static final String BBQ_IMG_URL = "https://lh5.ggpht.com/L1IUyEJeWX6pKWsgDy44hK0Sx6O3hyrZLO4ICeVVVhF7eaxPeeIa9o_G7iZ1z3l7Zw=w124";

	public static final String DIF_APP_URL = CommonConstants.GOOGLE_PLAY_URL + DIF_PACKAGE;
	public static final String BBQ_APP_URL = CommonConstants.GOOGLE_PLAY_URL + BBQ_PACKAGE;
	public static final String ADD_APP_URL = CommonConstants.GOOGLE_PLAY_URL + CommonConstants.ADD_PACKAGE;

	public static final String ADD_IMG_URL = "https://lh3.ggpht.com/HCBkIuxytZeRFnR4NvROp_2J9selLUSbl2RBYAL7KCtgY5BhKymIVoxR4ZwxD_5_E6S9=w124";
	public static final String ADD_PACKAGE = "com.numberfox.free.adaptive.sum";
	/**
	 * Fixed status words; code that tests a status should compare it with equals against these
	 * constants so the spelling stays in one place.
	 */
	public static final String SUCCESS = "SUCCESS";
	public static final String FAILURE = "FAILURE";

	// applications url
	public static final String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=";

	public static final String AUTHOR_EMAIL = "author@numberfox.example";

	/**
	 * The OTC_FREE values belong to the app named Fast Caller, which ApplicationsURLs exposes as
	 * OTC.
	 */
	public static final int OTC_FREE_APP_INDEX = 7;
	public static final String OTC_FREE_APP_NAME = " Fast Caller ";
	public static final String OTC_FREE_PACKAGE = "com.numberfox.stc.free";
	public static final String OTC_FREE_IMG_URL = "https://lh3.ggpht.com/HCBkIuxytZeRFnR4NvROp_2J9selLUSbl2RBYAL7KCtgY5BhKymIVoxR4ZwxD_5_E6S9=w124";
	public static final String OTC_FREE_APP_URL = GOOGLE_PLAY_URL + OTC_FREE_PACKAGE;


	public static final int LOGIC_APP_INDEX = 5;

	public static final String LOGIC_APP_NAME = " Logic Operations ";
	public static final String LOGIC_PACKAGE = "com.numberfox.free.adaptive.logic";
	public static final String LOGIC_IMG_URL = "https://lh3.ggpht.com/59zSFEejN_CSxEVo-92mRrOY_DKWd9tXqG4t871fQoZdaduwotf0VznDvz702xbLcDA=w124";
	public static final String LOGIC_APP_URL = GOOGLE_PLAY_URL + LOGIC_PACKAGE;

	public static final String LETTERS_PACKAGE = "com.numberfox.free.letters";
	public static final String LETTERS_APP_NAME = " Letters ";
	public static final String LETTERS_APP_URL = GOOGLE_PLAY_URL + LETTERS_PACKAGE;
	public static final int LETTERS_APP_INDEX = 6;

	public static final int EASY_NUMBERS_APP_INDEX = 11;
	public static final String EASY_NUMBERS_APP_NAME = " Easy Numbers ";
	public static final String EASY_NUMBERS_PACKAGE = "com.numberfox.easy.numbers";
	public static final String EASY_NUMBERS_APP_URL = GOOGLE_PLAY_URL + EASY_NUMBERS_PACKAGE;

	/**
	 * This app has an index, a name and a web link here, but no constant in ApplicationsURLs.
	 */
	public static final int LETTER_TO_SANTA_APP_INDEX = 12;
	public static final String LETTER_TO_SANTA_APP_NAME = " Letter to Santa";
	public static final String LETTER_TO_SANTA_PACKAGE = "com.numberfox.lettertosanta";
	public static final String LETTER_TO_SANTA_APP_URL = GOOGLE_PLAY_URL + LETTER_TO_SANTA_PACKAGE;

	public static final String FACEBOOK_WALL_UPDATED_MSG = "Facebook wall updated with message: 'Playing on Android...'!";

	/**
	 * A fixed pool of motivational lines. The trailing comma after the last entry is allowed in a
	 * Java array initializer and adds no element. Any index into the pool must stay below
	 * greetings.length, and adding, removing or reordering lines changes which text a stored index
	 * selects.
	 */
	public static final String[] greetings = { // begin greetings
			"Get the best out of this day",
			"Don't be afraid of tomorrow, build it so it suits you",
			"May today be a great day for you",
			"Don't live in yesterday because you can not change it",
			"Write your future every day",
			"Make this a happy day for you",
			"May fortune goddess be with you",
			"The good will strong in you must it is",
			"May the good be with you",
			"Think positive always. Keep YES in mind all the time",
			"Be the best, act like the best",
			"Do more and you'll get even more",
			"Make today a nice day",
			"Trust yourself and you will be better",
			"Plan your success and stick to the plan",
			"Planing your life gives you the possibility to live your dreams",
			"Make today a very good day for you",
			"Plan the summer in the very heart of winter",
			"Being a good example for the others helps a lot",
			"Do your best all the time",
			"Respect the others at all times",
			"Plan in advance for everything you want to work as its best",
			"Spend wise, invest in a better future",
			"Learn something new every day",
			"Accept useful challenges",
			"Be confident in your ability to succeed",
			"Read more books",
			"Do your best to improve",
			"Build your dream world step by step",
			"Expect more, do more",
			"Aiming higher you will reach higher",
			"Let the plans and dreams lead your life",
			"Aim higher, reach higher",
			"Set incremental goals and achieve them one by one",
			"Take the first steps, fulfilling dreams is steps away",
			"Do your best to improve in everything you do",
			"Always be grateful for what you already have",
			"Being grateful for what you already have gives you the opportunity to get more",
			"Be a turtle, not a rabbit",
			"Brain needs training. Relax from one job through another one.",
			"Words are sharp. Use them wise to shape your future.",
			"The long road of a better life always starts with first steps",
			"Start reading another book today",
			"Brain needs knowledge. Keep learning new things.",
			"Want to be THE BEST? Always run an extra mile or two.",
			"Plan time to relax.",
			"Play table tennis for fun. It will make you relax better. Keep your eyes on the ball.",
			"Waste all time on dreams and make plans to fulfill them all.",
			"Brain needs knowledge. Don't let it starve",
			"Spend time with family and do your best to make them happy.",
			"Happy family means happy life.",
			"Improve. Always improve. There is place for better.",
			"Being good is good. Being better is better. Being the best is and feels the best.",
			"Plant the seed for a better life during spring and care for it. You will love to get the result during autumn.",
			"Always leave behind something good, something that worth to be told.",
			"Meditate on the past. Act in the present. Plan for the best future.",
			"Make your life better every day.",
			"Better life is for everyone. Dear to live it.",
			"Keep your body fit. Practice the sport you like.",
			"Laugh like a child. Think and plan wise like old people do.",
			"Today is the first day of the rest of your life. Start building your better future now.",
			"Plan each day as it would be the most important day for you",
			"Make a list with what you need to do and prioritise",
			"Be the one that says NO when it comes to Wasting Your Precious Time",
			"Time is one of the most valuable assets. Spend it wise",
			"Do you want to be the best? Stay with the best. Work and act as the best do plus a little bit more.",
			"Set goals for every Day and achieve them.",
			"Set goals for every Week and achieve them.",
			"Set goals for every Month and achieve them.",
			"Set goals for every Year and achieve them.",
			"Set goals for your life and achieve them.",
			"Goals you set for you should never be small. The bigger the goal is, the farther you will get.",
			"Think you are successful and you will become successful. Choose a model. Act like a successful person. Take responsibility",
			"Think you are rich and you will become rich. Develop and live your dream step by step.",

	}; // end greetings

	/**
	 * Key name under which a greetings position is stored; changing this string makes any value
	 * saved under the old key unreachable.
	 */
	public static final String GREETINGS_INDEX_SHARED_PREF_ADD = "numberfox-greetings-add";
}
