package com.oblabex.mathappslibrary;

public enum ApplicationsURLs {

	LOGIC("market://details?id=" + CommonConstants.LOGIC_PACKAGE),
	LETTERS("market://details?id=" + CommonConstants.LETTERS_PACKAGE),
	BBQ("market://details?id=" + CommonConstants.BBQ_PACKAGE),
	SUB("market://details?id=" + CommonConstants.DIF_PACKAGE),
	DIV("market://details?id=" + CommonConstants.DIV_PACKAGE),
	ADD("market://details?id=" + CommonConstants.ADD_PACKAGE),
	OTC("market://details?id=" + CommonConstants.OTC_FREE_PACKAGE),
	SPELLING_MACHINE("market://details?id=" + CommonConstants.SPELLING_MACHINE_PACKAGE),
	MUL("market://details?id=" + CommonConstants.MUL_PACKAGE),
	WH("market://details?id=" + CommonConstants.WORD_HUNTER_PACKAGE),
	EN("market://details?id=" + CommonConstants.EASY_NUMBERS_PACKAGE);


	private String url;

	ApplicationsURLs(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
