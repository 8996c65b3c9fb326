// Small working replacement of the maker's base library.
package com.viterbi.common.base;

public interface BasePresenter {}
