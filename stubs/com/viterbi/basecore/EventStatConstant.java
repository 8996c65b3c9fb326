// Stand-in for the maker's ad and statistics SDK: a page name it is told of.
package com.viterbi.basecore;

public class EventStatConstant {
    public static final String PAGE_TAB1 = "tab1";
}
